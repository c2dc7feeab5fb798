package devtools;

import com.tencent.mmkv.MMKV;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * MMKV's storage lives in a native library that cannot load on the JVM: this shadow keeps each
 * instance's values in an in-memory map keyed by its handle, for the native methods MMKV's Java code
 * reaches. Registered for all tests and the start command in robolectric.properties.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<String, Long> handles = new ConcurrentHashMap<>();
    private static final Map<Long, Map<String, Object>> stores = new ConcurrentHashMap<>();

    @Resetter
    public static void reset() {
        handles.clear();
        stores.clear();
    }

    private static synchronized long handleFor(String id) {
        return handles.computeIfAbsent(id, k -> {
            long h = handles.size() + 1L;
            stores.put(h, new ConcurrentHashMap<>());
            return h;
        });
    }

    private static Map<String, Object> store(long handle) {
        return stores.computeIfAbsent(handle, k -> new ConcurrentHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T def) {
        Object v = store(handle).get(key);
        return v == null ? def : (T) v;
    }

    private static boolean put(long handle, String key, Object value) {
        if (value == null) store(handle).remove(key); else store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected static void jniInitialize(String rootDir, String cacheDir, int logLevel, boolean wantLogRedirect) {}

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) { return handleFor("mmkv.default"); }

    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        return handleFor(id);
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) { return true; }

    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean d) { return get(h, k, d); }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    @Implementation protected int decodeInt(long h, String k, int d) { return get(h, k, d); }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long d) { return get(h, k, d); }
    @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
    @Implementation protected float decodeFloat(long h, String k, float d) { return get(h, k, d); }
    @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(h, k, v); }
    @Implementation protected double decodeDouble(long h, String k, double d) { return get(h, k, d); }
    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String d) { return get(h, k, d); }

    @Implementation
    protected boolean containsKey(long h, String k) { return store(h).containsKey(k); }

    @Implementation
    protected void removeValueForKey(long h, String k) { store(h).remove(k); }

    @Implementation
    protected String[] allKeys(long h, boolean filterExpire) { return store(h).keySet().toArray(new String[0]); }

    @Implementation
    protected long count(long h, boolean filterExpire) { return store(h).size(); }
}
