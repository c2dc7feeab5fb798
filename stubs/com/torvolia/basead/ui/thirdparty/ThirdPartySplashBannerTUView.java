package com.torvolia.basead.ui.thirdparty;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.torvolia.basead.ui.thirdparty.countdown.CountDownListener;
import com.torvolia.core.common.mix.banner.api.BannerView;

/**
 * Stand-in for the closed ad SDK's banner frame around a third-party splash view, with a count-down
 * that tells its listener when it ends.
 */
public class ThirdPartySplashBannerTUView extends BannerView {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ThirdPartySplashBannerTUView(Context context) {
        super(context);
    }

    public void addBannerView(View view) {
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addCountDownView(final int seconds, final CountDownListener listener) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCountDownFinish(seconds);
                }
            }
        }, Math.max(seconds, 0) * 1000L);
    }
}
