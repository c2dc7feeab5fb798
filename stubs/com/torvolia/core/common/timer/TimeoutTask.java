package com.torvolia.core.common.timer;

/**
 * Stand-in for the closed ad SDK's timeout task.
 */
public abstract class TimeoutTask implements Runnable {
}
