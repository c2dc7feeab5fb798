package com.iab.omid.library.toponad.adsession.media;

/** Stand-in for the Open Measurement SDK's VAST properties of a media ad. */
public final class VastProperties {
    public final boolean skippable;
    public final boolean autoPlay;
    public final Position position;

    private VastProperties(boolean skippable, boolean autoPlay, Position position) {
        this.skippable = skippable;
        this.autoPlay = autoPlay;
        this.position = position;
    }

    public static VastProperties createVastPropertiesForNonSkippableMedia(boolean autoPlay, Position position) {
        return new VastProperties(false, autoPlay, position);
    }
}
