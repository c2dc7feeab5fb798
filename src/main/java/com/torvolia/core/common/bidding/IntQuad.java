/*
 * Mutable holder of four ints read through component1 to component4 and written through setFirst
 * to setFourth, each pair bound to one field.
 */
package com.torvolia.core.common.bidding;

public final class IntQuad {
    public final int component1() {
        return first;
    }

    public final void setFirst(int value) {
        this.first = value;
    }

    public final int component2() {
        return second;
    }

    public final void setSecond(int value) {
        this.second = value;
    }

    public final int component3() {
        return third;
    }

    public final void setThird(int value) {
        this.third = value;
    }

    public final int component4() {
        return fourth;
    }

    public final void setFourth(int value) {
        this.fourth = value;
    }


    /**
     * Package-private, so classes in this package can write them directly; all start at 0.
     */
    int first;
    int second;
    int third;
    int fourth;

}
