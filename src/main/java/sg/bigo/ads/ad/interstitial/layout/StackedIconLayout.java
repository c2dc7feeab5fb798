/*
 * Stacks ads vertically, each inside its own horizontal row that is styled and decorated before
 * its item goes in. For two or more ads buildItemViews returns those rows, not the inflated items;
 * for a single ad it returns the item itself. Every item uses the same description layout, and the
 * constructor sets useDescriptionStyle for every count. Three or more ads produce exactly three
 * rows with 8dp gaps between them. createStyle uses an 8dp value for all four float slots and a
 * 10dp top inset.
 */
package sg.bigo.ads.ad.interstitial.layout;

import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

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

public final class StackedIconLayout extends BaseInterstitialLayout {
    @Override
    public final ContainerStyle createStyle() {
        // The 8dp pixel value fills all four float arguments equally; the Rect adds only a 10dp
        // top, and the flag array is null.
        int radius = DisplayUtils.dpToPx(this.context, 8);
        return new ContainerStyle((float) radius, (float) radius, (float) radius, (float) radius, new Rect(0, DisplayUtils.dpToPx(this.context, 10), 0, 0), this.backgroundColor, null, this.styleParam);
    }

    public StackedIconLayout(@NonNull ItemContainerView container, @NonNull List<NativeAd> list, @NonNull LayoutConfig config) {
        super(container, list, config);
        // Set here rather than in buildItemViews, so it holds for any number of ads.
        this.useDescriptionStyle = true;
    }

    @Override
    @Nullable
    public final List<View> buildItemViews(@NonNull ClickTarget clickTarget) {
        ArrayList<View> arrayList = new ArrayList<>();
        int size = this.ads.size();
        // No ads: an empty list, with no change to the container.
        if (size == 0) {
            return arrayList;
        }
        if (size == 1) {
            // The item is inflated against the container for its layout params but not attached;
            // it is added after the reset with MATCH_PARENT width and 60dp height.
            View itemView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style2, this.container, false);
            resetContainer();
            this.container.setOrientation(0);
            arrayList.add(itemView);
            setContainerPadding(12, 0, 12, 12);
            this.container.addView(itemView, new LinearLayout.LayoutParams(-1, DisplayUtils.dpToPx(this.context, 60)));
        } else if (size != 2) {
            View firstView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style2, this.container, false);
            View secondView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style2, this.container, false);
            View thirdView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style2, this.container, false);
            // 1 is LinearLayout.VERTICAL, so rows stack from top to bottom.
            this.container.setOrientation(1);
            int itemHeight = DisplayUtils.dpToPx(this.context, 60);
            // each item sits in its own row; the rows are what gets returned
            LinearLayout linearLayout = new LinearLayout(this.context);
            linearLayout.setOrientation(0);
            // Each row is styled and decorated before it is added, and the returned list holds the
            // row, not the inflated item inside it.
            applyStyle(linearLayout);
            decorateRow(linearLayout);
            // Rows match the container width and wrap their height around the 60dp item.
            this.container.addView(linearLayout, new LinearLayout.LayoutParams(-1, -2));
            linearLayout.addView(firstView, new LinearLayout.LayoutParams(-1, itemHeight));
            arrayList.add(linearLayout);
            LinearLayout linearLayout2 = new LinearLayout(this.context);
            linearLayout2.setOrientation(0);
            applyStyle(linearLayout2);
            decorateRow(linearLayout2);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            // Only the middle row has margins, 8dp above and below, which gives even 8dp gaps
            // between the three rows; at density 2 that is 16px each.
            layoutParams.topMargin = DisplayUtils.dpToPx(this.context, 8);
            layoutParams.bottomMargin = DisplayUtils.dpToPx(this.context, 8);
            this.container.addView(linearLayout2, layoutParams);
            linearLayout2.addView(secondView, new LinearLayout.LayoutParams(-1, itemHeight));
            arrayList.add(linearLayout2);
            LinearLayout linearLayout3 = new LinearLayout(this.context);
            linearLayout3.setOrientation(0);
            applyStyle(linearLayout3);
            decorateRow(linearLayout3);
            this.container.addView(linearLayout3, new LinearLayout.LayoutParams(-1, -2));
            linearLayout3.addView(thirdView, new LinearLayout.LayoutParams(-1, itemHeight));
            arrayList.add(linearLayout3);
        } else {
            View firstView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style2, this.container, false);
            View secondView = LayoutInflaterUtils.inflate(this.context, AdResources.layout.bigo_ad_layout_interstitial_icon_item_cta_des_style2, this.container, false);
            this.container.setOrientation(1);
            int itemHeight = DisplayUtils.dpToPx(this.context, 60);
            LinearLayout linearLayout4 = new LinearLayout(this.context);
            linearLayout4.setOrientation(0);
            applyStyle(linearLayout4);
            decorateRow(linearLayout4);
            this.container.addView(linearLayout4, new LinearLayout.LayoutParams(-1, -2));
            linearLayout4.addView(firstView, new LinearLayout.LayoutParams(-1, itemHeight));
            arrayList.add(linearLayout4);
            LinearLayout linearLayout5 = new LinearLayout(this.context);
            linearLayout5.setOrientation(0);
            applyStyle(linearLayout5);
            decorateRow(linearLayout5);
            // With two rows, a top margin on the second row alone opens the 8dp gap between them.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
            layoutParams2.topMargin = DisplayUtils.dpToPx(this.context, 8);
            this.container.addView(linearLayout5, layoutParams2);
            linearLayout5.addView(secondView, new LinearLayout.LayoutParams(-1, itemHeight));
            arrayList.add(linearLayout5);
        }
        return arrayList;
    }
}
