/*
 * Immutable name-value pair for one request header. Two headers are equal when both name and value
 * match by text.
 */
package com.torvolia.expressad.foundation.request.part;

import android.text.TextUtils;

/**
 * 请求头部信息类
 */
public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * hashCode calls name.hashCode() and value.hashCode() directly, so it requires both to be
     * non-null. For example, the result is 31*name.hashCode() + value.hashCode(), because the
     * start value 0 drops out.
     */
    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 0;
        result = prime * result + name.hashCode();
        result = prime * result + value.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        // Only another Header can be equal; since the class is final, this matches an instanceof
        // check.
        if (getClass() != obj.getClass()) {
            return false;
        }

        Header header = (Header) obj;
        // TextUtils.equals compares the strings by content and treats two nulls as equal.
        return TextUtils.equals(name, header.name)
                && TextUtils.equals(value, header.value);
    }

    public final String getValue() {
        return value;
    }

    public final String getName() {
        return name;
    }

    @Override
    public final String toString() {
        return "Header[name=" + name + ",value=" + value + "]";
    }
}
