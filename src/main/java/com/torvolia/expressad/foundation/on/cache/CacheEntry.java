/*
 * Pairs a name with either a string value or a long timestamp, both fixed at construction and read
 * back through getters.
 */
package com.torvolia.expressad.foundation.on.cache;

public final class CacheEntry {
    private String name;

    private String value;

    private long timestamp;


    /**
     * Timestamp stays at its default of 0 when an entry is built this way.
     */
    public CacheEntry(String str, String str2) {
        this.name = str;
        this.value = str2;
    }

    /**
     * Value stays null when an entry is built with a timestamp.
     */
    public CacheEntry(String str, long j) {
        this.name = str;
        this.timestamp = j;
    }

    private void setValue(String str) {
        this.value = str;
    }

    private void setTimestamp(long j) {
        this.timestamp = j;
    }

    private void setName(String str) {
        this.name = str;
    }

    public final String getValue() {
        return this.value;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getName() {
        return this.name;
    }
}
