/*
 * Runs one ad URL request off the main thread and collects its outcome into a shared
 * AdResponseModel. startRequest sends a URL starting with tcp to a SocketRequestTask, whose
 * callback stores the response, and any other URL to the inner HttpRequest; either task goes to a
 * two-thread pool with this loader as its state listener. HttpRequest follows 301, 302 and 307
 * redirects itself, then hands hidden responses to ResponseDispatcher along with a redirect
 * listener and a zero-permit semaphore. When the task reports FINISH, a main-thread post marks the
 * response finished unless it is hidden. stop() clears the running flag, which halts the redirect
 * loop and suppresses that post.
 */
package com.torvolia.expressad.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.foundation.setup.AdUrlChecker;
import com.torvolia.expressad.foundation.on.task.BaseTask;
import com.torvolia.expressad.foundation.on.task.TaskThreadPool;
import com.torvolia.expressad.model.AdResponseModel;
import com.torvolia.expressad.model.FetchResult;
import com.torvolia.expressad.model.RequestConfig;
import com.torvolia.expressad.network.tracking.RequestReporter;
import com.torvolia.expressad.rewardcache.SettingsData;

import java.net.URI;
import java.util.concurrent.Semaphore;

public final class RedirectLoader extends LoaderBase implements BaseTask.StateListener {
    private static final String REDIRECT_CODE = "302";
    public static final int MODE_PARALLEL = 2;
    public static final int MODE_SERIAL = 1;
    private FetchListener settings;
    private Context context;
    private TaskThreadPool executor;
    private boolean cancelled;
    private AdResponseModel response;
    private FetchResult result;
    /**
     * Bound to the main looper, so the finish handling posted from onStateChanged runs on the UI
     * thread rather than on a pool thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean trackRequest;
    /**
     * Volatile because stop() may be called from another thread while pool threads read it;
     * nothing shown sets it back to true, so a stopped loader stays stopped.
     */
    private volatile boolean running = true;

    public RedirectLoader(Context context) {
        this.context = context;

        // The pool gets a size argument of 2 and lives as long as the loader.
        executor = new TaskThreadPool(context, 2);
    }

    /**
     * These static accessors let the inner task and anonymous callbacks read and write the
     * loader's fields; setResponse and setResult return the value they store.
     */
    public static AdResponseModel getResponse(RedirectLoader loader) {
        return loader.response;
    }

    public static boolean isRunning(RedirectLoader loader) {
        return loader.running;
    }

    public static AdResponseModel setResponse(RedirectLoader loader, AdResponseModel params) {
        return loader.response = params;
    }

    public static FetchResult setResult(RedirectLoader loader, FetchResult params) {
        return loader.result = params;
    }

    public static FetchListener getSettings(RedirectLoader loader) {
        return loader.settings;
    }

    public static FetchResult getResult(RedirectLoader loader) {
        return loader.result;
    }

    public static boolean isTrackRequest(RedirectLoader loader) {
        return loader.trackRequest;
    }

    private boolean isRunning() {
        return running;
    }

    /**
     * Unlike the base stop(), only the running flag is cleared and the inherited state field is
     * left unchanged.
     */
    @Override
    public final void stop() {
        running = false;
    }

    @Override
    public final void onStateChanged(BaseTask.TaskState state) {
        if (state == BaseTask.TaskState.FINISH) {
            if (!isRunning())
                return;
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    // The response is marked finished only when a listener is set and the response
                    // is not hidden; the bare getter calls have no effect. A hidden response, such
                    // as one handed to ResponseDispatcher, is left as it is.
                    if (RedirectLoader.getSettings(RedirectLoader.this) != null) {
                        if (RedirectLoader.getResponse(RedirectLoader.this).isHidden()) {
                            RedirectLoader.getSettings(RedirectLoader.this);
                            RedirectLoader.getResponse(RedirectLoader.this);
                            return;
                        }
                        RedirectLoader.getSettings(RedirectLoader.this);
                        RedirectLoader.getResponse(RedirectLoader.this);
                        RedirectLoader.getResponse(RedirectLoader.this).markFinished();
                    }
                }
            });
        }
    }

    /**
     * The listener and tracking flag are stored first, because the HttpRequest redirect loop reads
     * the tracking flag from this loader while it runs.
     */
    public final void startRequest(String url, FetchListener settings, boolean trackRequest, String packageName,
                                   String sessionId, AdUnitInfo unitInfo, boolean bustCache, boolean debug,
                                   int requestType) {
        this.settings = settings;
        this.trackRequest = trackRequest;

        // Only the socket path uses this config, and values go to the setters by position: url
        // becomes the app id, packageName the placement id, sessionId the package name, bustCache
        // the debug mode and debug the test mode.
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setContext(context);
        requestConfig.setAppId(url);
        requestConfig.setLogEnabled(trackRequest);
        requestConfig.setPlacementId(packageName);
        requestConfig.setPackageName(sessionId);
        requestConfig.setAdUnit(unitInfo);
        requestConfig.setDebugMode(bustCache);
        requestConfig.setTestMode(debug);
        requestConfig.setMode(requestType);

        BaseTask request;
        // Any URL whose text begins with tcp goes to the socket task; everything else, including
        // http and https, goes through HttpRequest.
        if (url.startsWith("tcp")) {
            SocketRequestTask task = new SocketRequestTask(requestConfig);
            task.setState(this.settings);
            task.setListener(new ResultCallback() {
                @Override
                public final void onResult(AdResponseModel result) {
                    setResponse(RedirectLoader.this, result);
                }
            });
            request = task;
        } else {
            request = new HttpRequest(context, url, packageName, sessionId, unitInfo, bustCache, debug, requestType);
        }
        // Passing this registers the loader as the task's StateListener, so onStateChanged
        // receives FINISH.
        executor.execute(request, this);
    }

    /**
     * Fetches one URL on a pool thread, stores the outcome on the enclosing loader and passes
     * hidden responses on to ResponseDispatcher.
     */
    public final class HttpRequest extends BaseTask {
        private static final int MAX_REDIRECTS = 10;
        private final Context appContext;
        private String url;
        private String referer;
        private String unitId;
        private AdUnitInfo requestParams;
        private boolean useCache;
        private boolean showDetail;
        private int timeout;
        /**
         * It starts with zero permits, so awaitRelease blocks until the callback's finish releases
         * one; the same semaphore is handed to ResponseDispatcher.handleResponse.
         */
        private final Semaphore redirectLock = new Semaphore(0);
        /**
         * onLoad and onRedirect report whether a URL fails the dispatcher check and, if it does,
         * end the flow; onFinish and onError always end it.
         */
        private SocketDispatcher.RedirectListener callback = new SocketDispatcher.RedirectListener() {
            @Override
            public final boolean onLoad(String url) {
                boolean blocked = isUrlBlockedFor(HttpRequest.this, url);
                if (blocked) {
                    finish();
                }
                return blocked;
            }

            @Override
            public final boolean isCanceled() {
                return false;
            }

            @Override
            public final boolean onRedirect(String url) {
                boolean blocked = isUrlBlockedFor(HttpRequest.this, url);
                if (blocked) {
                    finish();
                }
                return blocked;
            }

            @Override
            public final void onFinish(String url, String content) {
                // The check's return value is discarded here and in onError, and the flow ends
                // whatever it returns.
                isUrlBlockedFor(HttpRequest.this, url);
                RedirectLoader.getResponse(getOuter()).setUrl(content);
                finish();
            }

            @Override
            public final void onError(String url, String summary, String content) {
                // Summary and content overwrite the shared response only when non-empty, so
                // earlier values survive an error that carries no text.
                if (!TextUtils.isEmpty(summary))
                    RedirectLoader.getResponse(getOuter()).setSummary(summary);
                if (!TextUtils.isEmpty(content))
                    RedirectLoader.getResponse(getOuter()).setUrl(content);
                isUrlBlockedFor(HttpRequest.this, url);
                finish();
            }

            private void finish() {
                // Locking on the enclosing loader makes hiding the response and releasing the
                // permit one step for any other code that synchronizes on the loader; each call
                // adds one permit.
                synchronized (getOuter()) {
                    RedirectLoader.getResponse(getOuter()).setHidden(true);
                    HttpRequest.release(HttpRequest.this);
                }
            }
        };

        /**
         * Arguments are stored by position: startRequest passes its packageName as referer and its
         * sessionId as unitId, and requestType lands in timeout, which doRequest then receives as
         * its requestType.
         */
        public HttpRequest(Context context, String url, String referer, String packageName,
                           AdUnitInfo unitInfo, boolean bustCache, boolean debug, int requestType) {
            appContext = context;
            this.url = url;
            this.referer = referer;
            unitId = packageName;
            requestParams = unitInfo;
            useCache = bustCache;
            showDetail = debug;
            timeout = requestType;
        }

        private static boolean isSuccessCode(int i) {
            return i == 200;
        }

        private boolean isUrlBlocked(String url) {
            return ResponseDispatcher.applyCheck(url, RedirectLoader.getResponse(getOuter()));
        }

        private void awaitRelease() {
            // Blocks, ignoring interrupts, until release adds a permit.
            redirectLock.acquireUninterruptibly();
        }

        private static boolean isNotNetworkUrl(String url) {
            return !URLUtil.isNetworkUrl(url);
        }

        /**
         * Follows redirects by hand and returns a fresh model for where the chain ended, or null
         * if the loader was stopped; the last FetchResult stays in the loader's result field for
         * doWork.
         */
        private AdResponseModel doRequest(String url, boolean bustCache, boolean debug, AdUnitInfo unitInfo, int requestType) {
            String currentUrl = url;
            if (isTrackRequest(getOuter())) {
                // With tracking on, parameters from SettingsData are appended to the URL text as
                // is, with no separator added here.
                String tracked = SettingsData.getParams(appContext, currentUrl);
                if (!TextUtils.isEmpty(tracked)) {
                    currentUrl = currentUrl + tracked;
                }
            }

            AdResponseModel response = new AdResponseModel();
            HttpFetcher fetcher = new HttpFetcher();
            String scheme = "";
            String host = "";
            try {
                // The scheme and authority of the starting URL are kept for resolving a later
                // relative Location; a malformed URI only prints a trace and leaves them empty.
                if (!isNotNetworkUrl(currentUrl)) {
                    URI uri = URI.create(currentUrl);
                    scheme = uri.getScheme();
                    host = uri.getAuthority();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Redirects are followed by hand, with at most MAX_REDIRECTS requests
            for (int i = 0; i < MAX_REDIRECTS; i++) {
                // This check runs before every fetch, so stop() ends the chain at the next hop and
                // the caller gets null.
                if (!isRunning()) {
                    return null;
                }

                // This assigns the outer loader's result field rather than a local, so doWork can
                // later read the final status code.
                result = fetcher.fetch(currentUrl, bustCache, debug, unitInfo);

                if (null == result) {
                    // A null fetch ends with hidden false and no summary, which makes doWork skip
                    // dispatch entirely.
                    response.setTitle(currentUrl);
                    response.setHidden(false);
                    response.setName("request url is invalided");
                    return response;
                }

                if (!TextUtils.isEmpty(result.errorMessage)) {
                    // The second setHidden overrides the first, so an error leaves the model not
                    // hidden here; doWork then hides it because the summary is set. Only a failure
                    // on the first hop is reported.
                    response.setTitle(currentUrl);
                    response.setSummary(result.errorMessage);
                    response.setCount(1);
                    response.setHidden(result.isHidden());
                    response.setHidden(false);
                    if (i == 0) {
                        RequestReporter.getInstance().report(currentUrl, result.errorMessage, unitInfo, unitId, bustCache, debug, requestType);
                    }
                    break;
                }
                // Any answer without an error message marks the model hidden, which is what lets
                // doWork dispatch it.
                response.setHidden(true);
                if (result.statusCode == 301 || result.statusCode == 302 || result.statusCode == 307) {
                    response.markFinished();
                    // A redirect without a Location ends the chain as enabled, with the current
                    // URL as title.
                    if (TextUtils.isEmpty(result.location)) {
                        response.setEnabled(true);
                        response.setTitle(currentUrl);
                        return response;
                    } else {
                        currentUrl = result.location;
                        if (isNotNetworkUrl(currentUrl)) {
                            // A relative location is resolved against the last absolute URL, only once
                            if (currentUrl.startsWith("/") &&
                                    !TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host)) {
                                currentUrl = scheme + "://" + host + currentUrl;
                                host = null;
                                scheme = null;
                            } else {
                                // A non-network Location that cannot be resolved, such as one with
                                // a custom scheme, ends the chain enabled, with that value as
                                // title.
                                response.setEnabled(true);
                                response.setTitle(currentUrl);
                                return response;
                            }
                        } else if (!isNotNetworkUrl(currentUrl)) {
                            try {
                                // An absolute Location updates the base used to resolve later
                                // relative ones.
                                URI uri = URI.create(currentUrl);
                                scheme = uri.getScheme();
                                host = uri.getAuthority();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                    // No URL matcher is set up, so the check is skipped
                    AdUrlChecker.UrlMatcher matcher = null;
                    if (null != matcher) {
                        boolean matched = matcher.matches(currentUrl);
                        if (matched) {
                            response.setEnabled(true);
                            response.setTitle(currentUrl);
                            return response;
                        }
                    }
                    // Tracking parameters are appended to each redirect target too, before the
                    // next fetch.
                    if (isTrackRequest(getOuter())) {
                        String tracked = SettingsData.getParams(appContext, currentUrl);
                        if (!TextUtils.isEmpty(tracked)) {
                            currentUrl = currentUrl + tracked;
                        }
                    }
                    continue;
                }
                // A 200 copies the body into the model's url field; any other non-redirect status
                // disables the model and is reported only on the first hop. If all ten hops
                // redirect, the loop runs out and the hidden, finished model is returned.
                if (result.statusCode == 200) {
                    response.setEnabled(true);
                    response.setTitle(currentUrl);
                    response.setUrl(result.content);
                } else {
                    response.setEnabled(false);
                    response.setTitle(currentUrl);
                    if (i == 0) {
                        RequestReporter.getInstance().report(currentUrl, "error code:" + result.statusCode, unitInfo, unitId, bustCache, debug, requestType);
                    }
                }
                break;
            }
            return response;
        }

        /**
         * The callback's finish uses this static form to add one permit to the given request's
         * semaphore.
         */
        public static void release(HttpRequest except) {
            except.redirectLock.release();
        }

        private static boolean isRedirectCode(int code) {
            return (code == 301 || code == 302 || code == 307);
        }

        /**
         * This and isUrlBlocked both delegate to ResponseDispatcher.applyCheck against the
         * loader's current response.
         */
        public static boolean isUrlBlockedFor(HttpRequest except, String result) {
            return ResponseDispatcher.applyCheck(result, RedirectLoader.getResponse(except.getOuter()));
        }

        private static boolean isBlockedUrl(String url) {
            // With the matcher fixed to null, this always returns false.
            AdUrlChecker.UrlMatcher matcher = null;
            return null == matcher ? false : matcher.matches(url);
        }

        private void release() {
            redirectLock.release();
        }

        private static boolean isRelativePath(String url) {
            return url.startsWith("/");
        }

        @Override
        public final void doWork() {
            if (RedirectLoader.getSettings(RedirectLoader.this) != null) {
                RedirectLoader.getSettings(RedirectLoader.this);
            }

            // A placeholder model titled with the start URL is published first, then replaced by
            // the one doRequest builds.
            RedirectLoader.setResponse(RedirectLoader.this, new AdResponseModel());
            RedirectLoader.getResponse(RedirectLoader.this).setTitle(url);
            RedirectLoader.setResponse(RedirectLoader.this, doRequest(url, useCache, showDetail, requestParams, timeout));
            if (RedirectLoader.getResponse(RedirectLoader.this) != null
                    && !TextUtils.isEmpty(RedirectLoader.getResponse(RedirectLoader.this).getSummary())) {
                // Any response carrying a summary, including first-hop errors, is hidden so it
                // still reaches the dispatcher.
                RedirectLoader.getResponse(RedirectLoader.this).setHidden(true);
            }
            if (!RedirectLoader.isRunning(RedirectLoader.this)) {
                return;
            }

            // Only hidden responses are dispatched, so a null fetch result stops here.
            if (!RedirectLoader.getResponse(RedirectLoader.this).isHidden()) {
                return;
            }

            if (RedirectLoader.getResult(RedirectLoader.this) != null) {
                // The final HTTP status code is stored as the model's size before dispatch.
                RedirectLoader.getResponse(RedirectLoader.this).setSize(RedirectLoader.getResult(RedirectLoader.this).statusCode);
            }
            // Hands the result off with the redirect listener and semaphore; the listener's finish
            // later hides the response and releases a permit.
            ResponseDispatcher.handleResponse(
                    RedirectLoader.getResponse(RedirectLoader.this),
                    RedirectLoader.getResult(RedirectLoader.this),
                    referer,
                    unitId, appContext, callback, null, redirectLock
            );
        }

        /**
         * Lets code inside the anonymous listener reach the enclosing loader.
         */
        private RedirectLoader getOuter() {
            return RedirectLoader.this;
        }

        @Override
        public final void onPause() {

        }

        @Override
        public final void onResume() {

        }
    }
}
