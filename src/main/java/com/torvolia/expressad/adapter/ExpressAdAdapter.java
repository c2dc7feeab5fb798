package com.torvolia.expressad.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.torvolia.basead.loader.AdLoader;
import com.torvolia.basead.model.AdRequestParams;
import com.torvolia.basead.model.ClickConfig;
import com.torvolia.basead.error.ErrorBuilder;
import com.torvolia.basead.event.AdInfo;
import com.torvolia.basead.event.AdListener;
import com.torvolia.basead.event.VideoAdListener;
import com.torvolia.basead.render.api.AdObject;
import com.torvolia.basead.render.api.BaseAdAdapter;
import com.torvolia.core.api.IOfferClickHandler;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.lifecycle.BroadcastHelper;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.support.async.AsyncHelper;
import com.torvolia.expressad.advanced.view.AdvancedAd;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.out.AdvancedAdListener;
import com.torvolia.expressad.out.BannerAdListener;
import com.torvolia.expressad.out.SplashAdListener;
import com.torvolia.expressad.out.TemplateBannerView;
import com.torvolia.expressad.reward.video.RewardAd;
import com.torvolia.expressad.reward.player.TURewardVideoActivity;
import com.torvolia.expressad.splash.view.SplashAd;
import com.torvolia.expressad.videocommon.listener.BaseVideoListener;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExpressAdAdapter extends BaseAdAdapter {


    final String tag = "o";

    OfferClickInfo adSetting;
    protected AdLoader loader;

    protected ConcurrentHashMap<String, AdLoader> pendingLoaders;
    Context context;
    AdObject adObject;
    CacheConfig offer;
    public AdListener listener;

    public ExpressAdAdapter(Context context, CacheConfig offer, OfferClickInfo adSetting, AdObject adObj) {
        this.adObject = adObj;
        this.context = context;
        this.offer = offer;
        this.adSetting = adSetting;
        this.loader = new AdLoader(context, offer, adSetting, null);
        loader.setListener(new AdLoader.Listener() {

            @Override
            public boolean shouldOverrideUrl(String url, IOfferClickHandler handler) {
                return false;
            }

            @Override
            public void onAdClick() {
                if (listener != null) {
                    listener.onAdClick(new AdInfo().setClickType(1, 13));
                }

            }

            @Override
            public void onAdStart() {

            }

            @Override
            public void onAdEnd() {

            }

            @Override
            public void onDeeplinkResult(boolean success) {
                if (listener != null) {
                    listener.onDeeplinkCallback(success);
                }
            }

        });
    }


    @Override
    public final void setListener(AdListener listener) {
        this.listener = listener;
    }


    public final void releaseAds() {
        if (this.loader != null) {
            this.loader.release();
            this.loader = null;
        }
        if (this.pendingLoaders != null && pendingLoaders.size() > 0) {
            Iterator itr = pendingLoaders.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry<String, AdLoader> entry = (Map.Entry) itr.next();
                AdLoader a = entry.getValue();
                if (a != null) {
                    a.release();
                    itr.remove();
                }

            }

        }
    }


    @Override
    public final void bindAdListener() {
        if (adObject instanceof AdvancedAd) {
            ((AdvancedAd) adObject).setAdListener(new AdvancedAdListener() {
                @Override
                public void onAdShow() {
                    if (listener != null) {
                        listener.onAdShow(new AdInfo());
                    }
                }

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }


                @Override
                public void onAdReady(AdUnitInfo info) {
                    showAd(info, "");
                }


                @Override
                public void onLoadFailed(String p0) {

                }

                @Override
                public void onAdError() {
                }

                @Override
                public void onClose() {
                }


                @Override
                public void onAdShown() {
                }


            });
        }
    }



    @Override
    public final void bindBannerListener() {
        if (adObject != null && adObject instanceof TemplateBannerView) {
            ((TemplateBannerView) adObject).setBannerAdListener(new BannerAdListener() {
                @Override
                public void onAdShow() {

                    if (listener != null) {
                        listener.onAdShow(new AdInfo());
                    }

                }

                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdError() {

                }

                @Override
                public void onLoadFailed(String p0) {

                }

                @Override
                public void onAdClosed() {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    releaseAds();
                }

                @Override
                public void onAdReady(AdUnitInfo info) {
                    AsyncHelper.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            showAd(info, "");
                        }
                    });
                }

                @Override
                public void onClose() {

                }

                @Override
                public void onAdShown() {

                }
            });
        }
    }



    public final synchronized void showAd(AdUnitInfo setting, String id) {
        showAdWithCallback(setting, id, null);
    }

    public final synchronized void showAdWithCallback(final AdUnitInfo setting, String id, final Runnable callback) {


        try {

            if (this.loader == null) {
                return;
            }


            if (pendingLoaders == null) {
                pendingLoaders = new ConcurrentHashMap<>(2);
            }

            AdLoader loader = pendingLoaders.get(setting.getUnitId());
            if (loader == null) {
                loader = AdLoaderFactory.create(this.loader, setting);
                pendingLoaders.put(setting.getUnitId(), loader);
            }

            if (loader != null) {
                AdRequestParams params = new AdRequestParams(this.offer, id);
                View adView = null;
                if (adObject instanceof AdvancedAd) {
                    adView = ((AdvancedAd) adObject).getView();
                }

                if (adView != null) {
                    params.height = adView.getHeight();
                    params.width = adView.getWidth();

                    try {
                        int[] location = new int[2];
                        adView.getLocationOnScreen(location);
                        params.x = location[0];
                        params.y = location[1];
                    } catch (Throwable e) {
                    }
                    params.clickAreaPercent = 100;
                }

                params.clickConfig = new ClickConfig();

                loader.setListener(new AdLoader.Listener() {
                    @Override
                    public boolean shouldOverrideUrl(String url, IOfferClickHandler handler) {
                        return false;
                    }

                    @Override
                    public void onAdClick() {
                        if (listener != null) {
                            listener.onAdClick(new AdInfo().setClickType(1, 13));
                        }
                        if (callback != null) {
                            callback.run();
                        }
                    }

                    @Override
                    public void onAdStart() {

                    }

                    @Override
                    public void onAdEnd() {

                    }

                    @Override
                    public void onDeeplinkResult(boolean success) {
                        if (listener != null) {
                            listener.onDeeplinkCallback(success);
                        }
                    }

                });

                loader.load(params);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void setOrientation(int orientation) {
        if (adObject instanceof AdvancedAd) {
            ((AdvancedAd) adObject).setOrientation(orientation);
        }
    }


    @Override
    public final boolean showRewardVideo(Activity act, final Map<String, Object> params, final String unitId, final String id) {
        if (adObject instanceof RewardAd) {
            ((RewardAd) adObject).setVideoListener(new BaseVideoListener(params, unitId) {
                boolean playFailed;

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onLoadFailed(String p0) {
                    playFailed = true;
                    if (listener != null) {
                        listener.onShowFailed(ErrorBuilder.build("40002", p0));
                    }
                    adSetting = null;
                }

                @Override
                public void onAdError(String p0) {
                }

                @Override
                public void onAdShown() {
                    playFailed = false;
                    if(listener != null){
                        AdInfo info = new AdInfo();
                        info.type = 9;
                        listener.onAdShow(info);
                    }

                    if (listener != null && listener instanceof VideoAdListener) {
                        ((VideoAdListener) listener).onVideoAdPlayStart();
                    }
                    adSetting = null;

                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onCampaignReady(AdUnitInfo info) {
                    AsyncHelper.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            showAd(info, id);
                        }
                    });

                }

                @Override
                public void onClose(boolean showRewardListener, String placementID, float rate) {
                    super.onClose(showRewardListener, placementID, rate);
                    if (listener != null && listener instanceof VideoAdListener) {
                        if (showRewardListener) {
                            ((VideoAdListener) listener).onRewarded();
                        } else if (playFailed && offer.policy != null && offer.policy.getRewardType() == 1) {
                            ((VideoAdListener) listener).onRewarded();
                        }
                    }

                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    releaseAds();
                }

                @Override
                public void onVideoComplete() {

                    if (listener != null && listener instanceof VideoAdListener) {
                        ((VideoAdListener) listener).onVideoAdPlayEnd();
                    }
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onEndCardShow() {
                }
            });
            ((RewardAd) adObject).show(act, "","", "",offer);
            return true;
        }

        return false;
    }

    @Override
    public final boolean showVideo(Activity activity, final Map<String, Object> params, final String unitId,final String id) {

        if (adObject instanceof RewardAd) {
            ((RewardAd) adObject).setVideoListener(new BaseVideoListener(params, unitId) {

                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onLoadFailed(String p0) {
                    if (listener != null) {
                        listener.onShowFailed(ErrorBuilder.build("40002", p0));
                    }
                    adSetting = null;

                }

                @Override
                public void onAdError(String p0) {
                }

                @Override
                public void onAdShown() {

                    if (listener != null) {
                        listener.onAdShow(new AdInfo());
                    }
                    adSetting = null;
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onCampaignReady(AdUnitInfo info) {
                    AsyncHelper.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            showAdWithCallback(info, id,new Runnable() {
                                @Override
                                public void run() {
                                    try{
                                        if(offer != null){
                                            CacheSetting policy = offer.policy;
                                            if(policy != null && policy.isCloseable()){
                                                Intent intent = new Intent();
                                                intent.setAction(TURewardVideoActivity.ACTION_BASE);
                                                if(offer != null){
                                                    intent.setAction(TURewardVideoActivity.ACTION_BASE + offer.name);
                                                }
                                                BroadcastHelper.getInstance(context).sendBroadcast(intent);
                                            }

                                        }
                                    }catch (Exception e){
                                    }
                                }
                            });
                        }
                    });
                }

                @Override
                public void onClose(boolean showRewardListener, String placementID, float rate) {
                    super.onClose(showRewardListener, placementID, rate);
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    releaseAds();
                }

                @Override
                public void onVideoComplete() {

                    if (listener != null && listener instanceof VideoAdListener) {
                        ((VideoAdListener) listener).onVideoAdPlayEnd();
                    }
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onEndCardShow() {
                }
            });
            ((RewardAd) adObject).show(activity, "","", "",offer);
            return true;
        }

        return false;
    }


    @Override
    public final boolean showSplash(final ViewGroup container, final Map<String, Object> params) {

        if (adObject instanceof SplashAd) {
            final boolean[] closed = {false};
            final boolean[] closeable = {false};

            if(adSetting != null){
                if(adSetting.getCacheSetting()!=null){
                    closeable[0] = adSetting.getCacheSetting().isCloseable();
                }
            }

            ((SplashAd) adObject).setAdListener(new SplashAdListener() {

                @Override
                public void onAdShow() {
                    if(listener != null){
                        listener.onAdShow(new AdInfo());
                    }

                }

                @Override
                public void onAdReady(final AdUnitInfo info) {
                    AsyncHelper.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            if(closeable[0]){
                                showAdWithCallback(info, "",new Runnable() {
                                    @Override
                                    public void run() {
                                        TaskScheduler.getInstance().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((SplashAd) adObject).closeAd();
                                            }
                                        });
                                    }
                                });
                            }else{
                                showAd(info, "");
                            }

                        }
                    });
                }

                @Override
                public void onLoadFailed(String p0) {
                    if (listener != null) {
                        listener.onShowFailed(ErrorBuilder.build("40002", p0));
                    }
                }

                @Override
                public void onClose(int closeType) {

                    closed[0] = true;
                    params.put("close_scene", closeType);
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                    releaseAds();
                }

                @Override
                public void onAdStart() {

                }

                @Override
                public void onAdEnd() {

                }

                @Override
                public void onAdLoaded() {

                }
            });
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(final View v) {
                }

                @Override
                public void onViewDetachedFromWindow(final View v) {
                    if (!closed[0]) {
                        try {
                            params.put("close_scene", 3);
                            if (listener != null) {
                                listener.onAdClosed();
                            }
                            releaseAds();
                        } catch (Throwable e) {

                        }
                    }
                }
            });

            ((SplashAd) adObject).show(container);
            return true;
        }
        return false;
    }


    @Override
    public final boolean isReady() {
        return adObject != null && adObject.isReady();
    }


    @Override
    public final int getStatus() {
        if (adObject instanceof AdvancedAd) {
            return ((AdvancedAd) adObject).getStatus();
        }
        return 0;
    }

    @Override
    public final void setStatus(int status) {
        if (adObject instanceof AdvancedAd) {
            ((AdvancedAd) adObject).setStatus(status);
        }
    }

    @Override
    public final void setSkipTime(int skipTime) {
        if (adObject instanceof AdvancedAd) {
            ((AdvancedAd) adObject).setSkipTime(skipTime);
        }
    }

    @Override
    public final void setSize(int width, int height) {
        if (adObject instanceof AdvancedAd) {
            ((AdvancedAd) adObject).setSize(width, height);
        }
    }


    @Override
    public final View getAdView() {
        if (adObject instanceof AdvancedAd) {
            return ((AdvancedAd) adObject).getView();
        }
        return null;
    }


    @Override
    public final void onPause() {
        if (adObject instanceof AdvancedAd) {
            ((AdvancedAd) adObject).pause(3);
        }
    }


    @Override
    public final void onResume() {
        if (adObject instanceof AdvancedAd) {
            ((AdvancedAd) adObject).resume(3);
        }
    }

    @Override
    public final void destroy() {
        if (adObject instanceof TemplateBannerView) {
            ((TemplateBannerView) adObject).release();
            adObject = null;
        }
        if (adObject != null && adObject instanceof SplashAd) {
            ((SplashAd) adObject).release();
        }
        if (adObject != null && adObject instanceof AdvancedAd) {
            ((AdvancedAd) adObject).release();
        }
        this.listener = null;

    }


    @Override
    public final View getTemplateView() {
        if (adObject != null && adObject instanceof TemplateBannerView) {
            return (TemplateBannerView)adObject;
        }
        return null;
    }
}
