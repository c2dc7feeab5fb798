/*
 * Subclass of AdInfoBase that adds width and height and reports format 3, the same number as
 * TYPE_NATIVE. It inherits all URL checks and timing rules unchanged.
 */
package com.torvolia.core.common.bidding;

public final class TypedAdInfo extends AdInfoBase {
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    int width;
    int height;

    @Override
    public final int getFormat() {
        return 3;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setStatus(int status) {
        this.width = status;
    }

    public final int getStartTime() {
        return this.width;
    }

    public final int getStatus() {
        return this.width;
    }
}
