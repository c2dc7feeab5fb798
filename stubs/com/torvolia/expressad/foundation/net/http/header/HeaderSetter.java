package com.torvolia.expressad.foundation.net.http.header;

/** Stand-in (closed ad SDK request stack): receives header name/value pairs. */
public interface HeaderSetter {
    void put(String key, String value);
}
