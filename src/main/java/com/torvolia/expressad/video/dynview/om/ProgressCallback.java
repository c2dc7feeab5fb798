/*
 * Declares callbacks for an integer value with an ad unit, and finishing.
 */
package com.torvolia.expressad.video.dynview.om;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;

public interface ProgressCallback {
   void onProgress(AdUnitInfo info, int i);

   void onFinish();
}
