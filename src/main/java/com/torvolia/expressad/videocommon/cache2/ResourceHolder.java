/*
 * Wraps the shared VideoDownloadTask that VideoCacheManager returns for a key. At construction it
 * tags the task with a CacheInfo built from type, priority and zero. It then forwards stop, start
 * and listener registration straight to that task.
 */
package com.torvolia.expressad.videocommon.cache2;

import com.torvolia.core.common.res.video.CacheInfo;
import com.torvolia.core.common.res.video.VideoCacheManager;
import com.torvolia.core.common.res.video.VideoDownloadTask;

public final class ResourceHolder {
   private int type;
   private int priority;
   private String key;
   private VideoDownloadTask resource;

   public ResourceHolder(String key, int type, int priority) {
      this.key = key;
      this.type = type;
      this.priority = priority;
      // getOrCreate means holders built with the same key share one underlying task.
      this.resource = VideoCacheManager.getInstance().getOrCreate(this.key);
      this.resource.updateCacheInfo(new CacheInfo(type, priority, 0L));
   }

   public final void stop() {
      // Stopping resets the task's full download rather than only pausing it.
      this.resource.resetFullDownload();
   }

   public final void start() {
      this.resource.startPreload();
   }

   public final void addListener(VideoDownloadTask.ProgressListener listener) {
      this.resource.addListener(listener);
   }
}
