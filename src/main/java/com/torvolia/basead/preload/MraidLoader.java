/*
 * Drives the preload of one ad offer through numbered steps reported to a step tracker: step 1
 * when required images and video reach their cache levels, step 2 for MRAID content, step 3 when
 * the image size is known and step 4 after video metadata is read. load() picks which steps apply
 * and sets the tracker's step count. It then starts resource downloads whose progress and failures
 * come back through PreloadCallbackHub into onProgress and onResult. The pending URL list is
 * shared by those callbacks and loadResources under the loader's own lock. Errors, the timeout
 * included, reach the tracker through notifyError, and MraidCallback forwards the tracker's
 * outcome to the LoadListener, then unregisters from the hub and cancels the timeout.
 */
package com.torvolia.basead.preload;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.torvolia.basead.error.AdError;
import com.torvolia.basead.error.AdError2;
import com.torvolia.basead.error.ErrorBuilder;
import com.torvolia.basead.loader.AdFormatUtil;
import com.torvolia.basead.mraid.MraidHelper;
import com.torvolia.basead.mraid.MraidWebView;
import com.torvolia.core.cache.CacheAware;
import com.torvolia.core.cache.CacheAwareManager;
import com.torvolia.core.common.bidding.BidOfferInfo;
import com.torvolia.core.common.bidding.CacheConfig;
import com.torvolia.core.common.bidding.CacheSetting;
import com.torvolia.core.common.bidding.OfferClickInfo;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.res.ImageLoader;
import com.torvolia.core.common.res.ImageRequest2;
import com.torvolia.core.common.res.ResourceStorage;
import com.torvolia.core.common.support.CacheKeyUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MraidLoader implements PreloadCallbackHub.PreloadCallback{
    public static final String TAG = "n";
    private final int stateReady;
    private final int stateWaiting;
    private final int stateLoading;
    private final int stateDone;
    /**
     * Request-side cache configuration; its policy object is also kept as loadState, so both names
     * reach the same settings.
     */
    CacheConfig request;
    CacheSetting loadState;
    OfferClickInfo adInfo;
    private String requestId;
    /**
     * URLs still awaited before step 1 can finish; created by loadResources and shrunk by
     * onProgress and onResult while holding this loader's lock.
     */
    private List<String> pendingUrls;
    /**
     * Fires after the policy's timeout and reports error 20001 through dispatchError; release()
     * cancels it.
     */
    com.torvolia.core.common.timer.TimeoutTask timeoutTask;
    private String unitId;
    private boolean cacheFirst;
    /**
     * Set by notifyError; volatile so load() sees the flag whichever thread wrote it.
     */
    private volatile boolean failed;
    private MraidWebView mraidWebView;
    /**
     * True when the image size must be fetched, which adds step 3 to the count.
     */
    private boolean needsDownload;
    /**
     * True when video metadata must be read, which adds step 4 to the count.
     */
    private boolean needsMetadata;
    /**
     * Guards step 1 so size and metadata work starts only once even if step 1 is reached more than
     * once.
     */
    private boolean completed;
    private com.torvolia.basead.loader.step.StepTracker<Void, AdError2> callback;
    /**
     * Taken from the policy in the constructor and passed to the timeout scheduler.
     */
    private int timeout;
    private LoadListener listener;

    /**
     * Needs adInfo and the step tracker; without them error -9999 is reported and nothing starts.
     */
    public final void load(LoadListener loadListener){
        if (this.adInfo==null || this.callback==null){
            notifyError(ErrorBuilder.create("-9999", "mraid params error!"));
            return;
        }
        this.requestId = adInfo.getRequestId();
        this.listener = loadListener;
        // Image preloading is fire-and-forget and never adds to the tracked steps.
        preloadImages();
        // The timeout starts before any step work, so slow resources and slow content loading both
        // count against it.
        com.torvolia.core.common.timer.TimeoutScheduler.getInstance().schedule(this.timeoutTask, this.timeout, false);
        if (adInfo.isMraid()){
            failed = false;
            if (loadState!=null) {
                // The strategy is compared as text; only strategies "1" and "3" make an MRAID ad
                // wait for its resources as step 1 before its content.
                String strategy = String.valueOf(this.loadState.getResourceStrategy());
                boolean onlyCacheResource = strategy.equals("1") || strategy.equals("3");
                // One step for the content alone, two when the resources of step 1 are also
                // awaited.
                callback.setTotalSteps(1);
                if(onlyCacheResource){
                    callback.setTotalSteps(2);
                    loadResources();
                }

                if (failed){//A failure while loading the resources ends the loading early.
                    return;
                }

                // When creative loading is off, loadMraidContent reports step 2 at once without
                // posting a LoadTask.
                boolean loadCreative = loadState.isLoadCreative();
                loadMraidContent(loadCreative);
            }
            return;

        }else {
            // Non-MRAID ads always count step 1, plus step 3 when the image size must be fetched
            // and step 4 when video metadata is read; an image ad needing its size gives 1 + 1 + 0
            // = 2 steps.
            needsDownload = shouldLoadUrl();
            int step = (needsDownload ? 2 : 1);

            needsMetadata = canPreloadVideo();
            step += (needsMetadata ? 1 : 0);

            callback.setTotalSteps(step);

            loadResources();
        }
    }

    /**
     * Receives the outcome that MraidCallback forwards.
     */
    public interface LoadListener {
        void onSuccess();

        void onFailure(AdError2 error);
    }

    /**
     * These static accessors give MraidCallback and other classes in this package, such as
     * LoadTaskCallback, access to private members.
     */
    public static LoadListener getListener(MraidLoader loader) {
        return loader.listener;
    }

    public static String getRequestId(MraidLoader loader) {
        return loader.requestId;
    }

    public static MraidWebView getMraidWebView(MraidLoader loader) {
        return loader.mraidWebView;
    }

    public static MraidWebView setMraidWebView(MraidLoader loader, MraidWebView webView) {
        loader.mraidWebView = webView;
        return webView;
    }

    /**
     * Used by LoadTaskCallback to report step 2 once the creative has loaded.
     */
    public static void dispatchStep(MraidLoader loader, int step) {
        loader.finishStep(step);
    }

    public static void dispatchError(MraidLoader loader, AdError2 error) {
        loader.notifyError(error);
    }

    public static void fetchImageSize(MraidLoader loader, String imgurl) {
        loader.loadImageSize(imgurl);
    }

    /**
     * Starts a MaterialLoadTask for each extra URL from collectUrls that is not yet a cached
     * image; these are not added to pendingUrls, so step 1 never waits for them.
     */
    private void downloadAll(){
        List<String> extraUrls = adInfo.collectUrls(loadState);
        extraUrls.size();
        for (int i=0;i< extraUrls.size();i++) {
            String url = extraUrls.get(i);
            if (!PreloadManager.isCachedImage(url)){
                new MaterialLoadTask(unitId, cacheFirst, adInfo, url).start();
            }
        }
    }

    /**
     * Schedules the same timeout task with the same delay as load().
     */
    private void scheduleTimeout() {
        com.torvolia.core.common.timer.TimeoutScheduler.getInstance().schedule(this.timeoutTask, this.timeout, false);
    }

    /**
     * Runs only with a request and policy; the image lists, extra image and template are requested
     * without waiting, and none affects the steps.
     */
    private void preloadImages() {
        CacheConfig request = this.request;
        if (request != null && request.policy != null) {
            Context context = TaskScheduler.getInstance().getContext();
            // Images are requested at half of the shorter screen side
            int size = 0;
            // For a 1080 by 2340 screen this gives 540; if reading the display fails the size
            // stays 0.
            try {
                size = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                        context.getResources().getDisplayMetrics().heightPixels) / 2;
            } catch (Throwable e) {}
            // List preloading runs only when request.height is "1", the ad is not a video and
            // skipImagePreload is not 1.
            if (String.valueOf(this.request.height).equals("1") && !adInfo.isVideoAd()
                    && this.request.policy.getSkipImagePreload() != 1) {
                CacheAware cacheAware = CacheAwareManager.getInstance(context).get(TaskScheduler.getInstance().getAppId());
                int format = this.request.policy.getPreloadFormat();
                List<String> urls;
                // preloadFormat 2, 3 and 5 pick the first, second and third list of the app's
                // CacheAware entry; any other value leaves the list null and nothing is preloaded.
                if (format != 2) {
                    if (format != 3) {
                        if (format != 5) {
                            urls = null;
                        } else {
                            urls = cacheAware.getListThree();
                        }
                    } else {
                        urls = cacheAware.getListTwo();
                    }
                } else {
                    urls = cacheAware.getListOne();
                }
                if (urls != null && urls.size() > 0) {
                    for (String url : urls) {
                        // Empty entries and URLs already cached at type 3 are skipped.
                        if (!TextUtils.isEmpty(url) && !PreloadManager.isCached(url, 3)) {
                            ImageLoader.getInstance(context)
                                    .load(new ImageRequest2(3, url), size, size, null);
                        }
                    }
                }
            }
            if (this.request.policy.getExtraImagePreload() == 1 && !TextUtils.isEmpty(this.request.policy.getExtraImageUrl())) {
                ImageLoader.getInstance(context)
                        .load(new ImageRequest2(3, this.request.policy.getExtraImageUrl()), size, size, null);
            }
            // The template is downloaded only for template type 4, and only when its URL-derived
            // key is not already in resource storage under type 3.
            if (this.request.policy.getTemplateType() == 4 && !TextUtils.isEmpty(this.request.policy.getTemplateUrl())
                    && !ResourceStorage.getInstance(context).contains(3, CacheKeyUtil.buildKey(this.request.policy.getTemplateUrl()))) {
                this.request.policy.getTemplateUrl();
                new TemplateDownloadTask(this.request.policy.getTemplateUrl()).start();
            }
        }
    }

    /**
     * cacheConfig and its policy must be non-null, because the timeout is read from the policy
     * here.
     */
    public MraidLoader(String unitId, boolean cacheFirst, OfferClickInfo mraidAdInfo, CacheConfig cacheConfig) {
        this.stateReady = 1;
        this.stateWaiting = 2;
        this.stateLoading = 3;
        this.stateDone = 4;

        // On expiry reports error 20001 through the same path as any other error.
        this.timeoutTask = new com.torvolia.core.common.timer.TimeoutTask(){

            @Override
            public void run() {
                AdError2 error = ErrorBuilder.create("20001", "Load timeout!");
                dispatchError(MraidLoader.this, error);
            }
        };

        this.completed = false;
        this.needsDownload = false;
        this.needsMetadata = false;

        this.unitId = unitId;
        this.cacheFirst = cacheFirst;
        this.adInfo = mraidAdInfo;
        this.request = cacheConfig;
        this.timeout = (this.loadState = cacheConfig.policy).getTimeout();
        // MraidCallback is the tracker's listener, so whatever outcome the tracker reports goes to
        // the LoadListener and then to release().
        this.callback = new CallbackHolder();
        this.callback.setListener(new MraidCallback());
    }

    @Override
    public final void onProgress(String url, int loadedLevel) {
        pendingUrls.size();
        // Locks the loader so updates cannot interleave with loadResources filling the same list.
        synchronized(MraidLoader.this) {
            PreloadManager.updateLoadedLevel(url, loadedLevel);
            if (pendingUrls != null && pendingUrls.contains(url)) {
                //Determine the loading status
                if (adInfo.isVideoUrl(url)){
                    // A video counts as loaded only at the policy's cache level; with level 30,
                    // progress 20 keeps it pending and progress 30 removes it.
                    int needStr = this.loadState.getVideoCacheLevel();
                    if (needStr>loadedLevel){
                        return;
                    }
                }
                pendingUrls.remove(url);
                if (adInfo.isVideoUrl(url)){
                    // ResourceRecorder.record runs each time a pending video reaches its level.
                    ResourceRecorder.record(adInfo, loadState);
                }
                if (pendingUrls.size() == 0) {
                    finishStep(1);
                }else{
                    // In image-with-video formats a finished video also drops the cover image, so
                    // step 1 does not wait for it; with strategy "2" that image is the one from
                    // getImageUrlFor.
                    if (AdFormatUtil.hasImageWithVideo(adInfo, request)){
                        String img = adInfo.getImageUrl();
                        if (TextUtils.equals(String.valueOf(request.policy.getResourceStrategy()), "2")){
                            img = adInfo.getImageUrlFor(loadState);
                        }
                        if (adInfo.isVideoUrl(url)){
                            if (!TextUtils.isEmpty(img)) {
                                pendingUrls.remove(img);
                                if (pendingUrls.size() == 0) {
                                    finishStep(1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onResult(String url, AdError result) {
        AdError2 error = (AdError2) result;
        pendingUrls.size();
        error.getErrorMessage();
        synchronized(MraidLoader.this) {
            int action = -1;
            PreloadManager.updateLoadedLevel(url, -1);
            if (pendingUrls != null) {
                pendingUrls.remove(url);
            }
            if (adInfo.isVideoUrl(url)){
                if (AdFormatUtil.hasImageWithVideo(adInfo, request)){
                    // Video failures in image-with-video formats are also tracked with their error
                    // message.
                    com.torvolia.core.common.tracking.LoadTracker.trackResourceError(request, adInfo, 1, error.getErrorMessage());
                }
            }
            // Strategies "1" and "3" report at once, "0" ignores errors, and "2" and "4" tolerate
            // only a failed video or ad image as checked below; any other value leaves action -1,
            // so the URL is only removed.
            switch (String.valueOf(request.policy.getResourceStrategy())) {
                case "0": // Ignore all errors
                    action = 2; 
                    break;
                case "1": // Fail on any error
                    action = 0; 
                    break;
                case "2":
                    action = 4; 
                    break;
                case "3":
                    action = 1; 
                    break;
                case "4":
                    action = 3; 
                    break;
            }

            switch (action) {
                case 0:
                case 1:
                    notifyError(error);
                    break;
                case 2: // Ignore all errors
                    // An ignored error still finishes step 1 once nothing else is pending.
                    if (pendingUrls == null || pendingUrls.size() == 0) {
                        finishStep(1);
                    }
                    break;
                case 3:
                case 4:
                    // With strategy "2" the image URL to compare against comes from
                    // getImageUrlFor, else from getImageUrl.
                    String img = adInfo.getImageUrl();
                    if (TextUtils.equals(String.valueOf(request.policy.getResourceStrategy()), "2")){
                        img = adInfo.getImageUrlFor(loadState);
                    }
                    if (!adInfo.isVideoUrl(url)){
                        if (!TextUtils.isEmpty(img) && TextUtils.equals(img, url)){
                            //The failed url is the image itself, keep going
                        }else{
                            notifyError(error);
                            return;
                        }
                    }
                    if (TextUtils.isEmpty(img)){//No image url to check against
                        notifyError(error);
                        return;
                    }

                    if (adInfo.isVideoUrl(url)){//A failed video with nothing left pending still completes the step

                        if (pendingUrls.size() == 0) {
                            finishStep(1);
                            return;
                        }
                    }

                    //Keep waiting while the video or image url is still pending.
                    if (pendingUrls != null && (pendingUrls.contains(adInfo.getVideoUrl()) || pendingUrls.contains(adInfo.getImageUrl()))){
                        
                    }else{
                        // Neither the video nor the image is still pending, so nothing can finish
                        // step 1 and the failure is reported.
                        notifyError(error);
                        
                    }
                    break;
            }
        }
    }

    /**
     * Sets failed, which load() checks after loadResources, and passes the error to the step
     * tracker if one exists.
     */
    private void notifyError(AdError2 error) {
        error.getErrorMessage();
        failed = true;
        if (callback != null) {
            callback.onError(error);
        }
    }

    /**
     * Reports a finished step to the tracker; reaching step 1 for the first time also starts size
     * resolution and metadata extraction.
     */
    private void finishStep(int currentState){
        boolean needsDownload = this.needsDownload;
        switch (currentState){
            case 1: // all required resources are ready
                // Repeated step 1 reports do not restart the size and metadata work, though each
                // still reaches the tracker.
                if (!completed){
                    completed = true;
                    if (needsDownload) {
                        // resolveSize and extractVideoMetadata may report step 3 or 4
                        // synchronously, before step 1 itself reaches the tracker below.
                        resolveSize();
                    }
                    if (needsMetadata) {
                        extractVideoMetadata();
                    }
                }
                break;
        }
        if (callback!=null){
            callback.onStepDone(currentState);
        }
    }

    /**
     * Builds the list of required URLs not yet cached, starts their downloads and lets onProgress
     * and onResult empty it; if nothing is missing, step 1 is reported at once.
     */
    private void loadResources() {
        List<String> mats = adInfo.checkRequiredUrls(loadState);
        // A null list means required resources are missing from the offer, reported as error 30003
        // with the missing fields.
        if (mats==null){
            notifyError(ErrorBuilder.create("30003",
                    "Incomplete resource allocation! MissResource: ".concat(String.valueOf(adInfo.getMissingFields()))));
            return;
        }

        int totalCount = mats.size();
        if (totalCount==0){
            downloadAll();
            finishStep(1);
            return;
        }
        pendingUrls = new ArrayList(totalCount);
        for (int i = 0; i<totalCount;i++) {
            String img = mats.get(i);
            if (!TextUtils.isEmpty(img) ) {
                if (adInfo.isVideoUrl(img)) {//video
                    // A video stays pending only while its cache is below the policy's level;
                    // duplicates are skipped for videos and images alike.
                    if (!PreloadManager.isLevelCached(adInfo, loadState)){//Not enough cache
                        if (!pendingUrls.contains(img)) {
                            this.loadState.getVideoCacheLevel();
                            pendingUrls.add(img);
                        }
                    }
                }else{//image
                    if (!PreloadManager.isCachedImage(img)) {
                        if (!pendingUrls.contains(img)) {
                            pendingUrls.add(img);
                        }
                    }
                }
            }
        }

        // In image-with-video formats, a video already cached at its level means its cover image
        // is not awaited.
        if (AdFormatUtil.hasImageWithVideo(adInfo, request)){
            if (adInfo.isVideoAd()){
                if (PreloadManager.isLevelCached(adInfo, loadState)){
                    String img = adInfo.getImageUrl();
                    if (!TextUtils.isEmpty(img)){
                        pendingUrls.remove(img);
                    }
                }
            }
        }

        int pendingSize = pendingUrls.size();
        if (pendingSize==0){
            downloadAll();
            finishStep(1);
            return;
        }

        // Registration and task starts happen under the lock, so the listener is in place before
        // any download begins and callbacks from other threads wait for the loop.
        synchronized(MraidLoader.this) {
            PreloadCallbackHub.getInstance().addListener(this);

            // The loop walks a copy of the first pendingSize entries, so removals from pendingUrls
            // during the loop do not shift the indexes.
            ArrayList<String> pendingCopy = new ArrayList<>(pendingUrls);
            for (int i = 0; i < pendingSize; i++) {
                String mat = pendingCopy.get(i);
                boolean isVideo = adInfo.isVideoUrl(mat);
                int startLevel = this.loadState.getVideoCacheLevel();

                if (isVideo) {
                    // A video cached to its level meanwhile is reported as progress at that level,
                    // which lets onProgress remove it; otherwise a PreloadTask downloads it.
                    if (PreloadManager.isLevelCached(adInfo, loadState)) {
                        PreloadCallbackHub.getInstance().notifyProgress(mat, startLevel);
                    }else{
                        new PreloadTask(unitId, adInfo, loadState, request).start();
                    }
                } else {
                    if (!PreloadManager.isFullyLoaded(mat)) {
                        // Images already cached are reported at level 100; others start at 0 and
                        // get a MaterialLoadTask.
                        if (PreloadManager.isCachedImage(mat)){
                            PreloadManager.updateLoadedLevel(mat, 100);
                            PreloadCallbackHub.getInstance().notifyProgress(mat, 100);
                        }else{
                            PreloadManager.updateLoadedLevel(mat, 0);
                            new MaterialLoadTask(unitId, cacheFirst, adInfo, mat).start();
                        }
                    }
                }

            }
        }
        // Extra, non-required URLs start after the required ones.
        downloadAll();
    }

    /**
     * An empty MRAID HTML or URL is error 30003; otherwise step 2 is reported directly, or later
     * through LoadTaskCallback once the posted LoadTask reports back.
     */
    private void loadMraidContent(final boolean loadCreative){
        String htmlCreative = MraidHelper.getContent(request, adInfo);
        if (TextUtils.isEmpty(htmlCreative)){
            notifyError(ErrorBuilder.create("30003", "Incomplete resource allocation! Mraid Html or url is empty."));
            return;
        }
        if (!loadCreative){
            finishStep(2);
            return;
        }
        // The task is posted to TaskScheduler with a key built from the request and the offer.
        final String key = PreloadManager.buildKey(request, adInfo);
        TaskScheduler.getInstance().post(new LoadTask(this, key, htmlCreative));
    }

    /**
     * Metadata extraction applies only to video ads with request.height "0", no bid payload and
     * preprocessing enabled.
     */
    private boolean canPreloadVideo() {
        if (!adInfo.isVideoAd()) return false;
        if (!String.valueOf(request.height).equals("0")) return false;
        if (adInfo instanceof BidOfferInfo){
            if (!TextUtils.isEmpty(((BidOfferInfo) adInfo).getBidPayload())){
                return false;
            }
        }
        if (request.disablePreprocess) return false;
        PreloadManager.isLevelCached(adInfo, loadState);
        return true;
    }

    /**
     * If either image dimension is already above 0, step 3 is reported at once; otherwise the size
     * is fetched on a TaskRunner thread and step 3 follows even when the fetch fails.
     */
    private void resolveSize(){
        if (adInfo.getImageWidth() > 0 || adInfo.getImageHeight() > 0){
            adInfo.getImageWidth();
            adInfo.getImageHeight();
            finishStep(3);
            return;
        }
        com.torvolia.core.common.support.thread.TaskRunner.getInstance().execute(new Runnable() {

            @Override
            public void run() {
                String url = adInfo.getImageUrl();
                String key = com.torvolia.core.common.tracking.LoadTimeRecorder.getInstance().buildKey(request);
                // Timings around the fetch go into this request's LoadTimeRecorder record before
                // the size is reported.
                com.torvolia.core.common.tracking.LoadTimeRecorder.getInstance().getRecord(key).imageSizeStart = System.currentTimeMillis();
                loadImageSize(url);
                com.torvolia.core.common.tracking.LoadTimeRecorder.getInstance().getRecord(key).imageSizeEnd = System.currentTimeMillis();

                int width = adInfo.getImageWidth();
                int height = adInfo.getImageHeight();
                com.torvolia.core.common.tracking.LoadTimeRecorder.getInstance().getRecord(key).reportImageSize();
                finishStep(3);
            }
        }, 4);
    }

    /**
     * Reads only enough of the image to learn its size, allowing 2 s to connect and 5 s per read,
     * and stores the size on adInfo, 0 on any failure.
     */
    private void loadImageSize(String imgurl){
        int width = 0;
        int height = 0;
        InputStream is = null;
        try{
            URL url = new URL(imgurl);
            URLConnection urlConnection = url.openConnection();
            urlConnection.setConnectTimeout(2000);
            urlConnection.setReadTimeout(5000);
            is = urlConnection.getInputStream();

            // Only the bounds are decoded to read the size
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            // When decoding fails BitmapFactory leaves outWidth and outHeight at -1, which the
            // checks below turn into 0.
            width = options.outWidth;
            height = options.outHeight;
        }catch (Throwable e){
            
            e.getMessage();
            e.printStackTrace();
        }finally{
            if(is != null){
                try{
                    is.close();
                }catch (IOException e){
                    
                    e.printStackTrace();
                }

            }
        }
        if (width<0){
            width = 0;
        }
        if (height<0){
            height = 0;
        }
        // Values are stored even when 0, so resolveSize always has a result to report.
        adInfo.setImageWidth(width);
        adInfo.setImageHeight(height);
    }

    /**
     * Called by MraidCallback after the outcome is forwarded.
     */
    public static void unregister(MraidLoader loader){
        loader.release();
    }

    /**
     * Stops hub callbacks to this loader and cancels the pending timeout.
     */
    private void release(){
        PreloadCallbackHub.getInstance().removeListener(this);
        com.torvolia.core.common.timer.TimeoutScheduler.getInstance().cancel(timeoutTask);
    }

    /**
     * Reports step 4 on every path: at once when the video is not cached to its level or both
     * dimensions are known, otherwise after reading width, height and duration from the cached
     * file.
     */
    private void extractVideoMetadata(){
        if (!PreloadManager.isLevelCached(adInfo, loadState)){
            finishStep(4);
            return;
        }
        if (adInfo.getVideoWidth()>0 && adInfo.getVideoHeight()>0){
            adInfo.getVideoWidth();
            adInfo.getVideoHeight();
            finishStep(4);
            return;
        }
        final String key = com.torvolia.core.common.tracking.LoadTimeRecorder.getInstance().buildKey(request);
        com.torvolia.core.common.tracking.LoadTimeRecorder.getInstance().getRecord(key).videoMetaStart = System.currentTimeMillis();
        com.torvolia.core.common.support.thread.TaskRunner.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // A fresh pool of two threads runs the read, so this thread can stop waiting after
                // a time limit.
                ExecutorService executorService = Executors.newFixedThreadPool(2);
                final boolean[] done = new boolean[1];
                executorService.submit(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            ResourceStorage manager = ResourceStorage.getInstance(TaskScheduler.getInstance().getContext());
                            // The file is looked up under storage type 4 with a key built from the
                            // video URL; a missing file skips the read but still signals done.
                            String filePath = manager.getFilePath(4, CacheKeyUtil.buildKey(adInfo.getVideoUrl()));
                            File tmp = new File(filePath);
                            if (tmp.exists()){
                                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                                String localVideoWidth;
                                String localVideoHeight;
                                String duration;
                                try {
                                    mmr.setDataSource(filePath);
                                    localVideoWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                                    localVideoHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                                    duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                } finally {
                                    mmr.release();
                                }
                                // Missing metadata makes the parse throw, and the catch below then
                                // signals done without updating adInfo.
                                adInfo.setVideoWidth(Integer.parseInt(localVideoWidth));
                                adInfo.setVideoHeight(Integer.parseInt(localVideoHeight));
                                adInfo.setVideoDuration(Long.parseLong(duration));

                                String key = com.torvolia.core.common.tracking.LoadTimeRecorder.getInstance().buildKey(request);
                                com.torvolia.core.common.tracking.LoadTimeRecorder.getInstance().getRecord(key).videoMetaEnd = System.currentTimeMillis();
                                com.torvolia.core.common.tracking.LoadTimeRecorder.getInstance().getRecord(key).reportVideoMeta();
                            }
                            // done is set under the pool's monitor so the waiting thread sees it
                            // and wakes.
                            synchronized(executorService) {
                                done[0] = true;
                                executorService.notifyAll();
                            }
                        }catch (Throwable e){
                            synchronized(executorService) {
                                done[0] = true;
                                executorService.notifyAll();
                            }
                            return;
                        }
                    }
                });
                try {
                    // Wait at most two seconds for the metadata
                    synchronized (executorService) {
                        // Checking done first covers a read that finished before the wait began,
                        // which would otherwise wait the full 2000 ms.
                        if (!done[0]) {
                            executorService.wait(2000);
                        }
                    }
                    // shutdownNow interrupts a read still running after the wait, and step 4 is
                    // reported either way.
                    executorService.shutdownNow();
                    finishStep(4);
                }catch (Throwable e){
                    finishStep(4);
                }
            }
        }, 2);

    }

    /**
     * Size resolution needs the request enabled, request.height "0", no bid payload, preprocessing
     * allowed and a non-empty image URL.
     */
    private boolean shouldLoadUrl(){
        if (!request.enabled){
            return false;
        }
        if (!String.valueOf(request.height).equals("0")){
            return false;
        }
        if (adInfo instanceof BidOfferInfo){
            if (!TextUtils.isEmpty(((BidOfferInfo) adInfo).getBidPayload())){
                return false;
            }
        }
        if (request.disablePreprocess){
            return false;
        }
        if (!TextUtils.isEmpty(adInfo.getImageUrl())){
            return true;
        }
        return false;
    }

    /**
     * Tracker listener that forwards success or failure to the LoadListener, if set, and then
     * releases the loader.
     */
    public final class MraidCallback implements com.torvolia.basead.loader.step.StepListener{

        /**
         * Same forwarding as onSuccess, reading the listener through the static accessor.
         */
        private void handleSuccess() {
            if (getListener(MraidLoader.this) != null){
                getRequestId(MraidLoader.this);
                getListener(MraidLoader.this).onSuccess();
            }
            unregister(MraidLoader.this);
        }

        private void handleFailure(AdError2 error) {
            if (getListener(MraidLoader.this) != null){
                getRequestId(MraidLoader.this);
                getListener(MraidLoader.this).onFailure(error);
            }
            unregister(MraidLoader.this);
        }

        @Override
        public final void onSuccess() {
            if (listener!= null){
                getRequestId(MraidLoader.this);
                listener.onSuccess();
            }
            unregister(MraidLoader.this);
        }

        @Override
        public final void onFailure(Object error) {
            // The tracker's error object is cast to AdError2, so it must be one.
            AdError2 error2 = (AdError2)error;
            if (listener!= null){
                getRequestId(MraidLoader.this);
                listener.onFailure(error2);
            }
            unregister(MraidLoader.this);
        }
    }
}
