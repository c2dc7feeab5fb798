/*
 * Callback that reports a placement result, either alone or with its unit id.
 */
package com.torvolia.expressad.videocommon.listener;

public interface ResultCallback {
    public void onResult(String placementId);

    public void onResultDetail(String placementId, String unitId);
}
