/*
 * Callbacks reporting that an ad was shown or closed, and that loading ended with an ErrorInfo.
 */
package com.torvolia.expressad.reward.loader;

import com.torvolia.expressad.foundation.error.ErrorInfo;

public interface LoadListener {

    /**
     * 展示
     */
    void onShow();

    /**
     * 关闭
     */
    void onClose();

    /**
     * 加载结束
     */
    void onLoad(ErrorInfo error);
}
