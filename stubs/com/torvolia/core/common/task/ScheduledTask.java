/* Stand-in for the closed ad SDK's scheduled task type (com.torvolia.core.common.task). */
package com.torvolia.core.common.task;

public interface ScheduledTask extends Runnable {
}
