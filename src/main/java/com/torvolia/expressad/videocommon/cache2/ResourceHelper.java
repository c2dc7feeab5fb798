/*
 * Singleton with two static lookups. One fetches the stored resource info for a key from
 * ResourceInfoManager. The other maps a URL to a local file path by deriving a cache key with
 * CacheKeyUtil and asking ResourceStorage, using storage type 4. Empty input yields null or an
 * empty string respectively.
 */
package com.torvolia.expressad.videocommon.cache2;

import android.text.TextUtils;

import com.torvolia.core.common.cache2.ResourceInfo;
import com.torvolia.core.common.cache2.ResourceInfoManager;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.res.ResourceStorage;
import com.torvolia.core.common.res.video.VideoCacheManager;
import com.torvolia.core.common.support.CacheKeyUtil;

public class ResourceHelper {
   /**
    * Taken from the VideoCacheManager singleton when the helper is constructed.
    */
   private final VideoCacheManager resourceManager = VideoCacheManager.getInstance();
   private static volatile ResourceHelper instance;

   public static ResourceHelper getInstance() {
      if (instance == null) {
         synchronized(ResourceHelper.class) {
            if (instance == null) {
               instance = new ResourceHelper();
            }
         }
      }

      return instance;
   }

   private ResourceHelper() {
   }

   public static ResourceInfo getResourceInfo(String key) {
      return TextUtils.isEmpty(key) ? null : ResourceInfoManager.getInstance().get(key);
   }

   public static String getResourceUrl(String url) {
      // The storage context comes from TaskScheduler, and the file name key is built from the URL,
      // so the same URL always maps to the same path.
      return TextUtils.isEmpty(url) ? "" : ResourceStorage.getInstance(TaskScheduler.getInstance().getContext()).getFilePath(4, CacheKeyUtil.buildKey(url));
   }
}
