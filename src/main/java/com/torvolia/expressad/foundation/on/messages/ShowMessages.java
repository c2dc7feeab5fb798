/*
 * Holds fixed message strings, each giving a reason a campaign cannot be shown: unknown error,
 * still loading, null context, network exception, null campaign data, show in progress or play
 * limit reached.
 */
package com.torvolia.expressad.foundation.on.messages;

public final class ShowMessages {

    public static final String unknownErrorMessage = "can't show because unknow error";
    public static final String campaignLoadingMessage = "campaing is loading";
    public static final String contextNullMessage = "context is null";
    public static final String networkErrorMessage = "network exception";
    public static final String campaignDataNullMessage = "Campaign data is NULL";
    public static final String campaignProgressingMessage = "Campaign is show progressing ";
    public static final String playLimitMessage = "Play more than limit";

}
