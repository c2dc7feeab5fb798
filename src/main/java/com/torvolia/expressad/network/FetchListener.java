/*
 * Callbacks for a fetch's lifecycle: start, progress, completion, error and cancellation.
 */
package com.torvolia.expressad.network;

public interface FetchListener {
    /**
     * 开始处理
     */
    void onStart();

    /**
     * 完成读取获取
     */
    void onComplete();

    /**
     * 出现错误
     */
    void onError();

    void onProgress();

    void onCancel();
}
