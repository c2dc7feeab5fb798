/* Stand-in for the Facebook SDK's image download result (com.facebook.internal.ImageResponse), a type only. */
package com.facebook.internal;

public class ImageResponse {
}
