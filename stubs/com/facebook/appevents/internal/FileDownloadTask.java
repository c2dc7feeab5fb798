/* Stand-in for the Facebook SDK's file download task (com.facebook.appevents.internal.FileDownloadTask): its completion callback. */
package com.facebook.appevents.internal;

import java.io.File;

public class FileDownloadTask {
    public interface Callback {
        void onComplete(File file);
    }
}
