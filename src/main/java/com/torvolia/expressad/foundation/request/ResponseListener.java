package com.torvolia.expressad.foundation.request;

import com.torvolia.expressad.foundation.network.request.error.RequestError;

/**
 * 响应监听接口
 */
public interface ResponseListener<T> {
    /**
     * 请求开始
     */
    void onStart();

    /**
     * 请求跳过
     */
    void onSkip();

    /**
     * 请求重试
     */
    void onRetry();

    /**
     * 请求取消
     */
    void onCancel();

    /**
     * 请求加载进度
     *
     * @param done  已加载数量
     * @param total 所有需要加载数量
     */
    void onProgress(long done, long total);

    /**
     * 请求完成
     */
    void onFinish();
    /**
     * 请求成功
     *
     * @param response The parsed response.
     */
    void onSuccess(Response2<T> response);

    /**
     * 请求失败
     *
     * @param error The request error.
     */
    void onError(RequestError error);
}
