/*
 * Lets an implementer receive a template holder and an ad view to bind, through two separate
 * calls.
 */
package com.torvolia.expressad.video.dynview.om;

import com.torvolia.expressad.video.dynview.DynViewHolder;
import com.torvolia.expressad.video.dynview.n.DynViewAd;

public interface ViewBinder {
   abstract void bindTemplate(DynViewHolder template);

   abstract void bindAd(DynViewAd ctaView);
}
