package com.torvolia.expressad.adapter;

import android.text.TextUtils;

import com.torvolia.basead.render.api.AdLoadCallback;
import com.torvolia.core.common.bidding.BidResult;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.expressad.advanced.view.AdvancedAd;
import com.torvolia.expressad.foundation.settings.AdStateCallback;

final class AdCreateTask implements Runnable {

    final AdLoadCallback callback;
    final CacheConfig config;
    final BidResult bidResult;
    final AdStateCallback stateCallback;
    final AdLoaderFactory factory;

    public AdCreateTask(AdLoaderFactory cache, BidResult bidResult, CacheConfig config,
                        AdLoadCallback callback, AdStateCallback finishCallBack) {
        this.factory = cache;
        this.bidResult = bidResult;
        this.config = config;
        this.callback = callback;
        this.stateCallback = finishCallBack;
    }


    @Override
    public final void run() {
        String html = TextUtils.isEmpty(bidResult.getUrl()) ? config.url : bidResult.getUrl();
        AdvancedAd view = new AdvancedAd("", html, TaskScheduler.getInstance().getContext());

        view.setAdListener(new AdCreateTaskCallback(this));

        if(callback !=null){
            callback.onLoaded(view);// cache callback
        }

        factory.adCache.put(config.title + config.key, view);// real cache

        view.setStateCallback(this.stateCallback);

    }


}
