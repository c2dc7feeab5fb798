/* Stand-in for a closed ad mediation SDK type (com.torvolia.core.api); no ad service is rebuilt. */
package com.torvolia.core.api;

import com.torvolia.core.common.bidding.AdSourceData;

import java.util.List;

/** A loaded ad of an ad network; the stand-in has none, so its members answer empty. */
public abstract class BaseAd {
    public String getTitle() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public TUAdAppInfo getAdAppInfo() {
        return null;
    }

    /** "1" video, "2" image. */
    public String getAdType() {
        return "2";
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public List<String> getImageUrlList() {
        return null;
    }

    public AdSourceData getDetail() {
        return null;
    }

    public boolean isValid() {
        return true;
    }

    public void destroy() {
    }
}
