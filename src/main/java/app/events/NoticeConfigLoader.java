/*
 * Copies a remote JSON configuration into static fields of RemoteConfigDefaults, the
 * NoticePosition entries and the AdManager ad slots. Each integer key is read with getInt inside
 * try/catch; any throw becomes a Kotlin Result.Failure marker, which is then replaced by that
 * key's fixed default. Besides plain copying, applyConfig stores a notice plan number in
 * PreferenceStore and may start a single indigo ad load. A shared IO-dispatcher scope backs
 * launchSafely, which runs ConfigSyncJob and drops its failures.
 */
package app.events;

import com.sysaro.rapid.drama.show.notice.NoticePosition;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.random.RandomKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.json.JSONObject;

import ads.core.AdManager;
import ads.model.AdData;
import app.remoteconfig.RemoteConfigDefaults;
import R.ActivityTaskStack;
import app.storage.PreferenceStore;

public final class NoticeConfigLoader {
    /**
     * Built on a SupervisorJob, so one failed child coroutine does not cancel the scope or any
     * other child launched in it.
     */
    public static final CoroutineScope scope;

    /**
     * In-memory only, so it resets when the process restarts; after it is set, later applyConfig
     * calls in the same process cannot trigger the indigo load again.
     */
    public static boolean showIndigoGuide;

    static {
        CoroutineDispatcher io = Dispatchers.getIO();
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        scope = CoroutineScopeKt.CoroutineScope(io.plus(job));
    }

    /**
     * Every call overwrites the same fields. A missing or non-integer scalar key resets its field
     * to the default rather than keeping the value from an earlier call.
     */
    public static final void applyConfig(JSONObject json) {
        Object value;
        Object secondPlanValue;
        try {
            value = json.getInt("click");
        }catch (Throwable th) {
            // getInt throws a JSONException when the key is absent or its value cannot be read as
            // a number; the failure object only marks that case for the check below.
            value = ResultKt.createFailure(th);
        }
        // Swapping in the default keeps value a boxed Integer, so the Number cast below cannot
        // fail.
        if (value instanceof Result.Failure) {
            value = 10;
        }
        RemoteConfigDefaults.retryLimit = ((Number) value).intValue();
        try {
            value = json.getInt("show");
        }catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 30;
        }
        RemoteConfigDefaults.fetchTimeoutSeconds = ((Number) value).intValue();
        try {
            value = json.getInt("drama_revenue_24");
        }catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 24;
        }
        // Hours to milliseconds, so the default of 24 gives 24 * 3600 * 1000 = 86,400,000.
        RemoteConfigDefaults.newUserPeriod = ((Number) value).intValue() * 3600 * 1000L;
        try {
            value = json.getInt("drama_revenue_12");
        }catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 24;
        }
        RemoteConfigDefaults.newUser2Period = ((Number) value).intValue() * 3600 * 1000L;
        try {
            value = json.getInt("drama_service");
        }catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 10;
        }
        // Minutes to milliseconds, so the default of 10 gives 600,000.
        RemoteConfigDefaults.keepAliveIntervalMillis = ((Number) value).intValue() * 60 * 1000L;
        try {
            value = json.getInt("install_time");
        }catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 20;
        }
        // Minutes to milliseconds, so the default of 20 gives 1,200,000.
        RemoteConfigDefaults.twentyMinuteMillis = ((Number) value).intValue() * 60 * 1000L;
        // hot_install_time 只被读取，结果未被使用
        try {
            value = json.getInt("hot_install_time");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 30;
        }
        ((Number) value).intValue();
        try {
            value = json.getInt("notice_plan_1");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 50;
        }
        // Read into its own local because the plan choice below compares it with notice_plan_2.
        int intValue = ((Number) value).intValue();
        try {
            secondPlanValue = json.getInt("notice_plan_2");
        } catch (Throwable th) {
            secondPlanValue = ResultKt.createFailure(th);
        }
        if (secondPlanValue instanceof Result.Failure) {
            secondPlanValue = 50;
        }
        int intValue2 = ((Number) secondPlanValue).intValue();
        // Plan 1 wins when notice_plan_1 is 100, otherwise plan 2 when notice_plan_2 is 100. If
        // either value is 50, which is both defaults, nothing is written and any plan stored
        // earlier stays.
        if (intValue == 100) {
            Object preferenceStore = PreferenceStore.INSTANCE;
            PreferenceStore.put(1, "user_plan_key");
        } else {
            if (intValue2 != 100) {
                if (intValue != 50) {
                    if (intValue2 != 50) {
                        // 两个方案都未固定时，按 notice_plan_1 的比例随机选择方案
                        if (RandomKt.Random(System.currentTimeMillis()).nextInt(0, 100) > intValue) {
                            Object preferenceStore2 = PreferenceStore.INSTANCE;
                            PreferenceStore.put(2, "user_plan_key");
                        } else {
                            Object preferenceStore3 = PreferenceStore.INSTANCE;
                            PreferenceStore.put(1, "user_plan_key");
                        }
                    }
                }
            } else {
                Object preferenceStore4 = PreferenceStore.INSTANCE;
                PreferenceStore.put(2, "user_plan_key");
            }
        }
        // optInt returns the fallback for a missing or non-numeric key without throwing; the
        // default of 600 seconds becomes 600,000 ms.
        RemoteConfigDefaults.cacheExpiryMillis = json.optInt("nt_common_time", 10 * 60) * 1000L;
        // Each of these four positions takes a show size of 1 when its key is missing.
        NoticePosition.SYS.setShowSize(json.optInt("nt_sys_size",1));
        NoticePosition.LOCK.setShowSize(json.optInt("nt_lock_size",1));
        NoticePosition.RECALL_SHORT.setShowSize(json.optInt("nt_recall_short_size",1));
        NoticePosition.RECALL_LONG.setShowSize(json.optInt("nt_recall_long_size",1));

        // Seconds to milliseconds: the defaults of 2 and 60 become 2,000 and 60,000.
        NoticePosition.RECALL_SHORT.setRecallTime(json.optInt("nt_recall_short_time",2) * 1000L);
        NoticePosition.RECALL_LONG.setRecallTime(json.optInt("nt_recall_long_time",60) * 1000L);

        try {
            value = json.getInt("last_sys_notice_time");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 500;
        }
        // Minutes to milliseconds; the default of 500 gives 30,000,000. The next four blocks use
        // the same conversion with their own defaults.
        NoticePosition.SYS.setNextTime(((Number) value).intValue() * 60 * 1000L);

        try {
            value = json.getInt("last_lock_notice_time");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 300;
        }
        NoticePosition.LOCK.setNextTime(((Number) value).intValue() * 60 * 1000L);

        try {
            value = json.getInt("last_recall_short_notice_time");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 500;
        }
        NoticePosition.RECALL_SHORT.setNextTime(((Number) value).intValue() * 60 * 1000L);

        try {
            value = json.getInt("last_recall_long_notice_time");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 500;
        }
        NoticePosition.RECALL_LONG.setNextTime(((Number) value).intValue() * 60 * 1000L);

        try {
            value = json.getInt("last_notice_time");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 120;
        }
        NoticePosition.FIXED.setNextTime(((Number) value).intValue() * 60 * 1000L);
        try {
            value = json.getInt("fixed_notice_size");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 3;
        }
        // FIXED and HOT receive their show size through longValue, unlike the optInt sizes set
        // earlier.
        NoticePosition.FIXED.setShowSize(((Number) value).longValue());

        try {
            value = json.getInt("last_hot_notice_time");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 170;
        }
        NoticePosition.HOT.setNextTime(((Number) value).intValue() * 60 * 1000L);

        try {
            value = json.getInt("hot_notice_size");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 3;
        }
        NoticePosition.HOT.setShowSize(((Number) value).longValue());

        try {
            value = json.getInt("hot_x_time");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 2;
        }
        // Seconds to milliseconds; the default of 2 gives 2,000, and hot_y_time below is converted
        // the same way.
        NoticePosition.HOT.setX(((Number) value).longValue() * 1000);

        try {
            value = json.getInt("hot_y_time");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = 2;
        }
        NoticePosition.HOT.setY(((Number) value).longValue() * 1000);

        try {
            value = json.getInt("purple_show_size");
        }catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }

        if (value instanceof Result.Failure) {
            value = 5;
        }
        RemoteConfigDefaults.maxFailures = ((Number) value).intValue();

        try {
            value = json.getInt("enter_size");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }

        if (value instanceof Result.Failure) {
            value = 0;
        }
        // Defaults to 0 when enter_size is missing or unreadable.
        RemoteConfigDefaults.counter = ((Number) value).intValue();
        // getJSONObject throws when the key is missing or its value is not an object. The value
        // then becomes null and the slot is skipped, so unlike the scalar fields the ad slot keeps
        // its earlier data.
        try {
            value = json.getJSONObject("red");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        // Stays null unless the white block below finds an object.
        Object whiteResult = null;
        if (value instanceof Result.Failure) {
            value = null;
        }
        JSONObject redJson = (JSONObject) value;
        if (redJson != null) {
            AdManager.redAd.updateFromJson(redJson);
        }

        try {
            value = json.getJSONObject("orange");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = null;
        }
        JSONObject orangeJson = (JSONObject) value;
        if (orangeJson != null) {
            AdManager.orangeAd.updateFromJson(orangeJson);
        }

        try {
            value = json.getJSONObject("yellow");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = null;
        }
        JSONObject yellowJson = (JSONObject) value;
        if (yellowJson != null) {
            AdManager.yellowAd.updateFromJson(yellowJson);
        }

        try {
            value = json.getJSONObject("blue");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = null;
        }
        JSONObject blueJson = (JSONObject) value;
        if (blueJson != null) {
            AdManager.blueAd.updateFromJson(blueJson);
        }

        try {
            value = json.getJSONObject("indigo");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = null;
        }
        JSONObject indigoJson = (JSONObject) value;
        if (indigoJson != null) {
            AdData adData = AdManager.indigoAd;
            adData.updateFromJson(indigoJson);
            // 引导尚未显示过时，只触发一次
            if (ActivityTaskStack.isBusy()) {
                Object preferenceStore8 = PreferenceStore.INSTANCE;
                if (!(Boolean) PreferenceStore.get(Boolean.FALSE, "show_guide_key") && !showIndigoGuide) {
                    showIndigoGuide = true;
                    AdManager.INSTANCE.loadAd(adData);
                }
            }
        }

        try {
            value = json.getJSONObject("purple");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        if (value instanceof Result.Failure) {
            value = null;
        }
        JSONObject purpleJson = (JSONObject) value;
        if (purpleJson != null) {
            AdManager.purpleAd.updateFromJson(purpleJson);
        }

        try {
            value = json.getJSONObject("white");
        } catch (Throwable th) {
            value = ResultKt.createFailure(th);
        }
        // Inverted form of the checks above with the same effect: a failed lookup leaves
        // whiteResult null, so the white slot is skipped.
        if (!(value instanceof Result.Failure)) {
            whiteResult = value;
        }
        JSONObject whiteJson = (JSONObject) whiteResult;
        if (whiteJson != null) {
            AdManager.whiteAd.updateFromJson(whiteJson);
        }
    }

    /**
     * Returns as soon as the coroutine is scheduled on the IO scope and does not wait for
     * ConfigSyncJob to finish. An exception from the job reaches the silent handler and, because
     * of the SupervisorJob, leaves the scope usable for later launches.
     */
    public static final void launchSafely(String task)
    {
        // The handler must be registered under CoroutineExceptionHandler.Key, or the coroutine
        // machinery will not find it in the context.
        SilentExceptionHandler context = new SilentExceptionHandler(CoroutineExceptionHandler.Key);
        BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, new ConfigSyncJob(task));
    }

}
