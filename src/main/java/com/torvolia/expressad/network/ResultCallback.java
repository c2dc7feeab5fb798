/*
 * Receives the finished AdResponseModel from a request task.
 */
package com.torvolia.expressad.network;

import com.torvolia.expressad.model.AdResponseModel;

public interface ResultCallback {
    void onResult(AdResponseModel response);
}
