package com.iab.omid.library.toponad.adsession.media;

/** Stand-in for the Open Measurement SDK's user interaction types (only the value the wrappers use). */
public enum InteractionType {
    CLICK
}
