package sg.bigo.ads;

import com.sysaro.rapid.drama.show.R;

/**
 * Stand-in for the closed Bigo Ads SDK's resource class: its item layouts, shipped in the app's resources.
 */
public final class AdResources {
    private AdResources() {
    }

    /** Layouts of the interstitial icon items. */
    public static final class layout {
        public static final int bigo_ad_layout_interstitial_icon_item_style = R.layout.bigo_ad_layout_interstitial_icon_item_style;
        public static final int bigo_ad_layout_interstitial_icon_item_cta_style1 = R.layout.bigo_ad_layout_interstitial_icon_item_cta_style1;
        public static final int bigo_ad_layout_interstitial_icon_item_cta_style2 = R.layout.bigo_ad_layout_interstitial_icon_item_cta_style2;
        public static final int bigo_ad_layout_interstitial_icon_item_cta_des_style1 = R.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style1;
        public static final int bigo_ad_layout_interstitial_icon_item_cta_des_style2 = R.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style2;
    }
}
