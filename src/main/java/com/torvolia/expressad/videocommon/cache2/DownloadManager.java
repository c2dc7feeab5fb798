/*
 * Keeps one shared registry of download task groups keyed by a string, all running on a single
 * thread pool. createGroup and createGroupForUnit build or extend groups from ad units and attach
 * result callbacks. startAll, resumeAll, startGroup and checkAllStatus later drive the groups
 * through refreshTasks or startPending. updateTaskCache asks a group for its tasks and decides
 * whether enough of them match the given ad units. When they do, it snapshots those tasks into
 * three per-key caches that getTasks, getResources and getTaskGroups read, so those getters return
 * null for a key until such a call has succeeded.
 */
package com.torvolia.expressad.videocommon.cache2;

import android.text.TextUtils;

import com.torvolia.expressad.SdkConfig;
import com.torvolia.expressad.foundation.appinfo.AppContextHolder;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.rewardcache.RewardSetting;
import com.torvolia.expressad.rewardcache.SettingsCache;
import com.torvolia.expressad.videocommon.listener.ResultCallback;
import com.torvolia.expressad.videocommon.setting.SettingManager;
import com.torvolia.expressad.videocommon.setting.UnitSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadManager {
   private static final String TAG = "DownLoadManager";
   /**
    * Per key, the task list stored by the last successful updateTaskCache; created lazily there,
    * so it is null before the first success.
    */
   private ConcurrentHashMap<String, CopyOnWriteArrayList<DownloadTask>> loadedTasks;
   /**
    * Per key, one single-entry map per cached task, keyed by ad id + video URL + resource key; a
    * plain HashMap created lazily like the other caches.
    */
   private Map<String, List<Map<String, DownloadTask>>> taskGroups;
   /**
    * Per key, the ad units of the cached tasks, in the same order as loadedTasks.
    */
   private ConcurrentHashMap<String, CopyOnWriteArrayList<AdUnitInfo>> resourceMap;
   private static volatile DownloadManager instance;
   /**
    * Registry of live groups, filled only by the two create methods and read by every lookup and
    * bulk operation.
    */
   private ConcurrentHashMap<String, DownloadTaskGroup> groupsByKey;
   private ThreadPoolExecutor executor;
   /**
    * Cleared by startAll(false) and resumeAll; while it is set, startAll(true) returns without
    * touching any group.
    */
   private boolean isPaused = false;

   /**
    * Double-checked locking on the volatile field, so concurrent first callers share a single
    * instance.
    */
   public static DownloadManager getInstance() {
      if (instance == null) {
         synchronized(DownloadManager.class) {
            if (instance == null) {
               instance = new DownloadManager();
            }
         }
      }

      return instance;
   }

   private DownloadManager() {
      this.groupsByKey = new ConcurrentHashMap<>();
      // The deque is unbounded, so extra submissions wait in the queue rather than growing the
      // pool past its five core threads. The discard policy only applies when the executor rejects
      // work, for example after shutdown.
      this.executor = new ThreadPoolExecutor(5, 15, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());
      // Lets even core threads exit after 15 seconds idle, so an idle manager holds no threads.
      this.executor.allowCoreThreadTimeOut(true);
   }

   public final DownloadTaskGroup getGroup(String key) {
      ConcurrentHashMap<String, DownloadTaskGroup> groups = this.groupsByKey;
      // Returns null for an unknown key instead of throwing.
      return groups != null && groups.containsKey(key) ? this.groupsByKey.get(key) : null;
   }

   /**
    * Delegates to the group's findTask; readyOnly is passed through unchanged.
    */
   private DownloadTask getTask(int index, String key, boolean readyOnly) {
      DownloadTaskGroup group = this.getGroup(key);
      return group != null ? group.findTask(index, readyOnly) : null;
   }

   public final DownloadTask getTaskByKey(String key, String taskKey) {
      DownloadTaskGroup group = this.getGroup(key);
      return group != null ? group.getTaskByKey(taskKey) : null;
   }

   /**
    * With skipIfPaused true the pause flag is honoured. With false it is cleared first, and every
    * group then gets refreshTasks.
    */
   public final void startAll(boolean skipIfPaused) {
      if (skipIfPaused) {
         if (this.isPaused) {
            return;
         }
      } else {
         this.isPaused = false;
      }

      ConcurrentHashMap<String, DownloadTaskGroup> groups = this.groupsByKey;
      if (groups != null) {
         for (Map.Entry<String, DownloadTaskGroup> entry : groups.entrySet()) {
            entry.getValue().refreshTasks();
         }
      }

   }

   /**
    * Unlike startAll, this calls startPending on each group and skips null entries.
    */
   public final void resumeAll() {
      this.isPaused = false;
      ConcurrentHashMap<String, DownloadTaskGroup> groups = this.groupsByKey;
      if (groups != null) {
         for (Map.Entry<String, DownloadTaskGroup> entry : groups.entrySet()) {
            DownloadTaskGroup group = entry.getValue();
            if (group != null) {
               group.startPending();
            }
         }
      }

   }

   /**
    * Any exception from the group's removal is swallowed, so callers never see a failure.
    */
   private void removeTask(String key, String taskKey) {
      DownloadTaskGroup group = this.getGroup(key);
      if (group != null) {
         try {
            group.removeTask(taskKey);
         } catch (Exception e) {
         }
      }

   }

   /**
    * Re-evaluates every group against its current settings through updateGroupStatus.
    */
   public final void checkAllStatus() {
      ConcurrentHashMap<String, DownloadTaskGroup> groups = this.groupsByKey;
      if (groups != null) {
         for (Map.Entry<String, DownloadTaskGroup> entry : groups.entrySet()) {
            DownloadTaskGroup group = entry.getValue();
            String key = entry.getKey();
            updateGroupStatus(group, key);
         }
      }

   }

   /**
    * Returns null for an empty key or a null or empty list. For an existing group with adType 94
    * or 287, the callback is stored under the first unit's request id, so a batch whose first unit
    * has id "r1" registers under "r1". Other types replace the group's single callback, even with
    * null. A new group only gets a callback when one is given.
    */
   public final DownloadTaskGroup createGroup(String key, CopyOnWriteArrayList<AdUnitInfo> adUnits, int adType, ResultCallback callback) {
      if (!TextUtils.isEmpty(key) && adUnits != null && adUnits.size() != 0) {
         DownloadTaskGroup group;
         if (this.groupsByKey.containsKey(key)) {
            group = this.groupsByKey.get(key);
            if (adType != 94 && adType != 287) {
               group.setResultCallback(callback);
            } else {
               group.putResultCallback(adUnits.get(0).getRequestId(), callback);
            }

            // New units are appended to the existing group rather than replacing its contents.
            group.addUnits(adUnits);
         } else {
            group = new DownloadTaskGroup(adUnits, this.executor, key, adType);
            if (callback != null) {
               group.setResultCallback(callback);
            }

            this.groupsByKey.put(key, group);
         }

         return group;
      } else {
         return null;
      }
   }

   /**
    * Same rules as createGroup for a single unit, with the per-request callback keyed by this
    * unit's request id.
    */
   private DownloadTaskGroup createGroupForUnit(String key, AdUnitInfo adUnit, int adType, ResultCallback callback) {
      if (!TextUtils.isEmpty(key) && adUnit != null) {
         DownloadTaskGroup group;
         if (this.groupsByKey.containsKey(key)) {
            group = this.groupsByKey.get(key);
            if (adType != 94 && adType != 287) {
               group.setResultCallback(callback);
            } else {
               group.putResultCallback(adUnit.getRequestId(), callback);
            }

            group.addUnit(adUnit);
         } else {
            group = new DownloadTaskGroup(adUnit, this.executor, key, adType);
            if (callback != null) {
               group.setResultCallback(callback);
            }

            this.groupsByKey.put(key, group);
         }

         return group;
      } else {
         return null;
      }
   }

   // Falls back to the reward setting (or its default) when the video setting lookup throws.
   private static void updateGroupStatus(DownloadTaskGroup group, String key) {
      try {
         // A null setting leaves the group untouched. The reward-setting fallback runs only when
         // this lookup throws.
         UnitSetting setting = SettingManager.getInstance().getSetting(AppContextHolder.getInstance().getAppKey(), key);
         if (setting == null) {
            return;
         }

         // Download mode 2 resumes pending tasks; any other mode refreshes the group.
         if (setting.getDownloadMode() == 2) {
            group.startPending();
            return;
         }

         group.refreshTasks();
      } catch (Exception e) {
         e.getMessage();

         try {
            if (!TextUtils.isEmpty(key)) {
               SettingsCache.getInstance();
               // When no reward setting is cached, a default built for the key is used, so the
               // mode check still decides between startPending and refreshTasks.
               RewardSetting rewardSetting = SettingsCache.getSettingWithRefresh(AppContextHolder.getInstance().getAppKey(), key);
               if (rewardSetting == null) {
                  rewardSetting = RewardSetting.createDefault(key);
               }

               if (rewardSetting.getDownloadMode() == 2) {
                  group.startPending();
                  return;
               }

               group.refreshTasks();
            }
         } catch (Exception e1) {
            // A failure in the fallback is swallowed too, leaving the group as it was.
            e1.getMessage();
         }
      }
   }

   /**
    * Clears each group's contents but keeps the groups registered and leaves the three task caches
    * as they are.
    */
   private void releaseAll() {
      ConcurrentHashMap<String, DownloadTaskGroup> groups = this.groupsByKey;
      if (groups != null) {
         for (Map.Entry<String, DownloadTaskGroup> entry : groups.entrySet()) {
            DownloadTaskGroup group = entry.getValue();
            if (group != null) {
               group.clear();
            }
         }
      }

   }

   /**
    * Cancels only the group's first active task, not the whole group.
    */
   private void stopGroup(String key) {
      DownloadTaskGroup group = this.getGroup(key);
      if (group != null) {
         group.cancelFirstActive();
      }

   }

   public final void startGroup(String key) {
      DownloadTaskGroup group = this.getGroup(key);
      if (group != null) {
         group.refreshTasks();
      }

   }

   /**
    * Null until updateTaskCache has succeeded for this key.
    */
   public final CopyOnWriteArrayList<AdUnitInfo> getResources(String key) {
      ConcurrentHashMap<String, CopyOnWriteArrayList<AdUnitInfo>> resources = this.resourceMap;
      return resources != null && resources.containsKey(key) ? this.resourceMap.get(key) : null;
   }

   public final CopyOnWriteArrayList<DownloadTask> getTasks(String key) {
      ConcurrentHashMap<String, CopyOnWriteArrayList<DownloadTask>> tasks = this.loadedTasks;
      return tasks != null && tasks.containsKey(key) ? this.loadedTasks.get(key) : null;
   }

   /**
    * Returns the per-task maps stored by the last successful updateTaskCache for the key, or null.
    */
   private List<Map<String, DownloadTask>> getTaskGroups(String key) {
      Map<String, List<Map<String, DownloadTask>>> groups = this.taskGroups;
      return groups != null && groups.containsKey(key) ? this.taskGroups.get(key) : null;
   }

   /**
    * Pure delegate to updateTaskCache with identical arguments.
    */
   public final boolean prepareTasks(String key, boolean readyOnly, int minCount, boolean checkCount, int mode, List<AdUnitInfo> adUnits) {
      return this.updateTaskCache(key, readyOnly, minCount, checkCount, mode, adUnits);
   }

   // Decides whether enough tasks of the group match the given ad units and, if so, caches them under the key.
   public final boolean updateTaskCache(String key, boolean readyOnly, int minCount, boolean checkCount, int mode, List<AdUnitInfo> adUnits) {
      boolean result = false;
      // A null or empty list, an unknown group, or a group with no tasks for these units gives
      // false, and the caches are left unchanged.
      if (adUnits != null) {
         try {
            if (adUnits.size() == 0) {
               return result;
            }

            DownloadTaskGroup group = this.getGroup(key);
            if (group == null) {
               return result;
            }

            List<DownloadTask> tasks = group.getTasksFor(readyOnly, adUnits);
            if (tasks != null && tasks.size() != 0) {
               // Without checkCount, one task whose ad id and request id both equal those of any
               // given unit is enough, and minCount and mode are ignored. A null id on a unit
               // throws, which the outer catch turns into false.
               if (!checkCount) {
                  ArrayList<DownloadTask> matched = new ArrayList<>();
                  for (DownloadTask task : tasks) {
                     for (AdUnitInfo adUnit : adUnits) {
                        if (task != null && task.getAdUnitInfo() != null && adUnit != null
                              && adUnit.getId().equals(task.getAdUnitInfo().getId())
                              && adUnit.getRequestId().equals(task.getAdUnitInfo().getRequestId())) {
                           matched.add(task);
                        }
                     }
                  }

                  if (matched.size() > 0) {
                     result = true;
                  }
               } else {
                  boolean hasZeroFlag;
                  if (adUnits.size() > 0) {
                     AdUnitInfo first = adUnits.get(0);
                     // True only when the first unit's cache flags contain 0. It lets mode 0
                     // succeed with no matches and is the fallback result when matching throws.
                     hasZeroFlag = first != null && first.getCacheFlags() != null && first.getCacheFlags().size() > 0 && first.getCacheFlags().contains(0);
                  } else {
                     hasZeroFlag = false;
                  }

                  try {
                     // Mode 0: any match gives true, otherwise the result is hasZeroFlag.
                     if (mode == 0) {
                        ArrayList<DownloadTask> matched = new ArrayList<>();
                        for (DownloadTask task : tasks) {
                           for (AdUnitInfo adUnit : adUnits) {
                              if (task != null && task.getAdUnitInfo() != null && adUnit != null
                                    && adUnit.getId().equals(task.getAdUnitInfo().getId())
                                    && adUnit.getRequestId().equals(task.getAdUnitInfo().getRequestId())) {
                                 matched.add(task);
                              }
                           }
                        }

                        if (matched.size() <= 0) {
                           result = hasZeroFlag;
                        } else {
                           result = true;
                        }
                     } else {
                        // Other modes need at least minCount matched pairs. Example: with three
                        // units and two matching tasks, minCount 3 gives false and minCount 2
                        // gives true. A task matching two units counts twice, and a minCount of 0
                        // or less passes with no matches.
                        ArrayList<DownloadTask> matched = new ArrayList<>();
                        for (DownloadTask task : tasks) {
                           for (AdUnitInfo adUnit : adUnits) {
                              if (task != null && task.getAdUnitInfo() != null && adUnit != null
                                    && adUnit.getId().equals(task.getAdUnitInfo().getId())
                                    && adUnit.getRequestId().equals(task.getAdUnitInfo().getRequestId())) {
                                 matched.add(task);
                              }
                           }
                        }

                        if (matched.size() >= minCount) {
                           result = true;
                        }
                     }
                  } catch (Exception e) {
                     // The rethrown exception lands in the outer catch, which falls through to
                     // return result, so a failure while matching yields hasZeroFlag and caches
                     // nothing.
                     result = hasZeroFlag;
                     throw e;
                  }
               }
            }

            // On success, the key's old entries are dropped from all three caches first, and any
            // cache still null is created.
            if (result) {
               Map<String, List<Map<String, DownloadTask>>> groups = this.taskGroups;
               if (groups == null) {
                  this.taskGroups = new HashMap<>();
               } else if (groups.containsKey(key)) {
                  this.taskGroups.remove(key);
               }

               ConcurrentHashMap<String, CopyOnWriteArrayList<DownloadTask>> loaded = this.loadedTasks;
               if (loaded == null) {
                  this.loadedTasks = new ConcurrentHashMap<>();
               } else if (loaded.containsKey(key)) {
                  this.loadedTasks.remove(key);
               }

               ConcurrentHashMap<String, CopyOnWriteArrayList<AdUnitInfo>> resources = this.resourceMap;
               if (resources == null) {
                  this.resourceMap = new ConcurrentHashMap<>();
               } else if (resources.containsKey(key)) {
                  this.resourceMap.remove(key);
               }

               // All tasks the group returned are cached, not only the matched ones.
               if (tasks != null && tasks.size() > 0) {
                  CopyOnWriteArrayList<Map<String, DownloadTask>> taskMaps = new CopyOnWriteArrayList<>();
                  CopyOnWriteArrayList<AdUnitInfo> units = new CopyOnWriteArrayList<>();
                  CopyOnWriteArrayList<DownloadTask> taskList = new CopyOnWriteArrayList<>();
                  for (DownloadTask task : tasks) {
                     ConcurrentHashMap<String, DownloadTask> taskMap = new ConcurrentHashMap<>();
                     AdUnitInfo adUnit = task.getAdUnitInfo();
                     // Map key is ad id, video URL and resource key concatenated, so a null part
                     // appears as "null" in the string.
                     taskMap.put(adUnit.getId() + adUnit.getVideoUrl() + adUnit.getResourceKey(), task);
                     taskMaps.add(taskMap);
                     units.add(adUnit);
                     taskList.add(task);
                  }

                  // The three caches are written together, so their lists line up index by index
                  // for the key.
                  this.taskGroups.put(key, taskMaps);
                  this.resourceMap.put(key, units);
                  this.loadedTasks.put(key, taskList);
                  return result;
               }
            }

            return result;
         } catch (Exception e) {
            if (SdkConfig.DEBUG) {
               e.printStackTrace();
            }
         }
      }

      return result;
   }

   /**
    * True when the group has a task at the index under the readyOnly filter. An unknown key or any
    * exception gives false.
    */
   public final boolean hasTask(int index, String key, boolean readyOnly) {
      boolean found = false;

      try {
         DownloadTaskGroup group = this.getGroup(key);
         if (group != null && group.findTask(index, readyOnly) != null) {
            found = true;
         }
      } catch (Exception e) {
         if (SdkConfig.DEBUG) {
            e.printStackTrace();
         }
      }

      return found;
   }
}
