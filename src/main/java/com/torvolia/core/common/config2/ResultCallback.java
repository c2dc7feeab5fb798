/*
 * Callback that receives a single string result.
 */
package com.torvolia.core.common.config2;

public interface ResultCallback {
    void onResult(String result);
}
