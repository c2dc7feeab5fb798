package com.torvolia.core.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torvolia.core.common.bidding.AdSourceData;

import java.util.concurrent.ConcurrentHashMap;

public final class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
	private static final int EVENT_RESUMED = 2;
	private static final int EVENT_PAUSED = 3;
	private static final int EVENT_STARTED = 1;
	private static final int EVENT_STOPPED = 4;

	/**
	 * Hash of the activity that keeps the app in the foreground, 0 if none
	 */
	private int foregroundActivityHash;

	/**
	 * Set once to correct {@link #startedCount} when an activity stops without having been started
	 */
	boolean countGuard = false;

	/**
	 * Whether the background services were initialized for the current foreground period
	 */
	boolean inForeground = false;
	/**
	 * activity lifecycle track, when onActivityStart and onActivityStopped times are equal, it is the background
	 */
	int startedCount;

	ConcurrentHashMap<String, Boolean> startedActivities = new ConcurrentHashMap<String, Boolean>(3);

	/**
	 * @param isFirstStart being the first start that should work the same as foreground
	 */
	public ForegroundMonitor(boolean isFirstStart) {
		if (isFirstStart) {
			this.inForeground = true;
			initBackgroundServices();
			SdkLifecycleListener global = SdkRuntime.getInstance().getLifecycleListener();
			if (global != null && global.isEnabled()) {
				global.onApplicationBoot();
			}
		}
		SdkRuntime.getInstance().setForeground(isFirstStart);
	}

	private static void initBackgroundServices() {
		com.torvolia.core.common.report.AgentReporter.init();
		AdSourceData currentSdkScene = new AdSourceData();
		com.torvolia.core.common.report.ReportManager.getInstance(SdkRuntime.getInstance().getContext()).submit(
				21,
				currentSdkScene
		);
	}

	private void handleEvent(int event, Activity activity) {
		switch (event) {
			case EVENT_STARTED:
			case EVENT_RESUMED: {
				// remember the latest activity; the first one brings the app to the foreground
				int lastHash = this.foregroundActivityHash;
				this.foregroundActivityHash = activity != null ? activity.hashCode() : lastHash;

				if (lastHash == 0) {
					SdkLifecycleListener global = SdkRuntime.getInstance().getLifecycleListener();
					if (global != null && global.isEnabled()) {
						global.onAppForegroundStatusChanged(true);
					}
					SdkRuntime.getInstance().setForeground(true);
				}
				break;
			}
			case EVENT_PAUSED: {
				// only track the paused activity when none is tracked yet
				if (this.foregroundActivityHash == 0 && activity != null)
					this.foregroundActivityHash = activity.hashCode();
				break;
			}
			case EVENT_STOPPED: {
				// the tracked activity stopped: the app went to the background
				if (activity != null && activity.hashCode() == this.foregroundActivityHash) {
					this.foregroundActivityHash = 0;
					SdkLifecycleListener global = SdkRuntime.getInstance().getLifecycleListener();
					if (global != null && global.isEnabled()) {
						global.onAppForegroundStatusChanged(false);
					}
					SdkRuntime.getInstance().setForeground(false);
				}
				break;
			}
		}
	}

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
	}

	@Override
	public final void onActivityDestroyed(Activity activity) {
	}

	@Override
	public final void onActivityPaused(Activity paused) {
		handleEvent(EVENT_PAUSED, paused);

		if (!this.inForeground) {
			this.inForeground = true;
			ForegroundMonitor.initBackgroundServices();
		}
	}

	@Override
	public final void onActivityResumed(Activity resumed) {
		handleEvent(EVENT_RESUMED, resumed);
	}

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
	}

	@Override
	public final void onActivityStarted(Activity activity) {
		this.startedCount++;
		this.startedActivities.put(activity.toString(), true);

		if (startedCount == 1 && !inForeground) {
			this.inForeground = true;
			initBackgroundServices();
		}
		handleEvent(EVENT_STARTED, activity);
	}

	@Override
	public final void onActivityStopped(Activity activity) {
		this.startedCount--;
		boolean inStartedList = this.startedActivities.containsKey(activity.toString());
		if (!this.countGuard && !inStartedList) {
			this.countGuard = true;
			this.startedCount++;
		}
		if (inStartedList) {
			try {
				this.startedActivities.remove(activity.toString());
			} catch (Throwable sup) {
			}
		}

		if (this.startedCount == 0) {
			this.inForeground = false;
		}
		handleEvent(EVENT_STOPPED, activity);
	}
}
