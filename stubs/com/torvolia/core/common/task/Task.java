/* Stand-in for the closed ad SDK's task type (com.torvolia.core.common.task). */
package com.torvolia.core.common.task;

public interface Task extends Runnable {
}
