package com.iab.omid.library.toponad.adsession.media;

/** Stand-in for the Open Measurement SDK's ad position (only the value the wrappers use). */
public enum Position {
    STANDALONE
}
