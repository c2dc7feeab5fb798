/*
 * Tracks availability flags for resource keys taken from ad unit settings. A static map, shared by
 * every instance, records whether each resource key was found, while the shared instance keeps
 * main-key, secondary-key, pending and unused flags. Registering ad units seeds the main and
 * secondary keys as false without overwriting earlier values, queues the pending keys, and fills
 * the shared map from ResourceRecordStore the first time each key is seen. Later checks read the
 * shared map first and then fall back to ResourceRecordStore or ResourceStore.
 */
package com.torvolia.expressad.videocommon.cache2;

import android.text.TextUtils;

import com.torvolia.expressad.SdkConfig;
import com.torvolia.expressad.foundation.appinfo.AppContextHolder;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.foundation.storage.db.ResourceRecordStore;
import com.torvolia.expressad.foundation.template.DirType;
import com.torvolia.expressad.foundation.template.TemplateDirManager;
import com.torvolia.expressad.foundation.setup.FileUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ResourceStatusCache {
    /**
     * Static map from key to availability. cacheGlobalKeys writes a key only the first time it is
     * seen, markGlobalKey forces it to true, and isKnownInMap inserts false for a key it has not
     * seen.
     */
    private static ConcurrentHashMap<String, Boolean> globalKeyFlags = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Boolean> mainKeyFlags;
    private ConcurrentHashMap<String, Boolean> pendingKeys;
    private ConcurrentHashMap<String, Boolean> secondaryKeyFlags;
    private ConcurrentHashMap<String, Boolean> unusedKeys;

    /**
     * The shared instance is created when SingletonHolder is first initialized, which the first
     * getInstance call triggers.
     */
    public static final class SingletonHolder {
        public static ResourceStatusCache instance = new ResourceStatusCache((byte) 0);
        private SingletonHolder() {
        }
    }

    /**
     * Stores true unconditionally, so it overrides a false stored earlier by cacheGlobalKeys or
     * isKnownInMap, and later availability checks pass for this key; a null key makes
     * ConcurrentHashMap.put throw NullPointerException.
     */
    public static void markGlobalKey(String key) {
        if (globalKeyFlags == null) {
            globalKeyFlags = new ConcurrentHashMap<>();
        }
        globalKeyFlags.put(key, Boolean.valueOf(true));
    }

    public static ResourceStatusCache getInstance() {
        return SingletonHolder.instance;
    }

    private ResourceStatusCache() {
        this.mainKeyFlags = new ConcurrentHashMap<>();
        this.secondaryKeyFlags = new ConcurrentHashMap<>();
        this.pendingKeys = new ConcurrentHashMap<>();
        this.unusedKeys = new ConcurrentHashMap<>();
    }

    /**
     * The byte argument is ignored; this only delegates to the private constructor so the holder
     * can build the shared instance.
     */
    public ResourceStatusCache(byte unused) {
        this();
    }

    /**
     * For each non-null ad unit, seeds its flags through registerInfo and then queues its pending
     * key; a null or empty list does nothing.
     */
    public final void registerAll(CopyOnWriteArrayList<AdUnitInfo> copyOnWriteArrayList) {
        if (copyOnWriteArrayList != null && copyOnWriteArrayList.size() != 0) {
            Iterator it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                AdUnitInfo adUnitInfo = (AdUnitInfo) it.next();
                if (adUnitInfo != null) {
                    registerInfo(adUnitInfo);
                    addPendingKey(adUnitInfo.getPendingKey());
                }
            }
        }
    }

    /**
     * Same steps as one pass of the loop in registerAll, for a single ad unit.
     */
    private void registerEntry(AdUnitInfo adUnitInfo) {
        if (adUnitInfo != null) {
            registerInfo(adUnitInfo);
            addPendingKey(adUnitInfo.getPendingKey());
        }
    }

    /**
     * Returns false at the first key that is neither flagged true in the shared map nor present in
     * ResourceRecordStore. A null group, null entries and null key lists count as available, and
     * an empty key passes because isKnownInMap treats it as true. Example: keys [a, b], where a is
     * flagged true and b is unseen and not stored, gives false, and b is left in the shared map as
     * false.
     */
    private static boolean areAllAvailable(AdUnitInfo.ResourceGroup group) {
        if (group == null) {
            return true;
        }
        List<AdUnitInfo.ResourceGroup.Entry> entries = group.getEntries();
        if (entries != null) {
            for (AdUnitInfo.ResourceGroup.Entry entry : entries) {
                if (entry != null) {
                    List<String> list = entry.keys;
                    if (list != null) {
                        for (String key : list) {
                            boolean containsAndReturn;
                            if (isKnownInMap(globalKeyFlags, key) || ResourceRecordStore.getInstance(AppContextHolder.getInstance().getContext()).hasResource(key)) {
                                containsAndReturn = true;
                            } else {
                                containsAndReturn = false;
                            }
                            if (!containsAndReturn) {
                                return false;
                            }
                        }
                        continue;
                    } else {
                        continue;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Overwrites any stored value, unlike registerInfo, which only seeds absent keys;
     * setSecondaryKeyFlag and setUnusedKey behave the same way on their maps.
     */
    public final void setMainKeyFlag(String key, boolean value) {
        if (this.mainKeyFlags == null) {
            this.mainKeyFlags = new ConcurrentHashMap<>();
        }
        this.mainKeyFlags.put(key, Boolean.valueOf(value));
    }

    /**
     * False for an empty key or for a key never stored; otherwise the stored value.
     */
    public final boolean getMainKeyFlag(String key) {
        if (this.mainKeyFlags != null && !TextUtils.isEmpty(key)) {
            if (this.mainKeyFlags.containsKey(key)) {
                return this.mainKeyFlags.get(key).booleanValue();
            }
        }
        return false;
    }

    public final void setSecondaryKeyFlag(String key, boolean value) {
        if (this.secondaryKeyFlags == null) {
            this.secondaryKeyFlags = new ConcurrentHashMap<>();
        }
        this.secondaryKeyFlags.put(key, Boolean.valueOf(value));
    }

    public final boolean getSecondaryKeyFlag(String key) {
        if (this.secondaryKeyFlags != null && !TextUtils.isEmpty(key)) {
            if (this.secondaryKeyFlags.containsKey(key)) {
                return this.secondaryKeyFlags.get(key).booleanValue();
            }
        }
        return false;
    }

    public final void setUnusedKey(String key, boolean value) {
        if (this.unusedKeys == null) {
            this.unusedKeys = new ConcurrentHashMap<>();
        }
        this.unusedKeys.put(key, Boolean.valueOf(value));
    }

    /**
     * Returns the stored flag, or false for an empty key or one that was never set.
     */
    public final boolean isUnused(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (this.unusedKeys.containsKey(key)) {
            return this.unusedKeys.get(key).booleanValue();
        }
        return false;
    }

    /**
     * Seeds the main and secondary keys as false only when they are non-empty and absent, so a
     * true set earlier by setMainKeyFlag or setSecondaryKeyFlag survives re-registration. It then
     * passes each resource entry's key list to cacheGlobalKeys for the shared map.
     */
    private void registerInfo(AdUnitInfo adUnitInfo) {
        if (adUnitInfo != null) {
            String key = adUnitInfo.getMainKey();
            if (!(TextUtils.isEmpty(key) || this.mainKeyFlags == null || this.mainKeyFlags.containsKey(key))) {
                this.mainKeyFlags.put(key, Boolean.valueOf(false));
            }
            key = adUnitInfo.getSecondaryKey();
            if (!(TextUtils.isEmpty(key) || this.secondaryKeyFlags == null || this.secondaryKeyFlags.containsKey(key))) {
                this.secondaryKeyFlags.put(key, Boolean.valueOf(false));
            }
            AdUnitInfo.ResourceGroup group = adUnitInfo.getResourceGroup();
            if (group != null) {
                List<AdUnitInfo.ResourceGroup.Entry> entries = group.getEntries();
                if (entries != null) {
                    for (AdUnitInfo.ResourceGroup.Entry entry : entries) {
                        if (entry != null) {
                            cacheGlobalKeys(entry.keys);
                        }
                    }
                }
            }
        }
    }

    /**
     * Always stores false, so re-adding a key resets its flag; empty keys are skipped.
     */
    private void addPendingKey(String key) {
        if (this.pendingKeys == null) {
            this.pendingKeys = new ConcurrentHashMap<>();
        }
        if (!TextUtils.isEmpty(key)) {
            this.pendingKeys.put(key, Boolean.valueOf(false));
        }
    }

    /**
     * After removal, isUnused reports false for the key.
     */
    private void removeUnusedKey(String key) {
        if (this.unusedKeys.containsKey(key)) {
            this.unusedKeys.remove(key);
        }
    }

    /**
     * An empty key counts as known and true. With a non-null map, an absent key is inserted as
     * false and reported false, so the next call finds it present with false. A null map gives
     * false and stores nothing in any field.
     */
    private static boolean isKnownInMap(ConcurrentHashMap<String, Boolean> map, String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        if (map != null) {
            if (map.containsKey(key)) {
                return map.get(key).booleanValue();
            }
            map.put(key, Boolean.valueOf(false));
            return false;
        }
        ConcurrentHashMap<String, Boolean> newMap = new ConcurrentHashMap<>();
        newMap.put(key, Boolean.valueOf(false));
        return false;
    }

    /**
     * Queries ResourceRecordStore only for keys not yet in the shared map, so the first answer for
     * a key is kept until markGlobalKey sets it to true. Empty keys and a null or empty list are
     * skipped.
     */
    private static void cacheGlobalKeys(List<String> list) {
        if (list != null && list.size() != 0) {
            for (String key : list) {
                if (!(TextUtils.isEmpty(key) || globalKeyFlags == null || globalKeyFlags.containsKey(key))) {
                    boolean available = ResourceRecordStore.getInstance(AppContextHolder.getInstance().getContext()).hasResource(key);
                    if (!TextUtils.isEmpty(key)) {
                        globalKeyFlags.put(key, Boolean.valueOf(available));
                    }
                }
            }
        }
    }

    /**
     * True if the shared map holds true or ResourceRecordStore has the key. An unseen key is first
     * recorded as false by isKnownInMap, and that false stays in the map even when the store check
     * then returns true.
     */
    private static boolean isGloballyAvailable(String key) {
        boolean isKnownInMap = isKnownInMap(globalKeyFlags, key);
        if (isKnownInMap) {
            return true;
        }
        if (ResourceRecordStore.getInstance(AppContextHolder.getInstance().getContext()).hasResource(key)) {
            return true;
        }
        return isKnownInMap;
    }

    /**
     * Returns true when the secondary flag is already true, or for an empty key. Otherwise the
     * flag becomes true only when lookup is set and ResourceStore returns a non-empty value for
     * the key. Example: with lookup false and an unseen key k, the result is false and k is stored
     * as false.
     */
    private boolean checkSecondaryKey(boolean lookup, String key) {
        boolean isKnownInMap = isKnownInMap(this.secondaryKeyFlags, key);
        if (isKnownInMap) {
            return isKnownInMap;
        }
        if (!lookup || TextUtils.isEmpty(ResourceStore.getInstance().lookup(key))) {
            return isKnownInMap;
        }
        this.secondaryKeyFlags.put(key, Boolean.valueOf(true));
        return true;
    }

    /**
     * The key maps to a file name inside the TORVOLIA_VC directory. It counts only if that is an
     * existing, readable regular file. Any error reads as false, and the trace is printed only in
     * debug builds.
     */
    private static boolean isCachedFile(String key) {
        String fileName = FileUtils.toFileName(key);
        String path = TemplateDirManager.getDirPath(DirType.TORVOLIA_VC) + File.separator + fileName;
        try {
            File file = new File(path);
            if (!file.exists() || !file.isFile() || !file.canRead()) {
                return false;
            }
            return true;
        } catch (Throwable e) {
            if (!SdkConfig.DEBUG) {
                return false;
            }
            e.printStackTrace();
            return false;
        }
    }
}
