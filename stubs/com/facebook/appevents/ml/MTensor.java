/* Stand-in for the Facebook SDK's on-device model tensor (com.facebook.appevents.ml.MTensor): a shape and its float data. */
package com.facebook.appevents.ml;

public class MTensor {
    public final int[] shape;
    public final float[] c;

    public MTensor(int[] shape) {
        this.shape = shape;
        int size = 1;
        for (int dim : shape) size *= dim;
        this.c = new float[size];
    }
}
