/* Stand-in for the closed settings SDK (com.bytedance.sdk.strategy.center): the fetch's progress listener. */
package com.bytedance.sdk.strategy.center;

public interface RequestListener {
    void onRequestStart();

    void onRequestFail(int code, String message);

    void onRequestSuccess();
}
