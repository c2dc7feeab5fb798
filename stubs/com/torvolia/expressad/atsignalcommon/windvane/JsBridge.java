package com.torvolia.expressad.atsignalcommon.windvane;

/** Stand-in (closed ad SDK web bridge): the process-wide JS bridge object. */
public final class JsBridge {
    private static final JsBridge INSTANCE = new JsBridge();

    private JsBridge() {
    }

    public static JsBridge getInstance() {
        return INSTANCE;
    }
}
