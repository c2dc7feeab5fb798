/*
 * Turns the view's attach and detach notifications into events 111 and 110 on the owning ad, one
 * event per callback.
 */
package com.torvolia.basead.nativead.media;

import com.torvolia.basead.ui.OwnNativeTUView;

final class LifeCallback implements OwnNativeTUView.ViewLifeListener {
    final BaseNativeAd outer;

    public LifeCallback(BaseNativeAd baseNativeAd) {
        outer = baseNativeAd;
    }

    @Override
    public final void onAttached() {
        outer.dispatchEvent(111);
    }

    @Override
    public final void onDetached() {
        outer.dispatchEvent(110);
    }
}
