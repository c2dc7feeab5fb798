package sg.bigo.ads.api.core;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the closed Bigo Ads SDK's implementation base of its ad screens: the hosting activity and its
 * lifecycle calls.
 */
public abstract class BaseAdActivityImpl {
    protected final Activity activity;

    public BaseAdActivityImpl(Activity activity) {
        this.activity = activity;
    }

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
