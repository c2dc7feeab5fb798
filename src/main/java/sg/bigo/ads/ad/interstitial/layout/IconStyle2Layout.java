/*
 * Lays out a horizontal row of ad items chosen by ad count, and first styles the click target's
 * own view. buildItemViews styles that view only once, then inflates the item views and adds them
 * with any spacers to the container. It returns the item views in order. One ad gets a full-width
 * description item, two get equal-width call-to-action items split by a 31dp gap, and three or
 * more get fixed-width icons with flexible spacers. createStyle passes an 8dp value, a top inset
 * of the same size and a flag array.
 */
package sg.bigo.ads.ad.interstitial.layout;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import sg.bigo.ads.AdResources;
import sg.bigo.ads.ad.interstitial.layout.config.LayoutConfig;
import sg.bigo.ads.ad.interstitial.layout.view.ItemContainerView;
import sg.bigo.ads.api.NativeAd;
import sg.bigo.ads.common.utils.DisplayUtils;
import sg.bigo.ads.common.utils.LayoutInflaterUtils;

public class IconStyle2Layout extends BaseInterstitialLayout {
    @Override
    public final ContainerStyle createStyle() {
        // The 8dp pixel value fills the first two float slots and the Rect's top, the next two
        // floats are 0, and only the last of the four flags is true; the cast back to int is exact
        // because the value started as an int.
        float radius = (float) DisplayUtils.dpToPx(this.context, 8);
        float cornerRadius = radius;
        return new ContainerStyle(radius, cornerRadius, 0.0f, 0.0f, new Rect(0, (int) radius, 0, 0), this.backgroundColor, new boolean[]{false, false, false, true}, this.styleParam);
    }

    public IconStyle2Layout(@NonNull ItemContainerView container, @NonNull List<NativeAd> list, @NonNull LayoutConfig config) {
        super(container, list, config);
    }

    /**
     * Does not call resetContainer; it styles the click target, sets horizontal orientation and
     * adds views straight to the container.
     */
    @Override
    @Nullable
    public final List<View> buildItemViews(@NonNull ClickTarget clickTarget) {
        // the target is styled only once; the tag marks it as done
        if (!Objects.equals(clickTarget.view.getTag(), Boolean.TRUE)) {
            // Objects.equals accepts a null tag, so an untagged view gets styled; setting the tag
            // afterwards replaces any tag the view already had and stops later calls from styling
            // it again.
            applyStyle(clickTarget.view);
            clickTarget.view.setTag(Boolean.TRUE);
        }
        this.container.setOrientation(0);
        ArrayList<View> arrayList = new ArrayList<>();
        int size = this.ads.size();
        // With no ads an empty list is returned and nothing is added, but the click target has
        // already been styled by this point.
        if (size == 0) {
            return arrayList;
        }
        if (size == 1) {
            // useDescriptionStyle is set only for a single ad.
            this.useDescriptionStyle = true;
            View itemView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style2, this.container, false);
            arrayList.add(itemView);
            // Padding is 20 on the sides and 0 on top and bottom; the lone item fills that width
            // (-1 is MATCH_PARENT) at 60dp high.
            setContainerPadding(20, 0, 20, 0);
            this.container.addView(itemView, new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(this.context, 60)));
        } else if (size == 2) {
            View firstView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_cta_style2, this.container, false);
            View secondView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_cta_style2, this.container, false);
            arrayList.add(firstView);
            arrayList.add(secondView);
            setContainerPadding(20, 0, 20, 0);
            int itemHeight = DisplayUtils.dpToPx(this.context, 60);
            // Both items have width 0 and weight 1, so they split what is left after the 31dp
            // spacer; at density 2 with 362px of inner width, 62px goes to the gap and each item
            // gets 150px.
            this.container.addView(firstView, new LinearLayout.LayoutParams(0, itemHeight, 1.0f));
            this.container.addView(new Space(this.context), new LinearLayout.LayoutParams(DisplayUtils.dpToPx(this.context, 31), itemHeight));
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
            // Zero padding on all sides, so the icons and spacers use the container's full width.
            setContainerPadding(0, 0, 0, 0);
            // Icons are 72dp wide with WRAP_CONTENT (-2) height; the spacers use a raw 60px height
            // and weight 1 to share leftover width, so 360px at density 1 leaves 360 - 288 = 72px,
            // 14.4px for each of five gaps.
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
            // Exactly three ads: three icons between four equal spacers, so 360px at density 1
            // leaves 360 - 216 = 144px, or 36px per gap.
            View firstView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_style, this.container, false);
            View secondView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_style, this.container, false);
            View thirdView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_style, this.container, false);
            arrayList.add(firstView);
            arrayList.add(secondView);
            arrayList.add(thirdView);
            setContainerPadding(0, 0, 0, 0);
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
