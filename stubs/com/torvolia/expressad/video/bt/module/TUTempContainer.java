package com.torvolia.expressad.video.bt.module;

/** Stand-in (closed ad SDK): the template container of a reward ad and its callbacks. */
public class TUTempContainer {
    /** Template events. */
    public interface TempCallback {
        void onError(String error);

        /** No-op template callback. */
        class DefaultTempCallback implements TempCallback {
            @Override
            public void onError(String error) {
            }
        }
    }
}
