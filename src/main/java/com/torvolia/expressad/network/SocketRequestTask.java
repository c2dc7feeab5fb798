/*
 * Runs as a background task that resolves an ad URL by fetching it and following up to ten
 * redirects, then reports the outcome or passes it to ResponseDispatcher. doWork calls
 * followRedirects, which picks a TCP or HTTP fetcher per hop, stores the last FetchResult in the
 * response field and builds the model that becomes result. A stopped task or a model that is not
 * enabled goes straight to the callback. Otherwise handleResponse may start a dispatcher and block
 * on completionSemaphore until socketListener's finish releases it. The listener callbacks and
 * doWork share the result field.
 */
package com.torvolia.expressad.network;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.torvolia.expressad.foundation.on.task.BaseTask;
import com.torvolia.expressad.foundation.setup.AdUrlChecker;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.model.AdResponseModel;
import com.torvolia.expressad.model.FetchResult;
import com.torvolia.expressad.model.RequestConfig;
import com.torvolia.expressad.rewardcache.SettingsData;
import com.torvolia.expressad.network.tracking.Tracker;

import java.net.URI;
import java.util.concurrent.Semaphore;

public final class SocketRequestTask extends BaseTask {

    /**
     * Stored through setCount on error results to record which client produced the response; every
     * URL not starting with "tcp" is labelled TYPE_HTTP.
     */
    public static final int TYPE_HTTP = 1;
    public static final int TYPE_HTTPS = 2;
    public static final int TYPE_TCP = 3;

    private static final String TAG = "SocketRequestTask";
    /**
     * Caps fetches per doWork; a chain still redirecting after ten hops returns the model as left
     * by the last 3xx step.
     */
    private static final int MAX_REDIRECTS = 10;

    private Context context;
    private String url;
    private String unitId;
    private String adId;
    private AdUnitInfo decryptor;
    private boolean useTcp;
    private boolean useSecure;
    private int connectType;
    private boolean appendParams;
    /**
     * Replaced by followRedirects' return in doWork, then updated by applyCheck and the listener
     * callbacks while dispatch runs.
     */
    private AdResponseModel result;
    /**
     * Holds the last fetch of the redirect chain, or null if that fetch returned nothing.
     */
    private FetchResult response;
    private ResultCallback listener2;
    private FetchListener state2;
    /**
     * Zero permits, so the first acquire waits for a release from wakeUp.
     */
    private final Semaphore completionSemaphore = new Semaphore(0);

    /**
     * Each callback reclassifies result through checkResult. onSuccess and onDetails always
     * finish, while onUrlCheck and onRedirect finish only when applyCheck accepts the URL, and
     * their return value reports that.
     */
    private final SocketDispatcher.Listener socketListener =
            new SocketDispatcher.Listener() {

                @Override
                public final boolean onUrlCheck(String dispatched) {
                    boolean valid =
                            checkResult(
                                    SocketRequestTask.this,
                                    dispatched);
                    if (valid) {
                        finish();
                    }
                    return valid;
                }

                @Override
                public final void onSuccess(
                        String dispatched, String content) {
                    checkResult(
                            SocketRequestTask.this,
                            dispatched);
                    // Set after classification, so the dispatcher's body replaces whatever url the
                    // model held.
                    result.setUrl(content);
                    finish();
                }

                @Override
                public final void onDetails(
                        String dispatched,
                        String summary,
                        String content) {
                    // Only non-empty values overwrite, so an earlier summary or body survives
                    // empty updates.
                    if (!TextUtils.isEmpty(summary)) {
                        result.setSummary(summary);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        result.setUrl(content);
                    }
                    checkResult(
                            SocketRequestTask.this,
                            dispatched);
                    finish();
                }

                @Override
                public final boolean onRedirect(String url) {
                    boolean hit =
                            checkResult(
                                    SocketRequestTask.this,
                                    url);
                    if (hit) {
                        finish();
                    }
                    return hit;
                }

                // Always false, so the dispatcher is never told to stop from here.
                @Override
                public final boolean isCancelled() {
                    return false;
                }

                private void finish() {
                    // Locks the anonymous listener, so finish calls run one at a time. Each call
                    // releases one permit, so more than one finish leaves extra permits behind.
                    synchronized (this) {
                        result.setHidden(true);
                        if (listener2 != null) {
                            listener2.onResult(result);
                        }
                        wakeUp(SocketRequestTask.this);
                    }
                }
            };

    // ---------- 构造函数 ----------

    public SocketRequestTask(RequestConfig config) {
        // The fields are filled from config getters whose names differ from the fields; the
        // boolean flags are passed on as they are to the fetchers and Tracker.
        context = config.getContext();
        url = config.getAppId();
        unitId = config.getPlacementId();
        adId = config.getPackageName();
        decryptor = config.getAdUnit();
        useTcp = config.isDebugMode();
        useSecure = config.isTestMode();
        connectType = config.getMode();
        appendParams = config.isLogEnabled();
    }

    // ---------- 公开接口 ----------

    @Override
    public final void doWork() {
        // The seeded model is replaced by the return of followRedirects, which does not read
        // result.
        result = new AdResponseModel();
        result.setTitle(url);
        AdResponseModel redirectResult = followRedirects(url);
        result = redirectResult;
        if (redirectResult != null
                && !TextUtils.isEmpty(
                redirectResult.getSummary())) {
            // An error summary marks the result hidden.
            result.setHidden(true);
        }
        // followRedirects returns null when it sees a non-running state; this branch comes before
        // the isEnabled call below and hands that result to the callback.
        if (state != TaskState.RUNNING) {
            if (listener2 != null) {
                listener2.onResult(result);
            }
            return;
        }
        // Covers fetch errors and final statuses other than 200 or a followed redirect, which
        // leave the model disabled or never enable it.
        if (!result.isEnabled()) {
            if (listener2 != null) {
                listener2.onResult(result);
            }
            return;
        }
        if (response != null) {
            // Gives the dispatcher and callback the status code of the last hop.
            result.setSize(response.statusCode);
        }
        // May block this worker thread until the listener finishes.
        ResponseDispatcher.handleResponse(
                result,
                response,
                unitId,
                adId,
                context,
                socketListener,
                listener2,
                completionSemaphore);
    }

    public final void setListener(ResultCallback listener2) {
        this.listener2 = listener2;
    }

    public final void setState(FetchListener state2) {
        this.state2 = state2;
    }

    /**
     * Pausing does not suspend the redirect loop or the dispatch wait.
     */
    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    // ---------- 重定向跟随 ----------

    private AdResponseModel followRedirects(String startUrl) {
        // Extra parameters go on the start URL here and on each later hop at the end of the loop.
        String targetUrl = appendExtra(startUrl);
        AdResponseModel fetchResult = new AdResponseModel();
        VideoModuleCore tcpClient =
                new VideoModuleCore();
        HttpFetcher httpClient =
                new HttpFetcher();
        // Scheme and authority come from the start URL only and are used to resolve a
        // root-relative Location.
        String scheme = "";
        String host = "";
        try {
            if (URLUtil.isNetworkUrl(targetUrl)) {
                URI uri = URI.create(targetUrl);
                scheme = uri.getScheme();
                host = uri.getAuthority();
            }
        } catch (Exception e) {
            // A parse failure leaves both empty, so relative redirects are then not resolved.
            e.getMessage();
        }
        for (int i = 0; i < MAX_REDIRECTS; i++) {
            // Checked before every fetch, so stopping the task aborts between hops with a null
            // result.
            if (state != TaskState.RUNNING) {
                return null;
            }
            int type;
            // Only URLs starting with "tcp" use VideoModuleCore; all others, https included, use
            // HttpFetcher, which takes its arguments in a different order.
            if (targetUrl.startsWith("tcp")) {
                response = tcpClient.fetch(
                        targetUrl, decryptor,
                        useTcp, useSecure);
                type = TYPE_TCP;
            } else {
                response = httpClient.fetch(
                        targetUrl, useTcp,
                        useSecure, decryptor);
                type = TYPE_HTTP;
            }
            // With no response the failing URL becomes the title and enabled is not set here.
            if (response == null) {
                fetchResult.setTitle(targetUrl);
                fetchResult.setHidden(false);
                break;
            }
            if (!TextUtils.isEmpty(
                    response.errorMessage)) {
                fetchResult.setTitle(targetUrl);
                fetchResult.setSummary(
                        response.errorMessage);
                fetchResult.setCount(type);
                fetchResult.setHidden(
                        response.isHidden());
                fetchResult.setHidden(false);
                // Only an error on the first hop is tracked.
                if (i == 0) {
                    Tracker.getInstance()
                            .track(targetUrl,
                                    response.errorMessage,
                                    decryptor, adId,
                                    useTcp, useSecure,
                                    connectType);
                }
                break;
            }
            // A 200 ends the chain as enabled, with the body stored in the url field.
            if (response.statusCode == 200) {
                fetchResult.setEnabled(true);
                fetchResult.setTitle(targetUrl);
                fetchResult.setHidden(true);
                fetchResult.setUrl(
                        response.content != null
                                ? response.content
                                : null);
                break;
            }
            // Only 301, 302 and 307 continue the chain; any other status, such as 303 or 404,
            // stops it as disabled.
            if (response.statusCode == 301
                    || response.statusCode == 302
                    || response.statusCode == 307) {
                fetchResult.setHidden(true);
                fetchResult.markFinished();
            } else {
                fetchResult.setEnabled(false);
                fetchResult.setTitle(targetUrl);
                if (i == 0) {
                    Tracker.getInstance()
                            .track(targetUrl,
                                    response.errorMessage,
                                    decryptor, adId,
                                    useTcp, useSecure,
                                    connectType);
                }
                break;
            }
            // A redirect without a Location is treated as final and enabled at the current URL.
            if (TextUtils.isEmpty(
                    response.location)) {
                fetchResult.setEnabled(true);
                fetchResult.setTitle(targetUrl);
                break;
            }
            targetUrl = response.location;
            if (!targetUrl.startsWith("http")) {
                // 相对路径按起始地址的协议和主机补全，只补全一次
                if (targetUrl.startsWith("/")
                        && !TextUtils.isEmpty(scheme)
                        && !TextUtils.isEmpty(host)) {
                    targetUrl =
                            scheme + "://" + host + targetUrl;
                    // Clearing them makes the isEmpty test true on later hops, which enforces the
                    // single completion.
                    scheme = null;
                    host = null;
                } else {
                    fetchResult.setEnabled(true);
                    fetchResult.setTitle(targetUrl);
                    return fetchResult;
                }
            }
            // A scanner match ends the chain enabled, before any extra parameters are added to
            // that URL.
            if (((AdUrlChecker.UrlScanner) null).hasValidUrl(targetUrl)) {
                fetchResult.setEnabled(true);
                fetchResult.setTitle(targetUrl);
                break;
            }
            targetUrl = appendExtra(targetUrl);
        }
        return fetchResult;
    }

    // ---------- 内部逻辑 ----------

    private String appendExtra(String url) {
        // The extra string is appended as is, with no "?" or "&" added here.
        if (appendParams) {
            String param =
                    SettingsData.getExtra(
                            context, url);
            if (!TextUtils.isEmpty(param)) {
                url = url + param;
            }
        }
        return url;
    }

    private boolean checkUrl(String url) {
        return checkResult(this, url);
    }

    /**
     * Called from the listener's finish to release the permit handleResponse waits on.
     */
    public static void wakeUp(SocketRequestTask task) {
        task.completionSemaphore.release();
    }

    public static AdResponseModel getResult(
            SocketRequestTask task) {
        return task.result;
    }

    public static ResultCallback getListener(
            SocketRequestTask task) {
        return task.listener2;
    }

    /**
     * Writes the classification of url into the task's result and replaces its title with url.
     */
    public static boolean checkResult(
            SocketRequestTask task, String url) {
        return ResponseDispatcher.applyCheck(
                url, task.result);
    }

    private void release() {
        completionSemaphore.release();
    }

    /**
     * Blocks until a permit is released, like the wait in handleResponse.
     */
    private void getState() {
        completionSemaphore.acquireUninterruptibly();
    }
}
