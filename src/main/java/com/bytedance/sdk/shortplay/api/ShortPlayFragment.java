package com.bytedance.sdk.shortplay.api;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.ttvideoengine.Resolution;

/**
 * <h2>短剧页面内容类</h2>
 */
public abstract class ShortPlayFragment extends Fragment {


    /**
     * 开始播放
     */
    public abstract void startPlay();

    /**
     * 停止播放
     */
    public abstract void stopPlay();

    /**
     * 暂停播放
     */
    public abstract void pausePlay();

    /**
     * 跳转到指定集
     * @param index 集序号
     */
    public abstract void startPlayIndex(int index);

    /**
     * 从指定集和时间开始播放
     * @param index 集序号
     * @param timeSecond 时间-秒
     */
    public abstract void startPlayIndexAndTimeSeconds(int index , int timeSecond);

    /**
     * 设置当前播放时间-秒
     * @param timeSecond 时间-秒
     */
    public abstract void setCurrentPlayTimeSeconds(int timeSecond);

    /**
     * 预加载
     */
    public abstract void preLoadVideo(PSSDK.ActionResultListener actionResultListener);

    /**
     * 设置静音状态
     *
     * @param muted 是否静音
     */
    public abstract void setMuted(boolean muted);

    /**
     * 设置播放速度
     *
     * @param speed 倍数
     */
    public abstract void setVideoSpeed(float speed);

    /**
     * 设置播放分辨率
     *
     * @param resolution 分辨率
     */
    public abstract void setResolution(Resolution resolution);

    /**
     * 设置底部附加 View 内容。
     *
     * @param view View
     * @param type 类型
     */
    public abstract void setBottomExtraViewContent(View view, BottomViewType type);

    /**
     * 请求进入沉浸式模式
     */
    public abstract void requestStartImmersiveMode();

    /**
     * 请求退出沉浸式模式
     */
    public abstract void requestStopImmersiveMode();

    public enum BottomViewType {
        // 广告
        AD,
        // 其他
        OTHER
    }
}
