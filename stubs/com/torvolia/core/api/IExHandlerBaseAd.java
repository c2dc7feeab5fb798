package com.torvolia.core.api;

/**
 * Stand-in for the closed ad SDK's external download handler API of base ads.
 */
public interface IExHandlerBaseAd {
    /** Told each new download status text of an offer. */
    interface DataFetchListener {
        void onStatusChanged(String statusText);
    }
}
