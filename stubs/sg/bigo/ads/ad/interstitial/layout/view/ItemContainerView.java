package sg.bigo.ads.ad.interstitial.layout.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the closed Bigo Ads SDK's container of the interstitial's ad items.
 */
public class ItemContainerView extends LinearLayout {
    public ItemContainerView(Context context) {
        super(context);
    }
}
