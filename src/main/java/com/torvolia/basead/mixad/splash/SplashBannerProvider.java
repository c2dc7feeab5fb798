/*
 * Builds a splash banner from a mixed-ad adapter. The constructor copies the context, close
 * listener, adapter and a countdown value out of the ad params. createBannerView wraps the
 * adapter's view in a splash banner view that runs a countdown. When the countdown finishes, the
 * close listener is told and the adapter is destroyed.
 */
package com.torvolia.basead.mixad.splash;

import android.content.Context;
import android.view.View;

import com.torvolia.basead.ui.thirdparty.ThirdPartySplashBannerTUView;
import com.torvolia.basead.ui.thirdparty.countdown.CountDownListener;
import com.torvolia.core.api.ITUBaseAdAdapter;
import com.torvolia.core.common.mix.banner.api.BannerCloseListener;
import com.torvolia.core.common.mix.banner.api.BannerView;
import com.torvolia.core.common.mix.banner.api.BannerViewProvider;
import com.torvolia.core.common.mix.params.MixAdParams;

public final class SplashBannerProvider implements BannerViewProvider {
    private Context context;
    private int countdownTime;
    private BannerCloseListener touchTracker;
    private ITUBaseAdAdapter mixAdapter;

    public SplashBannerProvider(MixAdParams builder) {
        // With null params every field stays null or zero, so createBannerView later returns null.
        if (builder == null) {
            return;
        }

        this.context = builder.getContext();
        this.touchTracker = builder.getCloseListener();
        this.mixAdapter = builder.getAdapter();
        // Read under the key "countdown" and handed unchanged to the countdown view.
        this.countdownTime = builder.getInt("countdown");
    }

    @Override
    public final BannerView createBannerView() {
        if (context == null) {
            return null;
        }

        View mixView = null;
        if (mixAdapter != null) {
            mixView = mixAdapter.getMixView();
        }

        // Without an adapter, or with an adapter that has no view, callers get null rather than an
        // empty wrapper.
        if (mixView == null) {
            return null;
        }

        return wrapBannerView(mixView);
    }

    private BannerView wrapBannerView(View mixView) {
        ThirdPartySplashBannerTUView wrapperView = new ThirdPartySplashBannerTUView(context);
        wrapperView.addBannerView(mixView);
        wrapperView.addCountDownView(countdownTime, new CountDownListener() {
            @Override
            public final void onCountDownFinish(int countdown) {
                // Notify only once, then release the adapter
                if (touchTracker != null) {
                    touchTracker.onClose(countdown);
                    // Nulling the field is what stops a repeated finish from calling onClose
                    // again.
                    touchTracker = null;
                }

                if (mixAdapter != null) {
                    mixAdapter.destory();
                }
            }
        });

        return wrapperView;
    }
}
