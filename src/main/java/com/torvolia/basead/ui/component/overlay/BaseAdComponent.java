/*
 * Holds the two button fields and the final accessors shared by overlay components. Subclasses
 * fill ctaButton and secondaryButton, typically in inflateLayout, and until then the button
 * getters return null and the text and background setters do nothing.
 */
package com.torvolia.basead.ui.component.overlay;

import com.torvolia.basead.ui.ScanningAnimButton;

public abstract class BaseAdComponent implements AdComponent {
	protected ScanningAnimButton ctaButton;

	protected ScanningAnimButton secondaryButton;

	/**
	 * Does nothing by default, so subclasses that need no attach step need not override it.
	 */
	@Override
	public void attachToContainer(android.view.ViewGroup p0) {
	}

	
	@Override
	public final android.view.View getCtaButton() {
		return ctaButton;
	}

	
	@Override
	public final android.view.View getSecondaryButton() {
		return secondaryButton;
	}

	
	@Override
	public final java.lang.String getText() {
		// The button text is returned, or an empty string when there is no button
		if (ctaButton != null) {
			java.lang.CharSequence text = ctaButton.getText();
			return text.toString();
		}
		return "";
	}

	
	@Override
	public final void setBackgroundDrawable(android.graphics.drawable.Drawable p0) {
		android.view.View view = ctaButton;
		if (view != null && p0 != null) {
			try {
				view.setBackground(p0);
				return;
			} catch (Throwable ignored) {
			}
		}
	}

	
	@Override
	public final void setText(java.lang.String p0) {
		android.widget.TextView textView = ctaButton;
		if (textView != null) {
			textView.setText(p0);
		}
	}
}
