/* Stand-in for the closed ad SDK's image request (com.torvolia.core.common.res). */
package com.torvolia.core.common.res;

public class ImageRequest2 {
    public String url;
    public int resourceType;

    public ImageRequest2(int resourceType, String url) {
        this.resourceType = resourceType;
        this.url = url;
    }
}
