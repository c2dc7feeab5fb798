/*
 * Stand-in for the closed video engine's resolution enum (com.ss.ttvideoengine.Resolution):
 * one constant per definition name the play info carries ("360p" ... "1080p").
 */
package com.ss.ttvideoengine;

public enum Resolution {
    L360("360p"), L480("480p"), L720("720p"), L1080("1080p");

    private final String definition;

    Resolution(String definition) {
        this.definition = definition;
    }

    public int getIndex() {
        return ordinal();
    }

    /** The definition name for a track type (the stand-in has video tracks only). */
    public String toString(int type) {
        return definition;
    }
}
