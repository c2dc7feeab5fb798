package com.torvolia.basead.tracking;

/**
 * Stand-in for the closed ad SDK's record of one click on an ad view: where it went down and up.
 */
public class AdClickRecord {
    public int downX;
    public int downY;
    public int upX;
    public int upY;
}
