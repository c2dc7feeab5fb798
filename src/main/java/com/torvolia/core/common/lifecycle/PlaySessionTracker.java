/*
 * Tracks play sessions from activity resume and pause events. Each event posts its work to one
 * handler from HandlerPool, so startSession and scheduleReport run in event order. On pause,
 * scheduleReport stores a snapshot of the session in pendingRecord and in preferences. When the
 * config allows, it also schedules reportTask to report that snapshot after the configured
 * timeout. On resume, startSession cancels that task and either continues the same session or, if
 * the pause outlasted the timeout, reports the old session and starts a cold one.
 */
package com.torvolia.core.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.torvolia.core.cache.CacheAware;
import com.torvolia.core.cache.CacheAwareManager;
import com.torvolia.core.common.report.AgentReporter;
import com.torvolia.core.common.support.SharedPrefsHelper;

import org.json.JSONObject;

public class PlaySessionTracker implements Application.ActivityLifecycleCallbacks {
	public static final String END_TIME_KEY = "end_time";

	public static final int LAUNCH_MODE_COLD = 1;
	public static final int LAUNCH_MODE_WARM = 0;

	public static final String LAUNCH_MODE_KEY = "launch_mode";

	public static final String PSID_KEY = "psid";
	public static final String START_TIME_KEY = "start_time";
	private final Handler handler;

	private final String tag = "om";

	/**
	 * Delayed task that reports the pending play-session record.
	 * Scheduled from scheduleReport() when the config enables it.
	 */
	Runnable reportTask = new Runnable() {
		@Override
		public final void run() {
			flushPendingRecord();
		}
	};

	/**
	 * The start-time of the current session.
	 * 0 means a new session has to be started.
	 */
	long startTime;
	/**
	 * The launch mode of the session, 0 = warm, 1 = cold
	 */
	int launchMode = LAUNCH_MODE_WARM;

	/**
	 * Holds psid, start_time, end_time (the pause time) and launch_mode; it is null when no paused
	 * session is waiting to be reported or continued.
	 */
	JSONObject pendingRecord;

	public PlaySessionTracker(long now) {
		startTime = now;
		handler = com.torvolia.core.common.support.threads.HandlerPool.getInstance().getHandler(14);
	}

	private void scheduleReport(long now) {
		String sdkFile = SdkRuntime.getInstance().getAppId();
		try {
			JSONObject record = new JSONObject();
			record.put(PSID_KEY, SdkRuntime.getInstance().getPsid());
			record.put(START_TIME_KEY, startTime);
			record.put(END_TIME_KEY, now);
			record.put(LAUNCH_MODE_KEY, launchMode);

			pendingRecord = record;
			// Stored in the SDK_FILE preferences under the app ID plus "playRecord";
			// flushPendingRecord and startSession overwrite it with an empty string once it is
			// reported or continued.
			SharedPrefsHelper.putString(SdkRuntime.getInstance().getContext(), SdkConstants.StorageKeys.SDK_FILE, sdkFile + "playRecord", record.toString());
			record.toString();
		} catch (Exception e) {
		}
		CacheAware config = CacheAwareManager.getInstance(SdkRuntime.getInstance().getContext()).get(sdkFile);
		int reportInterval = config.getPlayRecordMode();
		// Only mode 1 schedules the automatic report; otherwise the record waits for the next
		// resume, which reports it only if the timeout has passed.
		if (reportInterval == 1) {
			handler.postDelayed(reportTask, config.getPlayRecordTimeout());
		}
		System.currentTimeMillis();
	}

	/**
	 * Reports the pending record if any and clears it.
	 */
	private void flushPendingRecord() {
		JSONObject thisRecord;
		if (pendingRecord == null) return;

		String sdkFile = SdkRuntime.getInstance().getAppId();
		SharedPrefsHelper.putString(SdkRuntime.getInstance().getContext(), SdkConstants.StorageKeys.SDK_FILE, sdkFile + "playRecord", "");
		// Zeroing startTime makes the next startSession begin a cold session with a freshly read
		// start time.
		this.startTime = 0L;
		thisRecord = this.pendingRecord;
		long startTime = thisRecord.optLong(START_TIME_KEY);
		long endTime = thisRecord.optLong(END_TIME_KEY);
		final String psid = thisRecord.optString(PSID_KEY);
		final int launchMode = thisRecord.optInt(LAUNCH_MODE_KEY);
		pendingRecord = null;
		// A cold launch mode is reported as type 3, and any other mode as 1.
		AgentReporter.reportPlaySession(launchMode == LAUNCH_MODE_COLD ? 3 : 1, startTime, endTime, psid);

	}

	private void startSession(long now) {
		// Cancelling the delayed report lets a quick return continue the same session instead of
		// splitting it in two.
		if (handler != null) handler.removeCallbacks(reportTask);

		final CacheAware config = CacheAwareManager.getInstance(SdkRuntime.getInstance().getContext()).get(SdkRuntime.getInstance().getAppId());
		// Example with a 30000 ms timeout and a pause at 100000: a resume at 120000 gives a gap of
		// 20000, so the record is dropped and startTime is kept; a resume at 140000 gives a gap of
		// 40000, so the old session is reported and startTime is zeroed.
		if (pendingRecord != null) {
			final long previousStart = pendingRecord.optLong(START_TIME_KEY);
			final long previousEnd = pendingRecord.optLong(END_TIME_KEY);
			final String previousId = pendingRecord.optString(PSID_KEY);
			final int previousMode = pendingRecord.optInt(LAUNCH_MODE_KEY);
			// the previous session timed out: report it and start a new one
			if (System.currentTimeMillis() - previousEnd > config.getPlayRecordTimeout()) {
				String sdkFile = SdkRuntime.getInstance().getAppId();
				SharedPrefsHelper.putString(SdkRuntime.getInstance().getContext(), SdkConstants.StorageKeys.SDK_FILE, sdkFile + "playRecord", "");
				AgentReporter.reportPlaySession(previousMode == LAUNCH_MODE_COLD ? 3 : 1, previousStart, previousEnd, previousId);
				this.startTime = 0L; // reset the start-time base
			}
		}
		pendingRecord = null;

		// A zero startTime, left by a flush or a timeout, starts a cold session whose start comes
		// from readSessionStartTime; errors there leave it at zero for the fallback below.
		if (startTime == 0L) {
			launchMode = LAUNCH_MODE_COLD;
			try {
				startTime = SdkRuntime.getInstance().readSessionStartTime(SdkRuntime.getInstance().getContext(), SdkRuntime.getInstance().getAppId(), 1);
			} catch (Exception e) {
			}
		} else {
			String sdkFile = SdkRuntime.getInstance().getAppId();
			SharedPrefsHelper.putString(SdkRuntime.getInstance().getContext(), SdkConstants.StorageKeys.SDK_FILE, sdkFile + "playRecord", "");
		}

		// fall back to the current time
		if (startTime == 0L) startTime = System.currentTimeMillis();
		System.currentTimeMillis();
	}

	@Override
	public void onActivityCreated(final Activity activity, Bundle bundle) {
	}

	@Override
	public void onActivityDestroyed(final Activity activity) {
	}

	@Override
	public void onActivityPaused(final Activity paused) {
		// The time is captured on the calling thread, so a delay in the handler queue does not
		// shift the recorded end time.
		final long now = System.currentTimeMillis();
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public final void run() {
					scheduleReport(now);
				}
			});
		}
	}

	@Override
	public void onActivityResumed(final Activity resumed) {
		final long now = System.currentTimeMillis();
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public final void run() {
					startSession(now);
				}
			});
		}
	}

	@Override
	public void onActivitySaveInstanceState(final Activity instanceStateged, final Bundle bundle) {
	}

	@Override
	public void onActivityStarted(final Activity started) {
	}

	@Override
	public void onActivityStopped(final Activity stopped) {
	}
}
