/*
 * Manages the media download tasks for one ad unit id. Ad unit descriptions are queued, turned
 * into keyed DownloadTask entries, started, expired and later queried for one that is ready to
 * show. Adding units through a constructor, addUnit or addUnits runs loadUnits. loadUnits prunes
 * finished and timed-out tasks, reads the cache timeout and download mode from the settings source
 * that groupType selects, then creates or refreshes one single-entry map per key in taskGroups.
 * refreshTasks configures every live task and starts downloads; its state listener runs it again
 * when a task reaches state 4 or 5, so group types 1 and 298 download one task after another.
 * searchTask, getTasksFor and the static areAllReady judge readiness by download progress against
 * a ready rate plus template, end-card, image and icon cache checks, and methods that walk or
 * change taskGroups synchronize on that list.
 */
package com.torvolia.expressad.videocommon.cache2;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.expressad.SdkConfig;
import com.torvolia.expressad.foundation.appinfo.AppContextHolder;
import com.torvolia.expressad.foundation.on.bitmap.BitmapUtils;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.foundation.setup.AdUrlChecker;
import com.torvolia.expressad.foundation.setup.NetworkUtils;
import com.torvolia.expressad.foundation.setup.UrlUtils;
import com.torvolia.expressad.foundation.setup.ValidationUtils;
import com.torvolia.expressad.rewardcache.RewardSetting;
import com.torvolia.expressad.rewardcache.SettingsCache;
import com.torvolia.expressad.videocommon.listener.ResultCallback;
import com.torvolia.expressad.videocommon.setting.SettingManager;
import com.torvolia.expressad.videocommon.setting.Settings;
import com.torvolia.expressad.videocommon.setting.UnitSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public final class DownloadTaskGroup {
    private static final String TAG = "UnitCacheCtroller";
    /**
     * Units waiting to become tasks. loadUnits reads the whole list and empties it only after it
     * gets past the settings step, so units stay queued when a guarded settings lookup throws.
     */
    private List<AdUnitInfo> pendingUnits = new ArrayList<>();
    /**
     * Gate for starting tasks in refreshTasks: a task in state 0 starts only while this is true,
     * and group types 1, 95 and 298 clear it when they start a download that has not reached its
     * ready rate. It is set again when no task is in state 1, before every task for group type 95,
     * and by the state listener on states 2, 4 and 5.
     */
    private boolean canRefresh = true;
    /**
     * Executor handed to each new DownloadTask; this class passes it on and submits nothing to it
     * itself.
     */
    private ExecutorService executor;
    private String unitId;

    /**
     * Group-wide callback. Every task callback built in refreshTasks forwards to it, but the
     * direct ready notification in refreshTasks reaches it only for group types 297 and 298.
     */
    private ResultCallback resultCallback;
    /**
     * Per-unit callbacks keyed by unit id, created on the first putResultCallback; task callbacks
     * look up the entry for their own unit's id.
     */
    private ConcurrentHashMap<String, ResultCallback> resultCallbacks;
    /**
     * Unit settings for group types 94, 95 and 287, read in loadUnits or loaded on demand in
     * computeLimit and refreshTasks; they supply download mode, ready rate and cache mode.
     */
    private UnitSetting videoSetting;
    private RewardSetting rewardSetting;
    /**
     * Installed on tasks that refreshTasks starts. States 4 and 5 reopen the gate and run another
     * refresh pass so the next waiting task can start; state 2 only reopens the gate.
     */
    private VideoModuleBase moduleListener = new VideoModuleBase() {
        @Override
        public final void onStateChanged(long value, int playState) {
            if (playState == 5 || playState == 4) {
                resetRefresh(DownloadTaskGroup.this);
                refreshTasks();
            }
            if (playState == 2) {
                resetRefresh(DownloadTaskGroup.this);
            }
        }
    };
    /**
     * Each element is a map holding the single key-to-task entry built in loadUnits. Tasks are
     * removed by removing their whole map, which is why indexed loops decrement after a removal;
     * iterators over this CopyOnWriteArrayList see a snapshot, so removing inside a loop does not
     * disturb them.
     */
    private CopyOnWriteArrayList<Map<String, DownloadTask>> taskGroups =
            new CopyOnWriteArrayList<>();
    /**
     * Cache timeout in seconds, multiplied by 1000 before it is compared with task ages in
     * milliseconds; the default 3600 gives 3,600,000 ms until settings replace it.
     */
    private long expireSeconds = 3600;
    /**
     * Holds the download mode read from settings rather than a count. It is copied into each task,
     * and the value 2 makes startPending start nothing unless the network type is 9.
     */
    private int concurrentLimit = 2;
    /**
     * Context taken from the shared scheduler when the group is built and passed to every new
     * DownloadTask.
     */
    private Context context = TaskScheduler.getInstance().getContext();
    /**
     * Selects the settings source in loadUnits and the readiness rules elsewhere; the code handles
     * 1, 94, 95, 287 and 298, and also checks 297 before notifying the group callback.
     */
    private int groupType = 1;
    /**
     * Reward settings for group type 1; getDefaultLimit also reads them, so the ad type 42 path of
     * computeLimit depends on them too.
     */
    RewardSetting unitRewardSetting = null;
    /**
     * Reward settings for group type 298 and for ad type 298 in computeLimit, fetched when still
     * null.
     */
    RewardSetting sdkRewardSetting = null;

    /**
     * Queues the single unit, when one is given, and runs loadUnits at once, so settings lookups
     * and task creation happen on the constructing thread. A null unit leaves the queue empty and
     * loadUnits returns immediately. For group type 298 an exception while reading settings leaves
     * the constructor, because that branch has no try block.
     */
    public DownloadTaskGroup(AdUnitInfo adUnitInfo, ExecutorService executorService,
                             String unitId, int groupType) {
        if (this.pendingUnits != null && adUnitInfo != null) {
            this.pendingUnits.add(adUnitInfo);
        }
        this.executor = executorService;
        this.unitId = unitId;
        this.groupType = groupType;

        loadUnits(this.pendingUnits);
    }

    /**
     * List form of the constructor. The units are copied in order and loaded in one pass, so two
     * units with the same key share one task, and the later unit's info replaces the earlier one.
     */
    public DownloadTaskGroup(List<AdUnitInfo> list, ExecutorService executorService,
                             String unitId, int groupType) {
        if (this.pendingUnits != null && list != null) {
            this.pendingUnits.addAll(list);
        }
        this.executor = executorService;
        this.unitId = unitId;
        this.groupType = groupType;

        loadUnits(this.pendingUnits);
    }

    /**
     * Ready rate, in percent, used by isProgressReached. A unit-level value wins unless it is -1,
     * in which case computeLimit decides; a null unit yields -1. For example, a unit rate of 80
     * returns 80 without touching any settings.
     */
    private int resolveLimit(AdUnitInfo adUnitInfo) {
        if (adUnitInfo != null) {
            return adUnitInfo.getReadyRate() != -1 ? adUnitInfo.getReadyRate() : computeLimit(adUnitInfo);
        }
        return -1;
    }

    /**
     * Static accessor used by the task callbacks created in refreshTasks.
     */
    public static ResultCallback getResultCallback(DownloadTaskGroup downloadTaskGroup) {
        return downloadTaskGroup.resultCallback;
    }

    /**
     * Synchronized wrapper around resolveTaskKey; both are static synchronized and lock on the
     * class, so these calls and refreshTaskKey's are serialized.
     */
    private static synchronized String getTaskKey(DownloadTask task) {
        return resolveTaskKey(task);
    }

    /**
     * Template readiness test used by areAllReady, searchTask and getTasksFor. Optional-resource
     * units and units whose skipped checks include 1 pass outright. A unit in load mode 0 with a
     * template URL passes only when ResourceCache holds that URL; every other case passes.
     */
    private static boolean isUnitReady(AdUnitInfo adUnitInfo, String str) {
        if (adUnitInfo.isResourceOptional()) {
            return true;
        } else if (adUnitInfo.getSkippedChecks() != null && adUnitInfo.getSkippedChecks().size() > 0
                && adUnitInfo.getSkippedChecks().contains(1)) {
            return true;
        } else if (!TextUtils.isEmpty(str) && adUnitInfo.getLoadMode() == 0) {
            ResourceCache.getInstance().get(str);
            if (ResourceCache.getInstance().get(str) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Static wrapper that delegates to isProgressReached with the same arguments.
     */
    private static boolean checkProgress(DownloadTask downloadTask, int readyRate) {
        return isProgressReached(downloadTask, readyRate);
    }

    /**
     * End-card check. It passes at once when the unit already reports its end card ready or the
     * URL is empty. Otherwise load mode 1 on a unit not of resource type 2 passes, a skipped-check
     * list containing 2 passes, and in the remaining case the URL must be found in ResourceCache
     * or in the ResourceFileCache holder.
     */
    private static boolean canUseUnit(String str, AdUnitInfo adUnitInfo) {
        if (!adUnitInfo.isEndCardReady() && !TextUtils.isEmpty(str)) {
            if (adUnitInfo.getLoadMode() == 1 && !isSpecialType(adUnitInfo)) {
                return true;
            } else if (adUnitInfo.getSkippedChecks() == null || adUnitInfo.getSkippedChecks().size() <= 0
                    || !adUnitInfo.getSkippedChecks().contains(2)) {
                if (ValidationUtils.isNotNull(ResourceCache.getInstance().get(str))) {
                    return true;
                }
                if (ValidationUtils.isNotNull(ResourceFileCache.Holder.INSTANCE.get(str))) {
                    return true;
                }
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Returns true only when every unit's template, end card, video file, image and icon are
     * available; an empty list yields true. Every check is guarded by allReady, so once one unit
     * fails the flag stays false and the loop just runs through the remaining units.
     */
    public static boolean areAllReady(List<AdUnitInfo> list) {
        Iterator<AdUnitInfo> it = list.iterator();
        boolean allReady = true;
        while (it.hasNext()) {
            AdUnitInfo next = it.next();
            String endCardUrl = next.getEndCardUrl();
            String videoUrl = next.getVideoUrl();
            String imageUrl = next.getImageUrl();
            String iconUrl = next.getIconUrl();
            // A unit without a template uses an empty string, which skips the template check.
            String templateUrl = next.getTemplate() != null ? next.getTemplate().getUrl() : "";
            next.getTemplate();
            // Template URLs containing cmpt=1 are not checked for readiness.
            if (allReady && !TextUtils.isEmpty(templateUrl) && !templateUrl.contains("cmpt=1")
                    && !isUnitReady(next, templateUrl)) {
                allReady = false;
                continue;
            }
            boolean resourceOptional = next.isResourceOptional();
            boolean validUrl = UrlUtils.isValidUrl(endCardUrl);
            // An optional-resource unit whose end-card URL is invalid skips the end-card check;
            // any other unit must pass canUseUnit.
            if (allReady && !(resourceOptional && !validUrl) && !canUseUnit(endCardUrl, next)) {
                allReady = false;
                continue;
            }
            // The video must map to a local resource path whose file has non-zero length;
            // File.length() returns 0 for a missing file, so a missing download counts as not
            // ready.
            if (allReady && !ValidationUtils.isEmpty(videoUrl)) {
                ResourceHelper.getInstance();
                String resourceUrl = ResourceHelper.getResourceUrl(videoUrl);
                if (ValidationUtils.isEmpty(resourceUrl) || new File(resourceUrl).length() <= 0) {
                    allReady = false;
                    continue;
                }
            }
            // Images and icons count as ready only when a bitmap that is not recycled is cached
            // under the key derived from the URL.
            if (allReady && !TextUtils.isEmpty(imageUrl)) {
                Bitmap bitmap = BitmapUtils.getBitmap(AdUrlChecker.toCacheKey(imageUrl));
                allReady = (bitmap == null || bitmap.isRecycled()) ? false : true;
            }
            if (allReady && !TextUtils.isEmpty(iconUrl)) {
                Bitmap bitmap2 = BitmapUtils.getBitmap(AdUrlChecker.toCacheKey(iconUrl));
                allReady = (bitmap2 == null || bitmap2.isRecycled()) ? false : true;
            }
        }
        return allReady;
    }

    /**
     * Ready rate for group type 1: the unit reward setting's value, or 100 when that setting is
     * null or reading it throws.
     */
    private int getDefaultLimit() {
        int i = 100;
        try {
            if (this.unitRewardSetting != null) {
                i = this.unitRewardSetting.getReadyRate();
            }
        } catch (Exception e) {
        }
        return i;
    }

    /**
     * Key for a task: its unit's video URL, switched to the local file path once the task is in
     * state 5 and the file has content. A null task gives an empty string, and a failure while
     * checking the file keeps the URL.
     */
    private synchronized static String resolveTaskKey(DownloadTask task) {
        if (task == null) {
            return "";
        }
        String videoUrl = task.getUnitInfo().getVideoUrl();
        try {
            if (task.getState() == 5) {
                String filePath = task.getFilePath();
                if (!ValidationUtils.isEmpty(filePath) && new File(filePath).length() > 0) {
                    videoUrl = filePath;
                }
            }
        } catch (Throwable t) {
            t.getMessage();
        }
        return videoUrl;
    }

    /**
     * Static accessor for the per-unit callback map, read by the task callbacks from refreshTasks;
     * it returns null until putResultCallback has run.
     */
    public static ConcurrentHashMap<String, ResultCallback> getResultCallbacks(DownloadTaskGroup downloadTaskGroup) {
        return downloadTaskGroup.resultCallbacks;
    }

    /**
     * Drains pendingUnits into taskGroups, in a fixed order. Finished and expired tasks are pruned
     * first. Settings then set expireSeconds and concurrentLimit, so new and refreshed tasks
     * receive the current download mode. An exception in the guarded settings branches returns
     * before any task is touched and before the queue is cleared.
     */
    private void loadUnits(List<AdUnitInfo> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        removeFinishedTasks();
        expireStaleTasks();
        if (this.groupType == 1) {
            try {
                if (!TextUtils.isEmpty(this.unitId)) {
                    SettingsCache.getInstance();
                    // Group type 1 takes its timeout and download mode from the per-unit reward
                    // setting and falls back to RewardSetting.defaultFor when none is cached; an
                    // empty unit id keeps the current values.
                    this.unitRewardSetting = SettingsCache.getSettingWithRefresh(AppContextHolder.getInstance().getAppKey(), this.unitId);
                    if (this.unitRewardSetting == null) {
                        this.unitRewardSetting = RewardSetting.defaultFor(this.unitId);
                    }
                    if (this.unitRewardSetting != null) {
                        this.expireSeconds = this.unitRewardSetting.getCacheTimeout();
                        this.concurrentLimit = this.unitRewardSetting.getDownloadMode();
                    }
                }
            } catch (Exception e) {
                return;
            }
        } else if (this.groupType == 287 || this.groupType == 94) {
            try {
                Settings settings = SettingManager.getInstance().getSettings();
                // When no settings exist, defaults are created but the local stays null, so
                // expireSeconds keeps its previous value on this pass.
                if (settings == null) {
                    SettingManager.getInstance();
                    SettingManager.createDefaultSettings();
                }
                if (settings != null) {
                    this.expireSeconds = settings.getCacheTimeout();
                }
                // Types 94 and 287 take their download mode from the unit setting; without one,
                // concurrentLimit stays unchanged.
                if (!TextUtils.isEmpty(this.unitId)) {
                    this.videoSetting = SettingManager.getInstance().getUnitSetting(AppContextHolder.getInstance().getAppKey(), this.unitId);
                }
                if (this.videoSetting != null) {
                    this.concurrentLimit = this.videoSetting.getDownloadMode();
                }
            } catch (Exception e) {
                return;
            }
        } else if (this.groupType == 298) {
            SettingsCache.getInstance();
            // Group type 298 tries the cached setting first, then the lookup that returns an empty
            // setting. This branch has no try block, so a failure here propagates to the caller.
            this.sdkRewardSetting = SettingsCache.getSetting(AppContextHolder.getInstance().getAppKey(), this.unitId);
            if (this.sdkRewardSetting == null) {
                SettingsCache.getInstance();
                this.sdkRewardSetting = SettingsCache.getSettingOrEmpty(AppContextHolder.getInstance().getAppKey(), this.unitId);
            }
            if (this.sdkRewardSetting != null) {
                this.expireSeconds = this.sdkRewardSetting.getCacheTimeout();
                this.concurrentLimit = this.sdkRewardSetting.getDownloadMode();
            }
        } else if (this.groupType == 95) {
            try {
                if (!TextUtils.isEmpty(this.unitId)) {
                    SettingsCache.getInstance();
                    // Group type 95 reads the same per-unit reward setting as type 1, but it falls
                    // back to RewardSetting.fallbackFor and keeps the result in a local instead of
                    // a field.
                    RewardSetting setting = SettingsCache.getSettingWithRefresh(AppContextHolder.getInstance().getAppKey(), this.unitId);
                    if (setting == null) {
                        setting = RewardSetting.fallbackFor(this.unitId);
                    }
                    if (setting != null) {
                        this.expireSeconds = setting.getCacheTimeout();
                        this.concurrentLimit = setting.getDownloadMode();
                    }
                }
            } catch (Exception e) {
                return;
            }
        }
        for (int i = 0; i < list.size(); i++) {
            AdUnitInfo adUnitInfo = list.get(i);
            if (adUnitInfo != null) {
                // key layout differs for group types 94 and 287
                String str = "";
                if (this.groupType != 94 && this.groupType != 287) {
                    str = str + adUnitInfo.getRequestId() + adUnitInfo.getVideoUrl() + adUnitInfo.getKeySuffix();
                } else {
                    str = str + adUnitInfo.getId() + adUnitInfo.getRequestId() + adUnitInfo.getVideoUrl();
                }
                // Only units of resource type 2 or with a non-empty video URL get a task.
                if (isSpecialType(adUnitInfo) || !TextUtils.isEmpty(adUnitInfo.getVideoUrl())) {
                    if (!(this.taskGroups == null)) {
                        synchronized (this.taskGroups) {
                            int index = 0;
                            try {
                                // Linear search of every map for the key. When no map holds it, a
                                // new task is appended in its own map, so this loop adds a key
                                // only if it is absent.
                                while (true) {
                                    if (index >= this.taskGroups.size()) {
                                        // A new task takes the current download mode, and the
                                        // group type as its ad type.
                                        DownloadTask task = new DownloadTask(this.context, adUnitInfo, this.executor, this.unitId);
                                        task.setDownloadMode(this.concurrentLimit);
                                        task.setAdType(this.groupType);
                                        HashMap<String, DownloadTask> hashMap = new HashMap<>();
                                        hashMap.put(str, task);
                                        this.taskGroups.add(hashMap);
                                        break;
                                    }
                                    Map<String, DownloadTask> map2 = this.taskGroups.get(index);
                                    if (map2 != null && map2.containsKey(str)) {
                                        DownloadTask downloadTask = map2.get(str);
                                        // An existing task is reused: it gets the newest unit info
                                        // and download mode and is marked not expired.
                                        if (downloadTask != null) {
                                            downloadTask.setUnitInfo(adUnitInfo);
                                            downloadTask.setDownloadMode(this.concurrentLimit);
                                            downloadTask.setExpired(false);
                                            // The entry is put back under the same key, and the
                                            // map is stored again at the same index.
                                            map2.remove(str);
                                            map2.put(str, downloadTask);
                                            this.taskGroups.set(index, map2);
                                        }
                                        break;
                                    }
                                    index++;
                                }
                            } catch (Throwable t) {
                            }
                        }
                    }
                }
            }
        }
        // Clearing here hands each unit over once; later calls see only newly added units.
        if (this.pendingUnits != null && this.pendingUnits.size() > 0) {
            this.pendingUnits.clear();
        }
    }

    /**
     * True when the unit's resource type is 2. Such units get a task even without a video URL and
     * skip the load mode 1 shortcut in canUseUnit. Any exception from the unit is swallowed and
     * treated as false.
     */
    private static boolean isSpecialType(AdUnitInfo adUnitInfo) {
        if (adUnitInfo != null) {
            try {
                if (adUnitInfo.getResourceType() == 2) {
                    return true;
                }
            } catch (Throwable t) {
                if (SdkConfig.DEBUG) {
                    t.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * For units of ad type 94 or 287, sets the task URL to resolveTaskKey's result, which becomes
     * the local file path once the download has finished. isProgressReached calls this every time
     * it reports readiness.
     */
    private static synchronized void refreshTaskKey(DownloadTask task) {
        AdUnitInfo unitInfo = null;
        if (task != null) {
            unitInfo = task.getUnitInfo();
        }
        if (unitInfo != null && (unitInfo.getAdType() == 94 || unitInfo.getAdType() == 287)) {
            task.setUrl(resolveTaskKey(task));
        }
    }

    /**
     * Asks ResourceStatusCache about a key made of unitId, unit id and the string, joined by
     * underscores: U, A and X give U_A_X. A unit with a request key, or an empty string, counts as
     * unused without a lookup.
     */
    private boolean isUnusedKey(AdUnitInfo adUnitInfo, String str) {
        if (TextUtils.isEmpty(adUnitInfo.getRequestKey()) && !TextUtils.isEmpty(str)) {
            return ResourceStatusCache.getInstance().isUnused(this.unitId + "_" + adUnitInfo.getId() + "_" + str);
        }
        return true;
    }

    /**
     * Static helper that reopens the refresh gate; it always returns true.
     */
    public static boolean resetRefresh(DownloadTaskGroup downloadTaskGroup) {
        downloadTaskGroup.canRefresh = true;
        return true;
    }

    /**
     * Progress test. A task with an empty URL counts as ready. For a non-zero rate, the total size
     * must be known and downloaded*100 must reach rate*total: rate 30, total 1000 and downloaded
     * 300 give 30000 ≥ 30000, so the task is ready, while 299 gives 29900 and is not. A rate of 0
     * needs only a unit with a video URL. Every ready result also updates the task URL through
     * refreshTaskKey.
     */
    private static boolean isProgressReached(DownloadTask downloadTask, int readyRate) {
        long downloadedSize = downloadTask.getDownloadedSize();
        long totalSize = downloadTask.getTotalSize();
        if (TextUtils.isEmpty(downloadTask.getUrl())) {
            return true;
        }
        if (readyRate != 0) {
            // readyRate is the percentage of the file that has to be downloaded
            if (!(totalSize > 0 && downloadedSize * 100 >= ((long) readyRate) * totalSize)) {
                return false;
            }
            refreshTaskKey(downloadTask);
            return true;
        } else if (downloadTask.getUnitInfo() == null || TextUtils.isEmpty(downloadTask.getUnitInfo().getVideoUrl())) {
            return false;
        } else {
            refreshTaskKey(downloadTask);
            return true;
        }
    }

    /**
     * End-card usability with extra shortcuts before canUseUnit: skipped check 2, an optional
     * resource with an invalid URL, or an empty URL all pass. Any exception counts as not usable.
     */
    private static boolean isUsableNow(String str, AdUnitInfo adUnitInfo) {
        try {
            if (adUnitInfo.getSkippedChecks() != null && adUnitInfo.getSkippedChecks().size() > 0 && adUnitInfo.getSkippedChecks().contains(2)) {
                return true;
            }
            if (adUnitInfo.isResourceOptional() && !UrlUtils.isValidUrl(str)) {
                return true;
            }
            if (ValidationUtils.isEmpty(str)) {
                return true;
            }
            return canUseUnit(str, adUnitInfo);
        } catch (Throwable t) {
            t.getMessage();
            return false;
        }
    }

    /**
     * True when any task in any map is in state 1; refreshTasks reopens the gate only when this is
     * false. A failure during the scan returns false.
     */
    private static boolean hasActiveTask(CopyOnWriteArrayList<Map<String, DownloadTask>> copyOnWriteArrayList) {
        try {
            Iterator<Map<String, DownloadTask>> it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                Map<String, DownloadTask> next = it.next();
                if (next != null) {
                    Iterator<Map.Entry<String, DownloadTask>> it2 = next.entrySet().iterator();
                    while (it2.hasNext()) {
                        if (it2.next().getValue().getState() == 1) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (Throwable t) {
            if (SdkConfig.DEBUG) {
                t.printStackTrace();
                return false;
            }
            return false;
        }
    }

    /**
     * Ready-rate fallback by ad type: 298 uses the SDK reward setting, 42 uses getDefaultLimit,
     * and every other type uses the unit setting, loaded with false as the last argument. If a
     * needed setting is still null, the NullPointerException is caught and 100 is returned, so the
     * whole file must be downloaded.
     */
    private int computeLimit(AdUnitInfo adUnitInfo) {
        try {
            if (adUnitInfo.getAdType() == 298) {
                if (this.sdkRewardSetting == null) {
                    SettingsCache.getInstance();
                    this.sdkRewardSetting = SettingsCache.getSetting(AppContextHolder.getInstance().getAppKey(), this.unitId);
                }
                return this.sdkRewardSetting.getReadyRate();
            } else if (adUnitInfo.getAdType() == 42) {
                return getDefaultLimit();
            } else {
                if (this.videoSetting == null) {
                    this.videoSetting = SettingManager.getInstance().loadUnitSetting(AppContextHolder.getInstance().getAppKey(), this.unitId, false);
                }
                return this.videoSetting.getReadyRate();
            }
        } catch (Throwable t) {
            t.getMessage();
            return 100;
        }
    }

    /**
     * Drops tasks that are both marked expired and finished, releasing each one first; tasks
     * without unit info are kept. The index is decremented after a removal so the map that shifts
     * into this slot is not skipped.
     */
    private void removeFinishedTasks() {
        if (this.taskGroups != null) {
            try {
                synchronized (this.taskGroups) {
                    for (int i = 0; i < this.taskGroups.size(); i++) {
                        Map<String, DownloadTask> map = this.taskGroups.get(i);
                        Iterator<Map.Entry<String, DownloadTask>> it = map.entrySet().iterator();
                        while (it.hasNext()) {
                            DownloadTask downloadTask = it.next().getValue();
                            if (!(downloadTask == null || downloadTask.getUnitInfo() == null || !downloadTask.isExpired() || !downloadTask.isFinished())) {
                                downloadTask.release();
                                this.taskGroups.remove(map);
                                i--;
                            }
                        }
                    }
                }
            } catch (Throwable t) {
            }
        }
    }

    private static boolean alwaysTrue() {
        return true;
    }

    /**
     * Prunes tasks by age and state. A task in state 1 older than expireSeconds is cancelled and
     * dropped: with the default 3600, an age of 3,600,001 ms qualifies and exactly 3,600,000 ms
     * does not. Separately, any task not in state 0, 1 or 5 is dropped. An exception is printed
     * and ends the pass.
     */
    private void expireStaleTasks() {
        if (this.taskGroups != null) {
            try {
                synchronized (this.taskGroups) {
                    long currentTimeMillis = System.currentTimeMillis();
                    for (int i = 0; i < this.taskGroups.size(); i++) {
                        Map<String, DownloadTask> map = this.taskGroups.get(i);
                        Iterator<Map.Entry<String, DownloadTask>> it = map.entrySet().iterator();
                        while (it.hasNext()) {
                            DownloadTask downloadTask = it.next().getValue();
                            if (downloadTask != null) {
                                // The nested ternary is a three-way compare, and only its
                                // greater-than result of 1 passes, so this test is age >
                                // expireSeconds*1000.
                                if (((currentTimeMillis - downloadTask.getCreateTime()) > (this.expireSeconds * 1000) ? 1 : ((currentTimeMillis - downloadTask.getCreateTime()) == (this.expireSeconds * 1000) ? 0 : -1)) > 0 && downloadTask.getState() == 1) {
                                    downloadTask.cancel();
                                    downloadTask.setDownloadMode(this.concurrentLimit);
                                    this.taskGroups.remove(map);
                                    i--;
                                }
                                // The state is read again here, so this sees the task's state
                                // after any cancel() above.
                                if (!(downloadTask.getState() == 1 || downloadTask.getState() == 5 || downloadTask.getState() == 0)) {
                                    this.taskGroups.remove(map);
                                    i--;
                                }
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Error-tolerant entry to searchTask: any Throwable becomes null, including Errors that
     * searchTask's own catch of Exception does not handle.
     */
    public final DownloadTask findTask(int adType, boolean bidding) {
        try {
            return searchTask(adType, bidding);
        } catch (Throwable t) {
            t.getMessage();
            return null;
        }
    }

    /**
     * Starts at most one task per call. For each task not in state 1 or 5, download mode 2 on a
     * network type other than 9 ends the call with nothing started. Otherwise a task in state 0 or
     * 2 is started and the call ends, and tasks in other states are passed over.
     */
    public final void startPending() {
        try {
            if (this.taskGroups != null) {
                synchronized (this.taskGroups) {
                    for (Map<String, DownloadTask> next : this.taskGroups) {
                        if (next != null) {
                            for (Map.Entry<String, DownloadTask> entry : next.entrySet()) {
                                DownloadTask downloadTask = entry.getValue();
                                if (downloadTask != null) {
                                    int state = downloadTask.getState();
                                    if (state != 1 && state != 5) {
                                        // download mode 2 only starts on network type 9
                                        if (NetworkUtils.getNetworkType() != 9 && this.concurrentLimit == 2) {
                                            return;
                                        }
                                        if (state == 2 || state == 0) {
                                            downloadTask.start();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Removes every map whose key equals the string; an empty string does nothing. The iterator
     * walks a snapshot, so removing from the list inside the loop is allowed. Exceptions are
     * ignored.
     */
    public final void removeTask(String str) {
        try {
            synchronized (this.taskGroups) {
                if (!TextUtils.isEmpty(str) && this.taskGroups != null && this.taskGroups.size() > 0) {
                    Iterator<Map<String, DownloadTask>> it = this.taskGroups.iterator();
                    while (it.hasNext()) {
                        Map<String, DownloadTask> next = it.next();
                        if (next != null) {
                            Iterator<Map.Entry<String, DownloadTask>> it2 = next.entrySet().iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    Map.Entry<String, DownloadTask> next2 = it2.next();
                                    if (next2 != null && TextUtils.equals(next2.getKey(), str)) {
                                        this.taskGroups.remove(next);
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Cancels the first task in state 1, in list order, and drops its map; each call affects at
     * most one task.
     */
    public final void cancelFirstActive() {
        if (this.taskGroups != null) {
            try {
                synchronized (this.taskGroups) {
                    for (Map<String, DownloadTask> next : this.taskGroups) {
                        if (next != null) {
                            for (Map.Entry<String, DownloadTask> entry : next.entrySet()) {
                                DownloadTask downloadTask = entry.getValue();
                                if (downloadTask != null && downloadTask.getState() == 1) {
                                    downloadTask.cancel();
                                    this.taskGroups.remove(next);
                                    return;
                                }
                            }
                        }
                    }
                }
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Finds one task to show for the bidding flag, or returns null. Each task goes through the
     * checks below in order, and the first task that passes one is returned, so list order sets
     * priority. Several steps also prune the list: expired finished tasks, timed-out state 1 tasks
     * and tasks in state 2 or 4 are removed along the way.
     */
    public final DownloadTask searchTask(int adType, boolean bidding) {
        if (this.taskGroups != null) {
            synchronized (this.taskGroups) {
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    for (int index = 0; index < this.taskGroups.size(); index++) {
                        Map<String, DownloadTask> map = this.taskGroups.get(index);
                        Iterator<Map.Entry<String, DownloadTask>> it = map.entrySet().iterator();
                        while (it.hasNext()) {
                            DownloadTask downloadTask = it.next().getValue();
                            if (downloadTask == null || downloadTask.getUnitInfo() == null) {
                                continue;
                            }
                            AdUnitInfo unitInfo = downloadTask.getUnitInfo();
                            // Bidding must match in both directions: a bidding request sees only
                            // bidding units and a non-bidding request only non-bidding ones.
                            if (bidding && !unitInfo.isBidding() || !bidding && unitInfo.isBidding()) {
                                unitInfo.isBidding();
                                continue;
                            }
                            String endCardUrl = unitInfo.getEndCardUrl();
                            String videoUrl = unitInfo.getVideoUrl();
                            String templateUrl = unitInfo.getTemplate() != null ? unitInfo.getTemplate().getUrl() : "";
                            unitInfo.getTemplate();
                            // This path tests groupType for 94 but the adType argument for 287. A
                            // task that passes the template and end-card checks is returned when
                            // it has no video or its download reached the ready rate; an expired
                            // task is released here but left in the list.
                            if (this.groupType == 94 || adType == 287) {
                                if (!TextUtils.isEmpty(templateUrl) && !templateUrl.contains("cmpt=1")
                                        && !isUnitReady(unitInfo, templateUrl)) {
                                    continue;
                                }
                                if (canUseUnit(endCardUrl, unitInfo)) {
                                    if (downloadTask.isExpired()) {
                                        downloadTask.release();
                                        continue;
                                    }
                                    if (ValidationUtils.isEmpty(videoUrl)) {
                                        return downloadTask;
                                    }
                                    if (isProgressReached(downloadTask, resolveLimit(unitInfo))) {
                                        return downloadTask;
                                    }
                                }
                            }
                            boolean isEmpty = TextUtils.isEmpty(downloadTask.getErrorMessage());
                            int state = downloadTask.getState();
                            // Group type 298 returns any task whose progress reached the ready
                            // rate, before the state checks.
                            if (this.groupType == 298 && isProgressReached(downloadTask, resolveLimit(unitInfo))) {
                                return downloadTask;
                            }
                            // State 5 tasks: expired ones are released and dropped. A task with an
                            // error message has the message cleared and is returned only for group
                            // type 95. Otherwise the task is returned when isUsableNow passes, and
                            // when it fails the whole search ends with null instead of trying
                            // later tasks.
                            if (state == 5) {
                                if (downloadTask.isExpired()) {
                                    downloadTask.release();
                                    this.taskGroups.remove(map);
                                    index--;
                                    continue;
                                }
                                if (!isEmpty) {
                                    downloadTask.clearError();
                                    if (this.groupType == 95) {
                                        return downloadTask;
                                    }
                                    continue;
                                }
                                if (isUsableNow(endCardUrl, unitInfo)) {
                                    return downloadTask;
                                }
                                return null;
                            }
                            // A state 1 task older than the timeout is cancelled and dropped.
                            // Types 1 and 94 move on, while the other types keep evaluating this
                            // task below with the state read before cancel().
                            long createTime = downloadTask.getCreateTime();
                            if (downloadTask.getState() == 1 && currentTimeMillis - createTime > this.expireSeconds * 1000) {
                                downloadTask.cancel();
                                this.taskGroups.remove(map);
                                index--;
                                if (this.groupType == 1 || this.groupType == 94) {
                                    continue;
                                }
                            }
                            // Group type 95 returns the first non-expired task that reaches this
                            // point, whatever its progress; expired ones are released and dropped.
                            if (this.groupType == 95) {
                                if (downloadTask.isExpired()) {
                                    downloadTask.release();
                                    this.taskGroups.remove(map);
                                    index--;
                                    continue;
                                }
                                return downloadTask;
                            }
                            // Tasks in state 2 or 4 are dropped without being released.
                            if (state == 4 || state == 2) {
                                this.taskGroups.remove(map);
                                index--;
                                continue;
                            }
                            // A downloading task is returned early when it has reached its ready
                            // rate and its end card is usable, unless
                            // SdkConfig.DISABLE_READY_SHORTCUT is set.
                            if (state == 1) {
                                if (downloadTask.isExpired()) {
                                    continue;
                                }
                                if (!SdkConfig.DISABLE_READY_SHORTCUT && isProgressReached(downloadTask, resolveLimit(unitInfo))
                                        && isUsableNow(endCardUrl, unitInfo)) {
                                    return downloadTask;
                                }
                            }
                            // Types 94 and 287 also accept a task in any remaining state once
                            // progress and end card pass.
                            if ((this.groupType == 94 || this.groupType == 287)
                                    && isProgressReached(downloadTask, resolveLimit(unitInfo))
                                    && isUsableNow(endCardUrl, unitInfo)) {
                                return downloadTask;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Returns the task stored under exactly this key, or null when no map holds it or the lookup
     * throws.
     */
    public final DownloadTask getTaskByKey(String str) {
        if (this.taskGroups != null) {
            synchronized (this.taskGroups) {
                try {
                    Iterator<Map<String, DownloadTask>> it = this.taskGroups.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Map<String, DownloadTask> next = it.next();
                        if (next != null && next.containsKey(str)) {
                            return next.get(str);
                        }
                    }
                } catch (Throwable t) {
                }
            }
        }
        return null;
    }

    /**
     * Collects ready tasks among the given units, matched by request id and unit id, for the
     * bidding flag. The checks follow searchTask's 94/287 path and then its state rules, adding
     * tasks instead of returning them, and they prune the list the same way. A finished task
     * without an error whose end card is unusable makes the method return null instead of a list,
     * so callers must handle both null and an empty list.
     */
    public final List<DownloadTask> getTasksFor(boolean bidding, List<AdUnitInfo> list) {
        ArrayList<DownloadTask> arrayList = new ArrayList<>();
        if (this.taskGroups == null) {
            return arrayList;
        }
        synchronized (this.taskGroups) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                for (int i = 0; i < this.taskGroups.size(); i++) {
                    Map<String, DownloadTask> map = this.taskGroups.get(i);
                    Iterator<Map.Entry<String, DownloadTask>> it = map.entrySet().iterator();
                    while (it.hasNext()) {
                        DownloadTask downloadTask = it.next().getValue();
                        if (downloadTask == null || downloadTask.getUnitInfo() == null) {
                            continue;
                        }
                        AdUnitInfo unitInfo = downloadTask.getUnitInfo();
                        Iterator<AdUnitInfo> it2 = list.iterator();
                        boolean matched = false;
                        while (it2.hasNext()) {
                            AdUnitInfo adUnitInfo = it2.next();
                            // A match needs non-empty unit ids on both sides, equal request ids
                            // and equal unit ids. A null request id on the task's unit throws, and
                            // the catch below then returns whatever was collected so far.
                            if (unitInfo != null && adUnitInfo != null && !TextUtils.isEmpty(unitInfo.getId()) && !TextUtils.isEmpty(adUnitInfo.getId()) && unitInfo.getRequestId().equals(adUnitInfo.getRequestId()) && unitInfo.getId().equals(adUnitInfo.getId())) {
                                matched = true;
                            }
                        }
                        if (!matched) {
                            continue;
                        }
                        if (bidding && !unitInfo.isBidding() || !bidding && unitInfo.isBidding()) {
                            unitInfo.isBidding();
                            continue;
                        }
                        String endCardUrl = unitInfo.getEndCardUrl();
                        String videoUrl = unitInfo.getVideoUrl();
                        String templateUrl = unitInfo.getTemplate() != null ? unitInfo.getTemplate().getUrl() : "";
                        unitInfo.getTemplate();
                        if (!TextUtils.isEmpty(templateUrl) && !templateUrl.contains("cmpt=1") && !isUnitReady(unitInfo, templateUrl)) {
                            continue;
                        }
                        // A task with a usable end card and either no video or enough progress is
                        // added, and the next task is examined. An expired task is released here
                        // but left in the list.
                        if (canUseUnit(endCardUrl, unitInfo)) {
                            if (downloadTask.isExpired()) {
                                downloadTask.release();
                                continue;
                            }
                            if (ValidationUtils.isEmpty(videoUrl)) {
                                arrayList.add(downloadTask);
                                continue;
                            }
                            if (isProgressReached(downloadTask, resolveLimit(unitInfo))) {
                                arrayList.add(downloadTask);
                                continue;
                            }
                        }
                        boolean isEmpty = TextUtils.isEmpty(downloadTask.getErrorMessage());
                        int state = downloadTask.getState();
                        // Finished tasks: expired ones are released and dropped, and ones with an
                        // error only get the error cleared without being added.
                        if (state == 5) {
                            if (downloadTask.isExpired()) {
                                downloadTask.release();
                                this.taskGroups.remove(map);
                                i--;
                                continue;
                            }
                            if (!isEmpty) {
                                downloadTask.clearError();
                            } else {
                                if (!isUsableNow(endCardUrl, unitInfo)) {
                                    return null;
                                }
                                arrayList.add(downloadTask);
                            }
                        } else {
                            // Unfinished tasks: a timed-out state 1 task is cancelled and dropped,
                            // and tasks in state 2 or 4 are dropped; both paths share the index
                            // decrement below.
                            long createTime = downloadTask.getCreateTime();
                            if (downloadTask.getState() == 1 && currentTimeMillis - createTime > this.expireSeconds * 1000) {
                                downloadTask.cancel();
                                this.taskGroups.remove(map);
                            } else {
                                if (state != 4 && state != 2) {
                                    // Downloading tasks marked expired are skipped. For the rest,
                                    // both the early check and the general check require enough
                                    // progress and a usable end card.
                                    if (state == 1) {
                                        if (downloadTask.isExpired()) {
                                            continue;
                                        }
                                        if (!SdkConfig.DISABLE_READY_SHORTCUT && isProgressReached(downloadTask, resolveLimit(unitInfo))
                                                && isUsableNow(endCardUrl, unitInfo)) {
                                            arrayList.add(downloadTask);
                                            continue;
                                        }
                                    }
                                    if (isProgressReached(downloadTask, resolveLimit(unitInfo)) && isUsableNow(endCardUrl, unitInfo)) {
                                        arrayList.add(downloadTask);
                                    }
                                    continue;
                                }
                                this.taskGroups.remove(map);
                            }
                            // Reached only after one of the two removals above, so the shifted
                            // slot is visited again.
                            i--;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    /**
     * Configures and starts tasks. Stale tasks are pruned first, then the gate reopens if no task
     * is in state 1. Every non-expired task gets a new result callback, ready rate, cache mode and
     * priority. A task whose progress already meets its rate fires the ready callbacks at once,
     * and eligible tasks are started. The state listener runs this again whenever a started task
     * reaches state 4 or 5.
     */
    public final void refreshTasks() {
        expireStaleTasks();
        if (this.taskGroups != null) {
            synchronized (this.taskGroups) {
                if (!hasActiveTask(this.taskGroups)) {
                    this.canRefresh = true;
                }
                Iterator<Map<String, DownloadTask>> it = this.taskGroups.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map<String, DownloadTask> next = it.next();
                    if (next == null) {
                        continue;
                    }
                    Iterator<Map.Entry<String, DownloadTask>> it2 = next.entrySet().iterator();
                    while (it2.hasNext()) {
                        DownloadTask downloadTask = it2.next().getValue();
                        if (downloadTask != null && !downloadTask.isExpired()) {
                            if (this.groupType == 95) {
                                this.canRefresh = true;
                            }
                            int state = downloadTask.getState();
                            final AdUnitInfo unitInfo = downloadTask.getUnitInfo();
                            // The callback is replaced on each pass and reads the group and
                            // per-unit callbacks when it fires, so callbacks registered after this
                            // pass are still reached.
                            downloadTask.setResultCallback(new ResultCallback() {
                                @Override
                                public final void onResult(String str) {
                                    if (DownloadTaskGroup.getResultCallback(DownloadTaskGroup.this) != null) {
                                        DownloadTaskGroup.getResultCallback(DownloadTaskGroup.this).onResult(str);
                                    }
                                    if (DownloadTaskGroup.getResultCallbacks(DownloadTaskGroup.this) != null && DownloadTaskGroup.getResultCallbacks(DownloadTaskGroup.this).size() > 0 && unitInfo != null) {
                                        ResultCallback resultCallback = DownloadTaskGroup.getResultCallbacks(DownloadTaskGroup.this).get(unitInfo.getId());
                                        if (resultCallback != null) {
                                            resultCallback.onResult(str);
                                        }
                                    }
                                }

                                @Override
                                public final void onResultDetail(String str, String str2) {
                                    // Detail results are suppressed for units whose skipped checks
                                    // include 0.
                                    if (unitInfo == null || unitInfo.getSkippedChecks() == null || unitInfo.getSkippedChecks().size() <= 0 || !unitInfo.getSkippedChecks().contains(0)) {
                                        if (DownloadTaskGroup.getResultCallback(DownloadTaskGroup.this) != null) {
                                            DownloadTaskGroup.getResultCallback(DownloadTaskGroup.this).onResultDetail(str, str2);
                                        }
                                        if (DownloadTaskGroup.getResultCallbacks(DownloadTaskGroup.this) != null && DownloadTaskGroup.getResultCallbacks(DownloadTaskGroup.this).size() > 0 && unitInfo != null) {
                                            ResultCallback resultCallback = DownloadTaskGroup.getResultCallbacks(DownloadTaskGroup.this).get(unitInfo.getId());
                                            if (resultCallback != null) {
                                                resultCallback.onResultDetail(str, str2);
                                            }
                                        }
                                    }
                                }
                            });
                            // Group type 1 ignores the unit-level rate and uses the reward
                            // setting's ready rate, after creating a default setting if none
                            // exists. A unit with rate 50 in a type 1 group still gets the
                            // setting's rate, or 100 when the setting is still null.
                            int resolveLimit = resolveLimit(unitInfo);
                            if (this.groupType == 1) {
                                if (this.unitRewardSetting == null) {
                                    this.unitRewardSetting = RewardSetting.defaultFor(this.unitId);
                                }
                                resolveLimit = getDefaultLimit();
                            }
                            downloadTask.setReadyRate(resolveLimit);
                            // Cache mode stays 0 unless settings provide one. Types 94, 95 and 287
                            // use the unit setting, loaded with true only for type 287; types 298
                            // and 1 use their reward settings.
                            int i = 0;
                            if (this.groupType == 94 || this.groupType == 287 || this.groupType == 95) {
                                if (this.videoSetting == null) {
                                    this.videoSetting = SettingManager.getInstance().loadUnitSetting(AppContextHolder.getInstance().getAppKey(), this.unitId, this.groupType == 287);
                                }
                                if (this.videoSetting != null) {
                                    i = this.videoSetting.getCacheMode();
                                }
                            } else if (this.groupType == 298) {
                                if (this.sdkRewardSetting == null) {
                                    SettingsCache.getInstance();
                                    this.sdkRewardSetting = SettingsCache.getSetting(AppContextHolder.getInstance().getAppKey(), this.unitId);
                                }
                                if (this.sdkRewardSetting != null) {
                                    i = this.sdkRewardSetting.getCacheMode();
                                }
                            }
                            if (this.groupType == 1) {
                                if (this.unitRewardSetting == null) {
                                    SettingsCache.getInstance();
                                    this.unitRewardSetting = SettingsCache.getSetting(AppContextHolder.getInstance().getAppKey(), this.unitId);
                                }
                                if (this.unitRewardSetting != null) {
                                    i = this.unitRewardSetting.getCacheMode();
                                }
                            }
                            downloadTask.setCacheMode(i);
                            // Priority comes from the unit, or 1 when there is no unit.
                            downloadTask.setPriority(unitInfo != null ? unitInfo.getPriority() : 1);
                            // This check calls resolveLimit directly rather than using the rate
                            // set above. A task that is already ready notifies the group callback
                            // only for types 297 and 298, plus the callback registered under its
                            // unit id.
                            if (isProgressReached(downloadTask, resolveLimit(unitInfo))) {
                                if (!(this.resultCallback == null || (this.groupType != 297 && this.groupType != 298))) {
                                    this.resultCallback.onResult(unitInfo.getVideoUrl());
                                }
                                if (this.resultCallbacks != null && this.resultCallbacks.size() > 0) {
                                    ResultCallback callback = this.resultCallbacks.get(unitInfo.getId());
                                    if (callback != null) {
                                        callback.onResult(unitInfo.getVideoUrl());
                                    }
                                }
                            }
                            // A task starts only when its state is not 1, 4 or 5, and only if it
                            // is in state 2 or the gate is open. Example for type 1 with three
                            // state 0 tasks, none at its ready rate, and an open gate: the first
                            // starts and closes the gate, and the other two wait until the
                            // listener reopens it and runs this pass again.
                            if (state != 1 && state != 5 && state != 4 && (state == 2 || this.canRefresh)) {
                                downloadTask.setStateListener(this.moduleListener);
                                if (!isProgressReached(downloadTask, resolveLimit)) {
                                    if (this.groupType == 1 || this.groupType == 95 || this.groupType == 298) {
                                        this.canRefresh = false;
                                    }
                                    downloadTask.start();
                                } else if (this.groupType == 94 || this.groupType == 287) {
                                    downloadTask.start();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Queues one unit, ignoring null, and loads the whole queue, which also prunes stale tasks.
     */
    public final void addUnit(AdUnitInfo adUnitInfo) {
        if (this.pendingUnits != null && adUnitInfo != null) {
            this.pendingUnits.add(adUnitInfo);
        }
        loadUnits(this.pendingUnits);
    }

    /**
     * Replaces the group callback. Tasks configured earlier still reach the new one, because their
     * callbacks read this field when they fire.
     */
    public final void setResultCallback(ResultCallback resultCallback2) {
        this.resultCallback = resultCallback2;
    }

    /**
     * Registers a callback under a unit id and creates the map on first use. ConcurrentHashMap
     * throws NullPointerException for a null key or value.
     */
    public final void putResultCallback(String str, ResultCallback resultCallback2) {
        if (this.resultCallbacks == null) {
            this.resultCallbacks = new ConcurrentHashMap<>();
        }
        this.resultCallbacks.put(str, resultCallback2);
    }

    /**
     * Queues a list of units, ignoring null, and loads them in one pass; as with the list
     * constructor, units sharing a key share one task.
     */
    public final void addUnits(List<AdUnitInfo> list) {
        if (this.pendingUnits != null && list != null) {
            this.pendingUnits.addAll(list);
        }
        loadUnits(this.pendingUnits);
    }

    /**
     * Releases every task and empties both the list and the queue. A null map in the list ends the
     * method at once, so neither the list nor the pending units are cleared in that case.
     * Exceptions are ignored.
     */
    public final void clear() {
        if (!(this.taskGroups == null)) {
            try {
                synchronized (this.taskGroups) {
                    for (Map<String, DownloadTask> next : this.taskGroups) {
                        if (next == null) {
                            return;
                        }
                        for (Map.Entry<String, DownloadTask> value : next.entrySet()) {
                            DownloadTask downloadTask = value.getValue();
                            if (downloadTask != null) {
                                downloadTask.release();
                            }
                        }
                    }
                    this.taskGroups.clear();
                }
            } catch (Throwable t) {
            }
        }
        if (this.pendingUnits != null && this.pendingUnits.size() > 0) {
            this.pendingUnits.clear();
        }
    }
}
