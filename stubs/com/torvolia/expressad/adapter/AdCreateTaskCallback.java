package com.torvolia.expressad.adapter;

import com.torvolia.expressad.out.AdvancedAdListener;

/** Stand-in (closed ad SDK): the listener a created advanced ad starts with, until an adapter binds its own. */
final class AdCreateTaskCallback extends AdvancedAdListener {
    private final AdCreateTask task;

    AdCreateTaskCallback(AdCreateTask task) {
        this.task = task;
    }
}
