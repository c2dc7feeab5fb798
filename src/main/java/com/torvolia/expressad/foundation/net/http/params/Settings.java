/*
 * Holds one shared Settings instance, created when the nested SettingsHolder class is initialized.
 * Its public mutable value field starts empty and any caller can read or change it.
 */
package com.torvolia.expressad.foundation.net.http.params;

public final class Settings {
    public String value = "";

    private Settings() {
    }

    public Settings(byte unused) {
        this();
    }

    private static String defaultValue() {
        return "";
    }

    public static Settings getInstance() {
        return SettingsHolder.getInstance();
    }

    public static final class SettingsHolder {
        private static final Settings INSTANCE = new Settings((byte) 0);

        private SettingsHolder() {
        }

        public static Settings getInstance() {
            return INSTANCE;
        }
    }
}
