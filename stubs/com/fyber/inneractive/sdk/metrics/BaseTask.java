package com.fyber.inneractive.sdk.metrics;

/**
 * Stand-in for the closed Fyber (Inneractive) SDK's named background task.
 */
public abstract class BaseTask {
    public final String name;

    public BaseTask(String name) {
        this.name = name;
    }
}
