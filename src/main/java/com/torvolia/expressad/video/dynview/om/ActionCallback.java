/*
 * Declares callbacks for an action carrying an ad unit, and a click.
 */
package com.torvolia.expressad.video.dynview.om;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

public interface ActionCallback {
   abstract void onAction(AdUnitInfo info);

   abstract void onClick();
}
