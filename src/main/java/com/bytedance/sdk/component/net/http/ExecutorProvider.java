/*
 * Supplies an executor for ExecutorDispatcher, plus a flag saying whether that executor should be
 * used.
 */
package com.bytedance.sdk.component.net.http;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    ExecutorService getExecutor();

    boolean isEnabled();
}
