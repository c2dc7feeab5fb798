/* Stand-in for the closed ad SDK's thread task (com.torvolia.core.common.support.thread). */
package com.torvolia.core.common.support.thread;

public abstract class ThreadTask implements Runnable {
}
