/* Stand-in for the Facebook SDK's image request (com.facebook.internal.ImageRequest): its completion callback. */
package com.facebook.internal;

public class ImageRequest {
    public interface Callback {
        void onCompleted(ImageResponse response);
    }
}
