package com.torvolia.expressad.video.module.handler;

/**
 * <p>视频事件监听接口 - Video Event Listener Interface</p>
 * <p>
 * <b>功能说明 / Function Description:</b><br>
 * 定义视频事件回调接口，用于接收带有消息类型和参数的事件通知。
 * Defines video event callback interface for receiving event notifications with a message type and a parameter.
 * </p>
 * <p>
 * <b>方法说明 / Method Description:</b><br>
 * {@link #handleMessage(int, Object)}: 处理接收到的视频事件消息<br>
 * Handles received video event messages
 * </p>
 */
public interface VideoEventListener {
    /**
     * -1 is below every other code here, all of which are positive, so no handler case ever
     * matches it.
     */
    int MSG_NONE = -1;

    int MSG_7 = 7;

    /**
     * The codes are not in numeric order, and each value must stay unique: two equal codes used as
     * labels in one switch would fail to compile.
     */
    int MSG_RESIZE_MINI_CARD = 115;

    int MSG_122 = 122;

    int MSG_118 = 118;

    int MSG_116 = 116;

    int MSG_11 = 11;

    int MSG_123 = 123;

    int MSG_125 = 125;

    int MSG_126 = 126;

    int MSG_124 = 124;

    int MSG_12 = 12;

    int MSG_127 = 127;

    int MSG_129 = 129;

    int MSG_130 = 130;

    int MSG_128 = 128;

    int MSG_10 = 10;

    int MSG_119 = 119;

    int MSG_121 = 121;

    int MSG_120 = 120;
    int MSG_117 = 117;
    int MSG_13 = 13;
    int MSG_131 = 131;
    int MSG_1 = 1;
    int MSG_15 = 15;
    int MSG_16 = 16;

    int MSG_14 = 14;

    int MSG_17 = 17;
    int MSG_2 = 2;
    int MSG_101 = 101;

    int MSG_102 = 102;

    int MSG_100 = 100;

    int MSG_107 = 107;

    int MSG_5 = 5;
    int MSG_109 = 109;
    int MSG_110 = 110;
    int MSG_108 = 108;
    int MSG_6 = 6;
    int MSG_111 = 111;
    int MSG_113 = 113;
    int MSG_114 = 114;
    int MSG_112 = 112;
    int MSG_8 = 8;
    int MSG_103 = 103;
    int MSG_105 = 105;
    int MSG_106 = 106;
    int MSG_104 = 104;

    /**
     * <p>处理视频事件消息 - Handles video event message</p>
     *
     * @param what 消息类型标识 / Message type identifier (see MSG_* constants)
     * @param msg 消息参数对象，可能为 null / Message parameter object, may be null
     */
    void handleMessage(int what, Object msg);
}
