/* Stand-in for the closed video engine's seek listener (com.ss.ttvideoengine). */
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
