/*
 * Base for ad screens that run inside a host Activity. At construction it looks up the launching
 * intent's ad in AdStore, it gives subclasses empty lifecycle hooks to override, and when it is
 * destroyed it clears the store if an ad was found.
 */
package sg.bigo.ads.controller.base;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sg.bigo.ads.ad.BaseAd;
import sg.bigo.ads.api.core.BaseAdActivityImpl;
import sg.bigo.ads.controller.landing.AdStore;

public abstract class BaseAdActivity<T extends BaseAd<?, ?>> extends BaseAdActivityImpl {
    @Nullable
    public T adData;

    public BaseAdActivity(@NonNull Activity activity) {
        super(activity);
        try {
            // The id comes from the intent extra "ad_identifier", which defaults to -1 when
            // absent. Any exception is swallowed and leaves adData null, so subclasses must allow
            // for a missing ad.
            this.adData = (T) AdStore.getAd(this.activity.getIntent().getIntExtra("ad_identifier", -1));
        } catch (Exception unused) {
        }
    }

    @Override // sg.bigo.ads.api.core.BaseAdActivityImpl
    public void onStart() {
    }

    @Override // sg.bigo.ads.api.core.BaseAdActivityImpl
    public void onResume() {
    }

    @Override // sg.bigo.ads.api.core.BaseAdActivityImpl
    public void onPause() {
    }

    @Override // sg.bigo.ads.api.core.BaseAdActivityImpl
    public void onStop() {
    }

    @Override // sg.bigo.ads.api.core.BaseAdActivityImpl
    @CallSuper
    public void onDestroy() {
        // If the lookup failed, adData is null and the store is left untouched.
        if (this.adData != null) {
            AdStore.clear();
        }
    }

    /**
     * This is final and empty, so subclasses cannot receive activity results through this hook.
     */
    @Override // sg.bigo.ads.api.core.BaseAdActivityImpl
    public final void onActivityResult(int i, int i2, Intent intent) {
    }
}
