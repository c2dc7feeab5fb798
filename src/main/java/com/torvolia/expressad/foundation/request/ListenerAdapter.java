/*
 * Gives a default implementation of ResponseListener in which every callback does nothing, except
 * onStart, which stores the current time in milliseconds. Subclasses override only the callbacks
 * they need. onSkip and onRetry are final, so no subclass can react to them. The public label,
 * detail and code fields default to empty strings and 0 and are changed only by direct assignment
 * or by the private setters.
 */
package com.torvolia.expressad.foundation.request;

import com.torvolia.expressad.foundation.network.request.error.RequestError;
import com.torvolia.expressad.foundation.support.Bootstrap;

/**
 * 监听器适配类
 * <p>
 * 处理监听回调的实现类，使用的时候继承{@link ListenerAdapter}重写所需回调
 */
public class ListenerAdapter<T> implements ResponseListener<T> {
    /**
     * 请求起始时间戳
     */
    private long startTime;

    public String label = "";

    public String detail = "";

    public int code = 0;

    private void setDetail(String detail) {
        this.detail = detail;
    }

    private static void noop() {
    }

    private void setCode(int code) {
        this.code = code;
    }

    private void setLabel(String label) {
        this.label = label;
    }

    private static void createBootstrap() {
        new Bootstrap();
    }

    private static void idle() {
    }

    @Override
    public void onStart() {
        // Wall-clock time in milliseconds, taken when the request reports it has started.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onSuccess(Response2<T> response) {
    }

    @Override
    public void onError(RequestError error) {
    }

    @Override
    public final void onSkip() {
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onProgress(long done, long total) {
    }

    @Override
    public void onFinish() {
    }
}
