/*
 * Passes a container view with a list of views, and separately an ad view, to an implementer.
 */
package com.torvolia.expressad.video.dynview.om;

import android.view.View;

import com.torvolia.expressad.video.dynview.n.DynViewAd;

import java.util.List;

public interface ViewGroupBinder {
   void bindViews(final View containerView, List<View> views);

   void bindAd(DynViewAd ctaView);
}
