/*
 * Holds a single InstanceManager built when SingletonHolder is first loaded. The outer class
 * reaches it through a private static accessor, and its other static methods have empty bodies.
 */
package com.torvolia.expressad.video.bt.instance;

public final class InstanceManager {

	private static void initialize() {

	}

	private static void release() {

	}

	private static InstanceManager getInstance() {
		return InstanceManager.SingletonHolder.getInstance();
	}

	private static void reset() {

	}

	private static void clear() {

	}

	/**
	 * 单例实例生成类
	 */
	public static final class SingletonHolder {
		/**
		 * Created once, during class initialization of the holder, which the JVM runs lazily and
		 * thread-safely on first access.
		 */
		private static InstanceManager INSTANCE = new InstanceManager();

		private SingletonHolder() {

		}

		/**
		 * get singleton instance
		 */
		public static InstanceManager getInstance() {
			return INSTANCE;
		}
	}

}
