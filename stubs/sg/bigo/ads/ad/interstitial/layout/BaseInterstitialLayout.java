package sg.bigo.ads.ad.interstitial.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import sg.bigo.ads.ad.interstitial.layout.config.LayoutConfig;
import sg.bigo.ads.ad.interstitial.layout.view.ItemContainerView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.common.utils.DisplayUtils;

/**
 * Stand-in for the closed Bigo Ads SDK's base of the interstitial icon layouts: the item container, the
 * ads it shows, the colours of the layout config and the shared styling of rows and targets.
 */
public abstract class BaseInterstitialLayout {
    protected final ItemContainerView container;
    protected final Context context;
    protected final List<NativeAd> ads;
    protected final int backgroundColor;
    protected final Object styleParam;
    protected boolean useDescriptionStyle;

    public BaseInterstitialLayout(ItemContainerView container, List<NativeAd> ads, LayoutConfig config) {
        this.container = container;
        this.context = container.getContext();
        this.ads = ads;
        this.backgroundColor = config.backgroundColor;
        this.styleParam = config.styleParam;
    }

    public abstract ContainerStyle createStyle();

    public abstract List<View> buildItemViews(ClickTarget clickTarget);

    protected final void resetContainer() {
        container.removeAllViews();
    }

    /** Padding in dp. */
    protected final void setContainerPadding(int left, int top, int right, int bottom) {
        container.setPadding(DisplayUtils.dpToPx(context, left), DisplayUtils.dpToPx(context, top),
                DisplayUtils.dpToPx(context, right), DisplayUtils.dpToPx(context, bottom));
    }

    /** Gives the view the layout's rounded background. */
    protected final void applyStyle(View view) {
        view.setBackground(createStyle().toDrawable());
    }

    /** Lays a row out horizontally, its items centred. */
    protected final void decorateRow(LinearLayout row) {
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
    }
}
