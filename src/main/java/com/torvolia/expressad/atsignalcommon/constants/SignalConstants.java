/*
 * Holds public, reassignable static strings produced by StringCodec.decode when the class loads,
 * plus a map from signalMethodKey to the name "onSignalCommunication". Field initializers run
 * before the static block, so the map entry uses the value signalMethodKey already holds.
 */
package com.torvolia.expressad.atsignalcommon.constants;

import com.torvolia.core.express.codec.StringCodec;

import java.util.HashMap;

/**
 * 信号方案常量类，包含信号方案使用的key值
 */
public final class SignalConstants {

    // 信号方案使用的key值
    public static String signalKeyOne = StringCodec.decode("");
    public static String signalKeyTwo = StringCodec.decode("");
    public static String signalKeyThree = StringCodec.decode("");
    public static String signalKeyFour = StringCodec.decode("");
    public static String signalKeyFive = StringCodec.decode("");
    public static String signalKeySix = StringCodec.decode("");
    public static String signalKeySeven = StringCodec.decode("");
    public static String signalKeyEight = StringCodec.decode("");
    public static String signalMethodKey = StringCodec.decode("");
    public static String signalKeyNine = StringCodec.decode("");

    // 信号方案使用的方法映射表
    public static HashMap<String, String> signalMethodMap = new HashMap<>();

    // 静态代码块，初始化信号方案使用的方法映射表
    static {
        // The key is read once here, so assigning signalMethodKey again later does not change this
        // map's key.
        signalMethodMap.put(signalMethodKey, "onSignalCommunication");
    }
}
