package com.iab.omid.library.toponad.adsession;

/** Stand-in for the Open Measurement SDK's obstruction purposes (only those the wrappers use). */
public enum FriendlyObstructionPurpose {
    CLOSE_AD,
    OTHER
}
