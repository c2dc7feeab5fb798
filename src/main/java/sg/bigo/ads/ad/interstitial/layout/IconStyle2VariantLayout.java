/*
 * The constructor only forwards its arguments, so the final class keeps IconStyle2Layout's style
 * and item building unchanged.
 */
package sg.bigo.ads.ad.interstitial.layout;

import androidx.annotation.NonNull;

import java.util.List;

import sg.bigo.ads.ad.interstitial.layout.config.LayoutConfig;
import sg.bigo.ads.ad.interstitial.layout.view.ItemContainerView;
import sg.bigo.ads.api.NativeAd;

public final class IconStyle2VariantLayout extends IconStyle2Layout {
    public IconStyle2VariantLayout(@NonNull ItemContainerView container, @NonNull List<NativeAd> list, @NonNull LayoutConfig config) {
        super(container, list, config);
    }
}
