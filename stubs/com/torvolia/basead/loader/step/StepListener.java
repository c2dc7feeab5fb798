package com.torvolia.basead.loader.step;

/**
 * Stand-in for the closed ad SDK's listener of a step tracker: all steps done, or the first error.
 */
public interface StepListener {
    void onSuccess();

    void onFailure(Object error);
}
