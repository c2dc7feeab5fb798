/*
 * Inflates the large call-to-action layout into a container and keeps its main button. On bind it
 * labels that button from the offer and starts the offer's animation when one is supplied.
 */
package com.torvolia.basead.ui.component.overlay;

public final class CtaButtonComponent
	extends BaseButtonComponent {
	@Override
	public final void inflateLayout(android.view.ViewGroup p0) {
		android.content.Context context = p0.getContext();
		// The layout and the button id are resolved by resource name at run time, and the button
		// is then looked up inside p0.
		android.view.LayoutInflater.from(context).inflate(com.torvolia.core.common.support.UiUtil.getResId(p0.getContext(), "myoffer_large_cta_button_layout", "layout"), p0);
		ctaButton = p0.findViewById(com.torvolia.core.common.support.UiUtil.getResId(p0.getContext(), "myoffer_cta_button_major", "id"));
	}

	@Override
	public final void bind(android.view.ViewGroup p0, com.torvolia.core.common.bidding.OfferClickInfo p1, com.torvolia.core.common.bidding.CacheConfig p2, boolean p3, com.torvolia.basead.ui.clickarea.ClickAreaHelper.SizeObserver p4) {
		// The parent bind runs first, and the label and animation below are applied only when
		// inflateLayout found a button.
		super.bind(p0, p1, p2, p3, p4);
		if (ctaButton != null) {
			java.lang.String ctaText = p1.getCtaText();
			// When the offer has no CTA text, or an empty one, the button falls back to the
			// default text that OfferUtils derives from the context and the offer.
			if (!android.text.TextUtils.isEmpty(ctaText)) {
				ctaButton.setText(p1.getCtaText());
			} else {
				android.content.Context context = p0.getContext();
				ctaButton.setText(com.torvolia.basead.helper.OfferUtils.getDefaultCtaText(context, p1));
			}
			if (p1.getCtaAnimator() != null) {
				ctaButton.startAnimation(p1.getCtaAnimator().createAnimation());
			}
		}
	}
}
