/*
 * Decides what happens to an ad response once its URL has been fetched, and sorts its final URL
 * into one of three source types. handleResponse either starts a SocketDispatcher with the
 * caller's listener and then blocks on a semaphore until that listener releases it, or copies the
 * fetch outcome into the model, classifies it and hands it straight to the callback. applyCheck is
 * shared with SocketRequestTask, whose listener calls it for every URL the dispatcher reports.
 */
package com.torvolia.expressad.network;

import android.content.Context;
import android.text.TextUtils;

import com.torvolia.expressad.foundation.setup.AdUrlChecker;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.model.AdResponseModel;
import com.torvolia.expressad.model.FetchResult;

import java.util.concurrent.Semaphore;

public final class ResponseDispatcher {

    public static void handleResponse(
            AdResponseModel model,
            FetchResult fetchResult,
            String unitId,
            String requestId,
            Context context,
            SocketDispatcher.Listener listener,
            ResultCallback callback,
            Semaphore semaphore) {
        // Dispatch needs all of these: the title is neither an APK link nor accepted by the
        // scanner, the status is 200, and the body is non-empty and lacks the campaign-inactive
        // marker. fetchResult is read without a null check once the first two tests pass, so
        // callers must supply it in that case.
        boolean shouldDispatch = !isApkUrl(model.getTitle())
                && !((AdUrlChecker.UrlScanner) null).hasValidUrl(
                model.getTitle())
                && 200 == fetchResult.statusCode
                && !TextUtils.isEmpty(model.getUrl())
                && !model.getUrl().contains(
                "EXCEPTION_CAMPAIGN_NOT_ACTIVE");
        if (shouldDispatch) {
            // Count 2 marks the dispatched path and count 1 the direct path below.
            model.setCount(2);
            if (TextUtils.isEmpty(model.getUrl())) {
                try {
                    SocketDispatcher dispatcher =
                            new SocketDispatcher();
                    dispatcher.dispatch(
                            unitId,
                            requestId,
                            context,
                            model.getTitle(),
                            listener);
                } catch (Exception ignored) {
                }
            } else {
                SocketDispatcher dispatcher =
                        new SocketDispatcher();
                dispatcher.dispatch(
                        unitId,
                        requestId,
                        context,
                        model.getTitle(),
                        model.getUrl(),
                        listener);
            }
            // 阻塞直到监听器回调释放信号量
            semaphore.acquireUninterruptibly();
        } else {
            if (fetchResult != null) {
                // Copies the error text, status code, hidden flag and body from the fetch into the
                // model before classification.
                model.setCount(1);
                model.setSummary(fetchResult.errorMessage);
                model.setSize(fetchResult.statusCode);
                model.setHidden(fetchResult.isHidden());
                model.setUrl(fetchResult.content);
            }
            // The boolean result is not needed here; only the type, title and enabled flag written
            // into the model matter.
            applyCheck(model.getTitle(), model);
            if (callback != null) {
                callback.onResult(model);
            }
        }
    }

    public static boolean applyCheck(
            String raw, AdResponseModel model) {
        if (((AdUrlChecker.UrlScanner) null).hasValidUrl(
                model.getTitle())) {
            model.setSourceType(1);
            model.setTitle(raw);
            model.setEnabled(true);
            return true;
        }
        if (isApkUrl(raw)) {
            model.setSourceType(3);
            model.setTitle(raw);
            model.setEnabled(true);
            return true;
        }
        model.setSourceType(2);
        model.setTitle(raw);
        return false;
    }

    /**
     * Matches only the substring ".apk" or ".APK", so a query string containing ".apk" counts, but
     * ".Apk" does not.
     */
    private static boolean isApkUrl(String raw) {
        if (TextUtils.isEmpty(raw)) {
            return false;
        }
        return raw.contains(".apk") || raw.contains(".APK");
    }

    /**
     * Returns the input unchanged when decryption throws.
     */
    private static String safeDecrypt(
            AdUnitInfo unitInfo, String raw) {
        try {
            return unitInfo.decrypt(raw);
        } catch (Exception ignored) {
            return raw;
        }
    }
}
