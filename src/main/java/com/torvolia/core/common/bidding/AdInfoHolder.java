/*
 * Holds four independent string values, each null until its setter runs and each with its own
 * getter, and nests a class carrying a shared version string.
 */
package com.torvolia.core.common.bidding;

public final class AdInfoHolder {
    private String second;
    private String fourth;
    private String third;
    private String first;

    public final String getThird() {
        return this.third;
    }

    public final void setThird(String third) {
        this.third = third;
    }

    public final String getFirst() {
        return this.first;
    }

    public final void setFirst(String first) {
        this.first = first;
    }

    public final String getFourth() {
        return this.fourth;
    }

    public final void setFourth(String fourth) {
        this.fourth = fourth;
    }

    public final String getSecond() {
        return this.second;
    }

    public final void setSecond(String second) {
        this.second = second;
    }

    public static final class Constants {
        /**
         * Public, static and not final, so any code can reassign it and every later reader sees
         * the new value.
         */
        public static String VERSION = "5";
    }
}
