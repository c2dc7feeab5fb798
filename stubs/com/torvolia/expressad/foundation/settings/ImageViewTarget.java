package com.torvolia.expressad.foundation.settings;

import java.util.List;

/** Stand-in (closed ad SDK): the campaigns an image load was made for. */
public class ImageViewTarget {
    public List<AdUnitInfo> adUnits;
}
