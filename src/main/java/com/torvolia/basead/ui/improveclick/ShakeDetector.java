/*
 * Runs a single, process-wide shake dispatcher. The first addHandler subscribes one sensor
 * callback with SensorHelper, and removing the last handler unsubscribes it. Each sample that
 * moves far enough from the last kept one is offered to the targets in ascending priority order.
 * The first target that accepts the sample consumes it and switches the detector off until
 * activate or a fresh first registration. The detector also caches the screen size and two dp
 * sizes converted to pixels.
 */
package com.torvolia.basead.ui.improveclick;

public class ShakeDetector {
	private static volatile com.torvolia.basead.ui.improveclick.ShakeDetector instance = null;
	private final String tag;
	/**
	 * Shared by the sensor callback, addHandler, removeHandler and activate, so list changes and
	 * sample handling never interleave.
	 */
	Object lock;
	/**
	 * Becomes false once a target has accepted a shake. Samples are still recorded after that but
	 * are no longer dispatched.
	 */
	private boolean active;
	private final int largeDp;
	private final int smallDp;
	private int largePx;
	private int smallPx;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Holds the last kept sample, negated. All three values at zero means there is no sample yet.
	 */
	private float lastX;
	private float lastY;
	private float lastZ;
	com.torvolia.basead.sensor.SensorEventCallback sensorListener;
	java.util.List<com.torvolia.basead.ui.improveclick.ShakeDetector.ShakeTarget> handlers;
	public interface ShakeTarget {
		com.torvolia.basead.ui.ShakeNativeBorderThumbView.ShakeListener getThumbView();
		int getPriority();
	}
	public final class PriorityEntry implements java.lang.Comparable {
		public int priority;
		public com.torvolia.basead.ui.improveclick.ShakeDetector.ShakeTarget handler;
		public PriorityEntry(int p0, com.torvolia.basead.ui.improveclick.ShakeDetector.ShakeTarget p1) {
			priority = p0;
			handler = p1;
		}

		@Override
		public final int compareTo(java.lang.Object p0) {
			if (p0 instanceof com.torvolia.basead.ui.improveclick.ShakeDetector.PriorityEntry) {
				return priority - ((com.torvolia.basead.ui.improveclick.ShakeDetector.PriorityEntry) p0).priority;
			}
			return 0;
		}
	}


	public ShakeDetector() {
		tag = "m0";
		lock = new Object();
		active = true;
		largeDp = 116;
		smallDp = 28;
		largePx = 0;
		smallPx = 0;
		screenWidth = 0;
		screenHeight = 0;
		lastX = 0f;
		lastY = 0f;
		lastZ = 0f;
		sensorListener = new com.torvolia.basead.sensor.SensorEventCallback() {
			@Override
			public final boolean onSensorEvent(android.hardware.SensorEvent p0) {
				synchronized (lock) {
					float x;
					float y;
					float z;
					// A null event, or one with fewer than three values, is read as a zero
					// reading.
					float[] values = p0 == null ? null : p0.values;
					if (p0 == null || values == null || values.length < 3) {
						x = 0;
						y = 0;
						z = 0;
					} else {
						x = -p0.values[0];
						y = -p0.values[1];
						z = -p0.values[2];
					}

					if (lastX == 0f && lastY == 0f && lastZ == 0f) {
						// first sample, just record
					} else {
						// Sums the change on each axis from the last kept sample. For example,
						// changes of 0.2, 0.1 and 0.1 total 0.4, which is under 0.5, so the sample
						// is dropped and the kept sample stays as it was. Slow drift therefore
						// adds up until it passes the threshold.
						boolean noise = (Math.abs(x - lastX) + Math.abs(y - lastY) + Math.abs(z - lastZ)) < 0.5f;
						if (noise) {
							return false;
						}
					}
					lastX = x;
					lastY = y;
					lastZ = z;
					// The sample is recorded even while inactive, so after reactivation the next
					// comparison starts from a recent reading.
					if (!active) {
						ShakeDetector.getTag(ShakeDetector.this);
						return false;
					}
					java.util.Iterator<com.torvolia.basead.ui.improveclick.ShakeDetector.ShakeTarget> iter = handlers.iterator();
					// A sorted copy is built for each sample, so priorities are read at dispatch
					// time. With priorities 3 and 1, the target with 1 is asked first.
					java.util.List<com.torvolia.basead.ui.improveclick.ShakeDetector.PriorityEntry> entries = new java.util.ArrayList();
					while (iter.hasNext()) {
						com.torvolia.basead.ui.improveclick.ShakeDetector.ShakeTarget sttarget = iter.next();
						entries.add(new com.torvolia.basead.ui.improveclick.ShakeDetector.PriorityEntry(sttarget.getPriority(), sttarget));
					}
					java.util.Collections.sort(entries);
					for (com.torvolia.basead.ui.improveclick.ShakeDetector.PriorityEntry pe : entries) {
						// The first acceptance consumes the shake: later targets are not asked,
						// and further samples are ignored until the detector is reactivated.
						if (pe.handler.getThumbView().onShake(p0)) {
							ShakeDetector.getTag(ShakeDetector.this);
							pe.handler.hashCode();
							active = false;
							return true;
						}
					}
					return false;
				}
			}
		};
		handlers = new java.util.ArrayList();
	}

	public static float getLastX(ShakeDetector detector) {
		return detector.lastX;
	}

	public static float setLastX(ShakeDetector detector, float lastX) {
		detector.lastX = lastX;
		return lastX;
	}

	public static float getLastY(ShakeDetector detector) {
		return detector.lastY;
	}

	public static float setLastY(ShakeDetector detector, float lastY) {
		detector.lastY = lastY;
		return lastY;
	}

	public static float getLastZ(ShakeDetector detector) {
		return detector.lastZ;
	}

	public static float setLastZ(ShakeDetector detector, float lastZ) {
		detector.lastZ = lastZ;
		return lastZ;
	}

	public static boolean isActive(ShakeDetector detector) {
		return detector.active;
	}

	public static boolean deactivate(ShakeDetector detector) {
		detector.active = false;
		return false;
	}

	public static String getTag(ShakeDetector detector) {
		return detector.tag;
	}

	/**
	 * Creates the instance lazily with double-checked locking; the volatile field makes the
	 * published instance visible to other threads.
	 */
	public static com.torvolia.basead.ui.improveclick.ShakeDetector getInstance() {
		if (instance == null) {
			synchronized (com.torvolia.basead.ui.improveclick.ShakeDetector.class) {
				if (instance == null) {
					instance = new com.torvolia.basead.ui.improveclick.ShakeDetector();
				}
			}
		}
		return instance;
	}

	/**
	 * Converts 28 dp once and caches the result, so later contexts reuse the first result. A
	 * result of 0 is recomputed on the next call.
	 */
	public final int getSmallPx(android.content.Context p0) {
		if (smallPx == 0) {
			smallPx = com.torvolia.core.common.support.UiUtil.dip2px(p0, smallDp);
		}
		return smallPx;
	}

	public final void activate() {
		synchronized (lock) {
			active = true;
		}
	}

	/**
	 * Unsubscribes whenever the list is empty after removal, including when p0 was never in the
	 * list.
	 */
	public final void removeHandler(com.torvolia.basead.ui.improveclick.ShakeDetector.ShakeTarget p0) {
		synchronized (lock) {
			handlers.remove(p0);
			p0.hashCode();
			handlers.size();
			if (handlers.size() == 0) {
				com.torvolia.core.express.sensor.SensorHelper sensorHelper = com.torvolia.core.express.sensor.SensorHelper.getInstance();
				sensorHelper.unregister(sensorListener);
			}
		}
	}

	public final int getScreenWidth() {
		if (screenWidth == 0) {
			screenWidth = com.torvolia.core.common.support.ScreenUtil.getScreenWidth(com.torvolia.core.common.lifecycle.TaskScheduler.getInstance().getContext());
		}
		return screenWidth;
	}

	public final int getLargePx(android.content.Context p0) {
		if (largePx == 0) {
			largePx = com.torvolia.core.common.support.UiUtil.dip2px(p0, largeDp);
		}
		return largePx;
	}

	/**
	 * Duplicates are ignored. Only the step from zero to one handler reactivates the detector and
	 * subscribes the callback.
	 */
	public final void addHandler(com.torvolia.basead.ui.improveclick.ShakeDetector.ShakeTarget p0) {
		synchronized (lock) {
			if (handlers.contains(p0)) {
				return;
			}
			handlers.add(p0);
			p0.hashCode();
			handlers.size();
			if (handlers.size() == 1) {
				active = true;
				com.torvolia.core.express.sensor.SensorHelper sensorHelper = com.torvolia.core.express.sensor.SensorHelper.getInstance();
				sensorHelper.register(sensorListener);
			}
		}
	}

	public final int getScreenHeight() {
		if (screenHeight == 0) {
			screenHeight = com.torvolia.core.common.support.ScreenUtil.getScreenHeight(com.torvolia.core.common.lifecycle.TaskScheduler.getInstance().getContext());
		}
		return screenHeight;
	}
}
