package com.torvolia.core.common.support;

/** Stand-in (closed ad SDK core): the bridge script put in front of campaign HTML; the closed script is not rebuilt, so it is empty. */
public final class ScriptSource {
    private static final ScriptSource INSTANCE = new ScriptSource();

    public static ScriptSource getInstance() {
        return INSTANCE;
    }

    public String getScript() {
        return "";
    }
}
