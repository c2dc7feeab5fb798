package com.torvolia.expressad.out;

/**
 * The view style
 */
public enum ViewStyle {
    /**
     * float ball View
     */
    FloatBall(1),
    /**
     * Big box View
     */
    BigView(4),
    /**
     * Medium box View
     */
    MediumView(3),
    /**
     * Small box View
     */
    SmallView(2);

    private int value;

    ViewStyle(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
