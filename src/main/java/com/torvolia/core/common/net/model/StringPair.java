/*
 * Pair of two strings built only through its static factories; a part left unset stays an empty
 * string rather than null.
 */
package com.torvolia.core.common.net.model;

public final class StringPair {

    private String first = "";
    private String second = "";

    private StringPair() {

    }

    private void setSecond(String second) {
        this.second = second;
    }

    public static StringPair create() {
        return new StringPair();
    }

    /**
     * Second stays ""; passing null as first stores null, since the empty default covers only
     * parts not given.
     */
    public static StringPair of(String first) {
        StringPair pair = new StringPair();
        pair.first = first;
        return pair;
    }


    public static StringPair of(String first, String second) {
        StringPair pair = new StringPair();
        pair.first = first;
        pair.second = second;
        return pair;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
