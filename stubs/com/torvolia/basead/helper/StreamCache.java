package com.torvolia.basead.helper;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.core.common.res.ResourceStorage;
import com.torvolia.core.common.support.CacheKeyUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the closed ad SDK's stream cache: saves a downloaded creative into the resource disk
 * cache under the URL's key.
 */
public class StreamCache {
    private static final StreamCache INSTANCE = new StreamCache();

    public static StreamCache getInstance() {
        return INSTANCE;
    }

    public static boolean save(String url, InputStream stream, int level) {
        File file = new File(ResourceStorage.getInstance(TaskScheduler.getInstance().getContext())
                .getFilePath(level, CacheKeyUtil.buildKey(url)));
        File temp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            temp.delete();
            return false;
        }
        return temp.renameTo(file);
    }
}
