/* Stand-in for the closed ad SDK's request listener (com.torvolia.core.common.request). */
package com.torvolia.core.common.request;

import com.torvolia.core.api.AdError;

public interface LoadListener {
    void onLoadStart(int requestCode);

    void onLoadFinish(int requestCode, Object result);

    void onLoadError(int requestCode, String message, AdError error);

    void onLoadCanceled(int requestCode);
}
