/*
 * Stand-in for the Facebook SDK's on-device model manager (com.facebook.appevents.ml.ModelManager):
 * a task's use case (a), version (d) and rule file URL (c). The SDK's model service is not rebuilt:
 * no rule file is downloaded, so the callback is not called.
 */
package com.facebook.appevents.ml;

import com.facebook.appevents.internal.FileDownloadTask;

public final class ModelManager {
    public static class TaskHandler {
        public String a;
        public String c;
        public int d;

        public static final class Companion {
            public static void b(String url, String name, FileDownloadTask.Callback callback) {
            }
        }
    }
}
