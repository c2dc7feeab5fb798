package com.torvolia.basead.preload;

import com.torvolia.basead.error.AdError2;
import com.torvolia.basead.loader.step.StepTracker;

/**
 * Stand-in for the closed ad SDK's step tracker of the MRAID loader.
 */
public class CallbackHolder extends StepTracker<Void, AdError2> {
}
