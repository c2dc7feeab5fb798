/* Stand-in for the closed ad SDK's retry task type (com.torvolia.core.common.task). */
package com.torvolia.core.common.task;

public abstract class TaskRunnable implements Runnable {
}
