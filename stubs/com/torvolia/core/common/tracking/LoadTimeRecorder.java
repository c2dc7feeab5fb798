package com.torvolia.core.common.tracking;

import android.util.Log;

import com.torvolia.core.common.bidding.CacheConfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the closed ad SDK's load timing recorder: keeps the timings of each load by
 * placement; the report goes to the log.
 */
public class LoadTimeRecorder {
    private static final LoadTimeRecorder INSTANCE = new LoadTimeRecorder();
    private final Map<String, Record> records = new ConcurrentHashMap<>();

    public static LoadTimeRecorder getInstance() {
        return INSTANCE;
    }

    public String buildKey(CacheConfig config) {
        return config == null ? "" : config.name + "_" + config.key;
    }

    public Record getRecord(String key) {
        Record record = records.get(key);
        if (record == null) {
            record = new Record();
            records.put(key, record);
        }
        return record;
    }

    /** Timings of one load. */
    public static class Record {
        public long imageSizeStart;
        public long imageSizeEnd;
        public long videoMetaStart;
        public long videoMetaEnd;

        public void reportImageSize() {
            Log.d("LoadTimeRecorder", "image size took " + (imageSizeEnd - imageSizeStart) + " ms");
        }

        public void reportVideoMeta() {
            Log.d("LoadTimeRecorder", "video metadata took " + (videoMetaEnd - videoMetaStart) + " ms");
        }
    }
}
