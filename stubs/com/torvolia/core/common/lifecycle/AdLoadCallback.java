/* Stand-in for the closed ad SDK's ad-source load callback (com.torvolia.core.common.lifecycle). */
package com.torvolia.core.common.lifecycle;

import com.torvolia.core.api.AdError;

public interface AdLoadCallback {
    void onAdLoaded();

    void onAdLoadFail(AdError error);
}
