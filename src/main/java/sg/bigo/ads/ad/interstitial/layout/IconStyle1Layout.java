/*
 * Builds the interstitial's row of ad items and picks the arrangement from how many ads are held.
 * buildItemViews inflates one view for each ad it places and adds each view to the container along
 * with any spacers. It returns only the item views, in the left-to-right order they were added.
 * One ad gets a full-width description item, two get equal-width call-to-action items, and three
 * or more get fixed-width icons spread out by flexible spacers. createStyle builds the container's
 * style from an 8dp value, the inherited background color and the style parameter.
 */
package sg.bigo.ads.ad.interstitial.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import sg.bigo.ads.AdResources;
import sg.bigo.ads.ad.interstitial.layout.config.LayoutConfig;
import sg.bigo.ads.ad.interstitial.layout.view.ItemContainerView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.common.utils.DisplayUtils;
import sg.bigo.ads.common.utils.LayoutInflaterUtils;

public class IconStyle1Layout extends BaseInterstitialLayout {
    /**
     * Converts 8dp to pixels for the current display density, so the value scales with the screen;
     * the background color and style parameter are inherited fields.
     */
    @Override
    public final ContainerStyle createStyle() {
        return new ContainerStyle(DisplayUtils.dpToPx(this.context, 8), this.backgroundColor, this.styleParam);
    }

    public IconStyle1Layout(@NonNull ItemContainerView container, @NonNull List<NativeAd> list, @NonNull LayoutConfig config) {
        super(container, list, config);
    }

    /**
     * Calls resetContainer first, even when there are no ads, before it sets the orientation and
     * adds any views.
     */
    @Override
    @Nullable
    public final List<View> buildItemViews(@NonNull ClickTarget clickTarget) {
        resetContainer();
        // 0 is LinearLayout.HORIZONTAL, so items and spacers line up side by side.
        this.container.setOrientation(0);
        ArrayList<View> arrayList = new ArrayList<>();
        int size = this.ads.size();
        // With no ads an empty list is returned, not null, and nothing is added to the container.
        if (size == 0) {
            return arrayList;
        }
        if (size == 1) {
            // Only the single-ad case sets useDescriptionStyle here; other counts leave it
            // unchanged.
            this.useDescriptionStyle = true;
            View itemView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style1, this.container, false);
            arrayList.add(itemView);
            setContainerPadding(16, 10, 16, 14);
            // -1 is MATCH_PARENT, so the lone item spans the padded width at a fixed 60dp height.
            this.container.addView(itemView, new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(this.context, 60)));
        } else if (size == 2) {
            View firstView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_cta_style1, this.container, false);
            View secondView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_cta_style1, this.container, false);
            arrayList.add(firstView);
            arrayList.add(secondView);
            setContainerPadding(16, 12, 16, 12);
            int itemHeight = DisplayUtils.dpToPx(this.context, 60);
            // Both items have width 0 and weight 1, so they split evenly the width left after the
            // 15dp spacer; at density 2 with 330px of inner width, the 30px gap leaves 300px, or
            // 150px per item.
            this.container.addView(firstView, new LinearLayout.LayoutParams(0, itemHeight, 1.0f));
            this.container.addView(new Space(this.context), new LinearLayout.LayoutParams(DisplayUtils.dpToPx(this.context, 15), itemHeight));
            this.container.addView(secondView, new LinearLayout.LayoutParams(0, itemHeight, 1.0f));
        } else if (size != 3) {
            View firstView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_style, this.container, false);
            View secondView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_style, this.container, false);
            View thirdView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_style, this.container, false);
            View fourthView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_style, this.container, false);
            arrayList.add(firstView);
            arrayList.add(secondView);
            arrayList.add(thirdView);
            arrayList.add(fourthView);
            setContainerPadding(0, 12, 0, 8);
            // Each icon is 72dp wide, and -2 (WRAP_CONTENT) lets its height follow the inflated
            // layout.
            int itemWidth = DisplayUtils.dpToPx(this.context, 72);
            // icons of fixed width, separated by weighted spacers
            this.container.addView(new Space(this.context), new LinearLayout.LayoutParams(0, 60, 1.0f));
            this.container.addView(firstView, new LinearLayout.LayoutParams(itemWidth, -2));
            this.container.addView(new Space(this.context), new LinearLayout.LayoutParams(0, 60, 1.0f));
            this.container.addView(secondView, new LinearLayout.LayoutParams(itemWidth, -2));
            this.container.addView(new Space(this.context), new LinearLayout.LayoutParams(0, 60, 1.0f));
            this.container.addView(thirdView, new LinearLayout.LayoutParams(itemWidth, -2));
            this.container.addView(new Space(this.context), new LinearLayout.LayoutParams(0, 60, 1.0f));
            this.container.addView(fourthView, new LinearLayout.LayoutParams(itemWidth, -2));
            this.container.addView(new Space(this.context), new LinearLayout.LayoutParams(0, 60, 1.0f));
        } else {
            // Exactly three ads: the same fixed-width icon pattern with four spacers, so 400px at
            // density 1 leaves 400 - 3*72 = 184px, or 46px per gap.
            View firstView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_style, this.container, false);
            View secondView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_style, this.container, false);
            View thirdView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_style, this.container, false);
            arrayList.add(firstView);
            arrayList.add(secondView);
            arrayList.add(thirdView);
            setContainerPadding(0, 12, 0, 8);
            int itemWidth = DisplayUtils.dpToPx(this.context, 72);
            this.container.addView(new Space(this.context), new LinearLayout.LayoutParams(0, 60, 1.0f));
            this.container.addView(firstView, new LinearLayout.LayoutParams(itemWidth, -2));
            this.container.addView(new Space(this.context), new LinearLayout.LayoutParams(0, 60, 1.0f));
            this.container.addView(secondView, new LinearLayout.LayoutParams(itemWidth, -2));
            this.container.addView(new Space(this.context), new LinearLayout.LayoutParams(0, 60, 1.0f));
            this.container.addView(thirdView, new LinearLayout.LayoutParams(itemWidth, -2));
            this.container.addView(new Space(this.context), new LinearLayout.LayoutParams(0, 60, 1.0f));
        }
        return arrayList;
    }
}
