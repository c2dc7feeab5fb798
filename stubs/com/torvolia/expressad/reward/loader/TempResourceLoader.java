package com.torvolia.expressad.reward.loader;

import android.os.Handler;

import com.torvolia.expressad.foundation.errors.AdError;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.foundation.setup.FileUtils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in (closed ad SDK): loads a reward campaign's templates and resources. The closed loader
 * is not rebuilt: a load succeeds when the template is already cached as a file, else it fails.
 */
public interface TempResourceLoader {

    interface LoadCallback {
        void onLoadSuccess();

        void onLoadFailure(AdError error);
    }

    interface ResourceCallback {
        void onResourcesReady(String path1, String path2, String path3, CopyOnWriteArrayList<AdUnitInfo> list);

        void onResourcesFailed(CopyOnWriteArrayList<AdUnitInfo> list, AdError error);
    }

    interface TemplateDownloadCallback {
        void onDownloadSuccess(String path1, String path2, String path3);

        void onDownloadFailed(AdError error);
    }

    final class Holder {
        private static final Holder INSTANCE = new Holder();

        public static Holder getInstance() {
            return INSTANCE;
        }

        public void loadTemplate(boolean isTemp, Handler handler, boolean offline, boolean reset, String path3,
                                 String path1, String path2, String templateUrl, int retryCount, AdUnitInfo unit,
                                 CopyOnWriteArrayList<AdUnitInfo> resources, String cachedPath, String extra,
                                 long timeout, LoadCallback callback) {
            report(cachedPath, templateUrl, callback);
        }

        public void loadResources(boolean isTemp, Handler handler, boolean offline, boolean reset, String unused,
                                  String templateUrl, int retryCount, AdUnitInfo unit,
                                  CopyOnWriteArrayList<AdUnitInfo> resources, String cachedPath, String path1,
                                  String path2, String path3, long timeout, LoadCallback callback) {
            report(cachedPath, templateUrl, callback);
        }

        private static void report(String cachedPath, String templateUrl, LoadCallback callback) {
            if (callback == null) {
                return;
            }
            if (FileUtils.exists(cachedPath)) {
                callback.onLoadSuccess();
            } else {
                AdError error = new AdError(880008);
                error.setMessage("template not cached: " + templateUrl);
                callback.onLoadFailure(error);
            }
        }
    }
}
