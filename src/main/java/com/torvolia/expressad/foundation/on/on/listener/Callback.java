/*
 * Declares one callback, onComplete, that takes no arguments and returns nothing.
 */
package com.torvolia.expressad.foundation.on.on.listener;

public interface Callback {
    /**
     * 回调方法。
     */
    void onComplete();
    
}
