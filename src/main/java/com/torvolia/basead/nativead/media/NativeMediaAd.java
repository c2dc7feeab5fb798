/*
 * Builds and owns the media view for a native offer. createMediaView picks an MRAID web view or a
 * MediaTUView, sizes it with a click area from bindImproveClick, and adds it to the inherited
 * container. It then registers the media view's click views with that container. Until
 * createMediaView runs, mediaView and clickViews are null, so getAdView, getClickViews and
 * createAdView fall back to inherited views or null. play destroys the media view after the
 * parent's play.
 */
package com.torvolia.basead.nativead.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torvolia.basead.ui.BaseMediaTUView;
import com.torvolia.basead.ui.MediaTUView;
import com.torvolia.basead.ui.MraidMediaView;
import com.torvolia.basead.ui.VideoPlayer;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.OfferInfo;

import java.util.List;
import java.util.Random;

public final class NativeMediaAd extends BaseNativeAd {

    /**
     * Assigned only in createMediaView, and null before that call.
     */
    BaseMediaTUView mediaView;
    List<View> clickViews;

    public NativeMediaAd(Context context, OfferInfo adInfo, CacheConfig placement,
                         boolean autoPlay) {
        super(context, adInfo, placement, autoPlay);
    }

    // Configured click area if set, else a random positive entry of the weights, else 6.
    private int bindImproveClick() {
        int improveClickArea = placement.policy.getImproveClickArea();
        if (improveClickArea > 0) {
            return improveClickArea;
        }
        if (weights != null && weights.length() > 0) {
            Random random = new Random();
            int length = weights.length();
            // The index runs from 0 to length-1; with weights [0, 8, 4], index 1 returns 8, while
            // index 0 yields 0, which is not positive, so the method falls through to 6.
            int randomIndex = random.nextInt(length);
            try {
                // optInt gives 0 for missing or non-numeric entries, so these also fall through to
                // the default.
                int randomArea = weights.optInt(randomIndex);
                if (randomArea > 0) {
                    weights.toString();
                    return randomArea;
                }
            } catch (Throwable e) {
            }
        }
        return 6;
    }

    @Override
    public ViewGroup getContainer() {
        return null;
    }

    @Override
    public View getAdView() {
        // MRAID offers expose the media view directly; other offers use the parent's view.
        return adInfo.isMraid() ? mediaView : super.getAdView();
    }

    @Override
    public void trackImpression() {
        super.trackImpression();
        // Only for MRAID offers with the muted flag set at impression time is the web view told
        // about the volume state.
        if (muted && adInfo.isMraid()) {
            BaseMediaTUView baseMediaTUView = mediaView;
            if (baseMediaTUView instanceof MraidMediaView) {
                ((MraidMediaView) baseMediaTUView).fireAudioVolumeChange(muted);
            }
        }
    }

    @Override
    public void onClickStart() {
        if (mediaView != null) {
            // Does nothing if the media view has not been created yet.
            mediaView.changeCloseViewSizeAfterClick();
        }
    }

    @Override
    public View createAdView() {
        View adViewLayout = adView;
        // Prefers the media view's monitor click view and records it as statusView; otherwise the
        // inherited container is returned.
        if (mediaView != null && mediaView.getMonitorClickView() != null) {
            adViewLayout = mediaView.getMonitorClickView();
            statusView = adViewLayout;
        }
        return adViewLayout;
    }

    @Override
    public List<View> getClickViews() {
        return clickViews;
    }

    @Override
    public View createMediaView(Context context, boolean autoPlayVideo, BaseMediaTUView.MediaListener listener) {
        // Without an end card no view is built and callers get null.
        if (hasEndCard() == false) {
            return null;
        }
        if (adView == null) {
            // The container is created on first use and reused on later calls.
            adView = resetAdView();
        }

        // Wrapped so that a null listener passed in is tolerated when the close view is clicked.
        CloseListenerWrapper closeListener = new CloseListenerWrapper(listener);

        if(adInfo != null && adInfo.isMraid()){
            mediaView = new MraidMediaView(context, adInfo, placement, autoPlayVideo, closeListener, clickTracker);
            ((MraidMediaView) mediaView).setMraidWebViewListener(new MraidMediaView.MraidWebViewListener() {
                @Override
                final public void onLoaded() {
                    // Visibility tracking starts on the container only once the web content has
                    // loaded.
                    if (adView != null) {
                        trackVisibility(adView);
                    }
                }

                @Override
                final public void onClick(String url) {
                    if (adInfo != null) {
                        // The clicked URL is stored on the offer before the click is reported.
                        adInfo.setMraidUrl(url);
                    }
                    onViewClick(mediaView, 1, 13);
                }

            });
        }else{
            mediaView = new MediaTUView(context, adInfo, placement, autoPlayVideo, closeListener);
        }


        int improveClickArea = bindImproveClick();
        // The chosen area is written back to the placement policy, which bindImproveClick reads
        // first, then passed to init with the stored view size.
        placement.policy.setImproveClickArea(improveClickArea);
        mediaView.init(viewWidth, viewHeight, improveClickArea);

        if(mediaView instanceof VideoPlayer){
            setVideoPlayer((VideoPlayer) mediaView);
        }

        // The layout size comes from the media view after init, not from viewWidth and viewHeight
        // directly.
        adView.addView(mediaView, new FrameLayout.LayoutParams(mediaView.getMediaViewWidth(),
                mediaView.getMediaViewHeight()));

        // The container's click views are kept for getClickViews, while the media view's own click
        // views are registered on the container.
        clickViews = mediaView.getContainerClickViews();
        registerViews(adView, mediaView.getClickViews(), null, null, null);
        return adView;
    }

    @Override
    public void play() {
        super.play();
        if (mediaView != null) {
            // The parent's play runs first, which resets state and clears the listener; the media
            // view is then destroyed.
            mediaView.destroy();
        }
    }

    /**
     * Forwards close clicks to the wrapped listener and ignores them when there is none.
     */
    public static final class CloseListenerWrapper implements BaseMediaTUView.OnCloseListener {
        private final BaseMediaTUView.OnCloseListener listener;

        public CloseListenerWrapper(BaseMediaTUView.OnCloseListener listener) {
            this.listener = listener;
        }

        @Override
        final public void onClickCloseView() {
            if (listener != null) {
                listener.onClickCloseView();
            }
        }
    }
}
