/*
 * Stand-in for the closed ad SDK's key-value storage (com.torvolia.core.common.cache.storage),
 * backed by a SharedPreferences file of its own ("<name>.kv", apart from the legacy preferences file
 * of the same name that it migrates from). Writes land at once; apply()/commit()
 * persist them asynchronously / synchronously as the write mode says. Doubles are stored as raw bits.
 */
package com.torvolia.core.common.cache.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class KeyValueStorage implements ExtendedStorage {
    private final SharedPreferences prefs;
    private final int writeMode;
    private final SharedPreferences.Editor editor;

    KeyValueStorage(Context context, String name, int writeMode) {
        this.prefs = context.getSharedPreferences(name + ".kv", Context.MODE_PRIVATE);
        this.writeMode = writeMode;
        this.editor = prefs.edit();
    }

    public static class Builder {
        private final Context context;
        private final String name;
        private int writeMode;

        public Builder(Context context, String name) {
            this.context = context;
            this.name = name;
        }

        public Builder useApply() {
            writeMode = 1;
            return this;
        }

        public Builder useCommit() {
            writeMode = 2;
            return this;
        }

        public KeyValueStorage build() {
            return new KeyValueStorage(context, name, writeMode);
        }
    }

    /** 1 = apply, 2 = commit, 0 = each write applied at once. */
    public int getWriteMode() {
        return writeMode;
    }

    private void written() {
        if (writeMode == 0) editor.apply();
    }

    public String getString(String key, String def) { return prefs.getString(key, def); }
    public int getInt(String key, int def) { return prefs.getInt(key, def); }
    public long getLong(String key, long def) { return prefs.getLong(key, def); }
    public float getFloat(String key, float def) { return prefs.getFloat(key, def); }
    public boolean getBoolean(String key, boolean def) { return prefs.getBoolean(key, def); }

    @Override
    public double getDouble(String key, double def) {
        return prefs.contains(key) ? Double.longBitsToDouble(prefs.getLong(key, 0)) : def;
    }

    public Object getObject(String key) { return prefs.getAll().get(key); }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getAll() { return (Map<String, Object>) prefs.getAll(); }

    public void putString(String key, String value) { editor.putString(key, value); written(); }
    public void putInt(String key, int value) { editor.putInt(key, value); written(); }
    public void putLong(String key, long value) { editor.putLong(key, value); written(); }
    public void putDouble(String key, double value) { editor.putLong(key, Double.doubleToRawLongBits(value)); written(); }
    public void putFloat(String key, float value) { editor.putFloat(key, value); written(); }
    public void putBoolean(String key, boolean value) { editor.putBoolean(key, value); written(); }

    public boolean contains(String key) { return prefs.contains(key); }
    public void remove(String key) { editor.remove(key); written(); }
    public void clear() { editor.clear(); written(); }

    public void apply() { editor.apply(); }

    public void commit() { editor.commit(); }
}
