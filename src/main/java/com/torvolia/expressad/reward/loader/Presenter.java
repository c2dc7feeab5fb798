/*
 * Control surface for a reward ad loader: start loading and caching, query readiness and loading
 * state, set the result listener, and cancel pending loads.
 */
package com.torvolia.expressad.reward.loader;

public interface Presenter {

    /**
     * 加载并且缓存
     */
    void onStart();

    /**
     * 是否可以显示
     */
    boolean isReady();

    /**
     * 设置Showad结果回调
     *
     * @param listener
     */
    void setListener(LoadListener listener);

    /**
     * 正在请求广告
     */
    boolean isLoading();

    /**
     * 取消未进行的load请求
     */
    void cancel();
}
