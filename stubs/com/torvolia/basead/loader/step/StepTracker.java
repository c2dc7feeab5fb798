package com.torvolia.basead.loader.step;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the closed ad SDK's step tracker of a loader: success once the given number of
 * distinct steps is done, failure on the first error; either is told once.
 */
public class StepTracker<R, E> {
    private final Set<Integer> doneSteps = new HashSet<>();
    private int totalSteps = 1;
    private boolean finished;
    private StepListener listener;

    public void setListener(StepListener listener) {
        this.listener = listener;
    }

    public synchronized void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public void onStepDone(int step) {
        synchronized (this) {
            doneSteps.add(step);
            if (finished || doneSteps.size() < totalSteps) {
                return;
            }
            finished = true;
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void onError(E error) {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        if (listener != null) {
            listener.onFailure(error);
        }
    }
}
