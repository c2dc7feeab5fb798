/*
 * Dispatcher whose executor can be swapped at run time through a static ExecutorProvider. Each
 * getExecutorService call asks the provider first and falls back to the constructor's service when
 * there is no provider or it returns null. Its ready and running lists are copy-on-write, so they
 * can be read while other threads add calls.
 */
package com.bytedance.sdk.component.net.http;

import com.bytedance.sdk.component.net.core.Call;
import com.bytedance.sdk.component.net.core.Dispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

public class ExecutorDispatcher extends Dispatcher {
    private ExecutorService executorService;
    private List<Call> readyCalls = new CopyOnWriteArrayList<>();
    private List<Call> runningCalls = new CopyOnWriteArrayList<>();
    /**
     * Static, so one provider set through setProvider applies to every instance.
     */
    public static volatile ExecutorProvider provider;

    public ExecutorDispatcher(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public static void setProvider(ExecutorProvider provider) {
        ExecutorDispatcher.provider = provider;
    }

    @Override
    public List<Call> getRunningCalls() {
        return runningCalls;
    }

    @Override
    public List<Call> getReadyCalls() {
        return readyCalls;
    }

    /**
     * Always reports 0, and setMaxRequests discards its argument.
     */
    @Override
    public int getMaxRequests() {
        return 0;
    }

    @Override
    public void setMaxRequests(int i) {
    }

    @Override
    public ExecutorService getExecutorService() {
        ExecutorService executor = null;
        if (provider != null) {
            executor = provider.getExecutor();
        }
        return executor != null ? executor : executorService;
    }

    /**
     * True only when a provider is set and currently returns a non-null executor; getExecutor is
     * called again on each check.
     */
    public boolean hasProvider() {
        return provider != null && provider.getExecutor() != null;
    }
}
