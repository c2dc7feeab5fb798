package com.iab.omid.library.fyber.adsession;

/**
 * Stand-in for the Open Measurement SDK bundled in the closed Fyber SDK (fyber partner build, minified
 * names kept as the tracker calls them): values the trackers use.
 */
public enum Owner {
    NATIVE,
    NONE
}
