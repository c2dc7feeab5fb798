package app.events;

import com.sysaro.rapid.drama.show.notice.NoticePosition;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.random.RandomKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import org.json.JSONObject;

import ads.core.AdManager;
import ads.model.AdData;
import app.remoteconfig.RemoteConfigDefaults;
import lifecycle.ActivityTaskStack;
import app.storage.PreferenceStore;

public final class NoticeConfigLoader {
    public static final ContextScope scope;

    public static boolean showIndigoGuide;

    static {
        DefaultIoScheduler io = Dispatchers.b;
        CompletableJob job = SupervisorKt.a();
        scope = CoroutineScopeKt.a(CoroutineContext.Element.DefaultImpls.plus(io, job));
    }

    public static final void applyConfig(JSONObject json) {
        Object value;
        Object secondPlanValue;
        Result.Companion tempCompanionObj = Result.Companion;
        try {
            value = json.getInt("click");
        }catch (Throwable th) {
            Result.Companion tempCompanionObj2 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 10;
        }
        RemoteConfigDefaults.retryLimit = ((Number) value).intValue();
        try {
            value = json.getInt("show");
        }catch (Throwable th) {
            Result.Companion tempCompanionObj3 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 30;
        }
        RemoteConfigDefaults.fetchTimeoutSeconds = ((Number) value).intValue();
        try {
            value = json.getInt("drama_revenue_24");
        }catch (Throwable th) {
            Result.Companion tempCompanionObj4 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 24;
        }
        RemoteConfigDefaults.dayMillis = ((Number) value).intValue() * 3600 * 1000L;
        try {
            value = json.getInt("drama_revenue_12");
        }catch (Throwable th) {
            Result.Companion tempCompanionObj5 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 24;
        }
        RemoteConfigDefaults.halfDayMillis = ((Number) value).intValue() * 3600 * 1000L;
        try {
            value = json.getInt("drama_service");
        }catch (Throwable th) {
            Result.Companion tempCompanionObj6 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 10;
        }
        RemoteConfigDefaults.keepAliveIntervalMillis = ((Number) value).intValue() * 60 * 1000L;
        try {
            value = json.getInt("install_time");
        }catch (Throwable th) {
            Result.Companion tempCompanionObj7 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 20;
        }
        RemoteConfigDefaults.twentyMinuteMillis = ((Number) value).intValue() * 60 * 1000L;
        // hot_install_time 只被读取，结果未被使用
        try {
            value = json.getInt("hot_install_time");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj8 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 30;
        }
        ((Number) value).intValue();
        try {
            value = json.getInt("notice_plan_1");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj9 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 50;
        }
        int intValue = ((Number) value).intValue();
        try {
            secondPlanValue = json.getInt("notice_plan_2");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj10 = Result.Companion;
            secondPlanValue = ResultKt.createFailure(th);
        }
        if (Result.a(secondPlanValue) != null) {
            secondPlanValue = 50;
        }
        int intValue2 = ((Number) secondPlanValue).intValue();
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
        RemoteConfigDefaults.cacheExpiryMillis = json.optInt("nt_common_time", 10 * 60) * 1000L;
        NoticePosition.SYS.setShowSize(json.optInt("nt_sys_size",1));
        NoticePosition.LOCK.setShowSize(json.optInt("nt_lock_size",1));
        NoticePosition.RECALL_SHORT.setShowSize(json.optInt("nt_recall_short_size",1));
        NoticePosition.RECALL_LONG.setShowSize(json.optInt("nt_recall_long_size",1));

        NoticePosition.RECALL_SHORT.setRecallTime(json.optInt("nt_recall_short_time",2) * 1000L);
        NoticePosition.RECALL_LONG.setRecallTime(json.optInt("nt_recall_long_time",60) * 1000L);

        try {
            value = json.getInt("last_sys_notice_time");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj11 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 500;
        }
        NoticePosition.SYS.setNextTime(((Number) value).intValue() * 60 * 1000L);

        try {
            value = json.getInt("last_lock_notice_time");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj12 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 300;
        }
        NoticePosition.LOCK.setNextTime(((Number) value).intValue() * 60 * 1000L);

        try {
            value = json.getInt("last_recall_short_notice_time");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj13 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 500;
        }
        NoticePosition.RECALL_SHORT.setNextTime(((Number) value).intValue() * 60 * 1000L);

        try {
            value = json.getInt("last_recall_long_notice_time");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj14 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 500;
        }
        NoticePosition.RECALL_LONG.setNextTime(((Number) value).intValue() * 60 * 1000L);

        try {
            value = json.getInt("last_notice_time");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj15 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 120;
        }
        NoticePosition.FIXED.setNextTime(((Number) value).intValue() * 60 * 1000L);
        try {
            value = json.getInt("fixed_notice_size");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj16 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 3;
        }
        NoticePosition.FIXED.setShowSize(((Number) value).longValue());

        try {
            value = json.getInt("last_hot_notice_time");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj17 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 170;
        }
        NoticePosition.HOT.setNextTime(((Number) value).intValue() * 60 * 1000L);

        try {
            value = json.getInt("hot_notice_size");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj18 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 3;
        }
        NoticePosition.HOT.setShowSize(((Number) value).longValue());

        try {
            value = json.getInt("hot_x_time");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj19 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 2;
        }
        NoticePosition.HOT.setX(((Number) value).longValue() * 1000);

        try {
            value = json.getInt("hot_y_time");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj20 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = 2;
        }
        NoticePosition.HOT.setY(((Number) value).longValue() * 1000);

        try {
            value = json.getInt("purple_show_size");
        }catch (Throwable th) {
            Result.Companion tempCompanionObj21 = Result.Companion;
            value = ResultKt.createFailure(th);
        }

        if (Result.a(value) != null) {
            value = 5;
        }
        RemoteConfigDefaults.maxFailures = ((Number) value).intValue();

        try {
            value = json.getInt("enter_size");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj22 = Result.Companion;
            value = ResultKt.createFailure(th);
        }

        if (Result.a(value) != null) {
            value = 0;
        }
        RemoteConfigDefaults.counter = ((Number) value).intValue();
        try {
            value = json.getJSONObject("red");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj23 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        Object whiteResult = null;
        if (Result.a(value) != null) {
            value = null;
        }
        JSONObject redJson = (JSONObject) value;
        if (redJson != null) {
            AdManager.redAd.updateFromJson(redJson);
        }

        try {
            value = json.getJSONObject("orange");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj24 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = null;
        }
        JSONObject orangeJson = (JSONObject) value;
        if (orangeJson != null) {
            AdManager.orangeAd.updateFromJson(orangeJson);
        }

        try {
            value = json.getJSONObject("yellow");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj25 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = null;
        }
        JSONObject yellowJson = (JSONObject) value;
        if (yellowJson != null) {
            AdManager.yellowAd.updateFromJson(yellowJson);
        }

        try {
            value = json.getJSONObject("blue");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj26 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = null;
        }
        JSONObject blueJson = (JSONObject) value;
        if (blueJson != null) {
            AdManager.blueAd.updateFromJson(blueJson);
        }

        try {
            value = json.getJSONObject("indigo");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj27 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = null;
        }
        JSONObject indigoJson = (JSONObject) value;
        if (indigoJson != null) {
            AdData adData = AdManager.indigoAd;
            adData.updateFromJson(indigoJson);
            // 引导尚未显示过时，只触发一次
            if (ActivityTaskStack.isActive()) {
                Object preferenceStore8 = PreferenceStore.INSTANCE;
                if (!(Boolean) PreferenceStore.get(Boolean.FALSE, "show_guide_key") && !showIndigoGuide) {
                    showIndigoGuide = true;
                    AdManager.loadAd(adData);
                }
            }
        }

        try {
            value = json.getJSONObject("purple");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj28 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) != null) {
            value = null;
        }
        JSONObject purpleJson = (JSONObject) value;
        if (purpleJson != null) {
            AdManager.purpleAd.updateFromJson(purpleJson);
        }

        try {
            value = json.getJSONObject("white");
        } catch (Throwable th) {
            Result.Companion tempCompanionObj29 = Result.Companion;
            value = ResultKt.createFailure(th);
        }
        if (Result.a(value) == null) {
            whiteResult = value;
        }
        JSONObject whiteJson = (JSONObject) whiteResult;
        if (whiteJson != null) {
            AdManager.whiteAd.updateFromJson(whiteJson);
        }
    }

    public static final void launchSafely(String task)
    {
        SilentExceptionHandler context = new SilentExceptionHandler(CoroutineExceptionHandler.Key);
        BuildersKt.b(scope, context, new ConfigSyncJob(task, null), 2);
    }

}
