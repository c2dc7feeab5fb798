package com.torvolia.expressad.atsignalcommon.constants;

import com.torvolia.expressad.out.SdkInfo;

/**
 * 信号方案版本号类，包含信号方案的版本号信息
 */
public final class SignalVersion {

    // 版本号，通过字符串拼接实现
    public static String version = SdkInfo.SDK_VERSION + ",3.0.1";
}
