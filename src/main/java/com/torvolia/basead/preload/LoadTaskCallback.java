/*
 * Relays the MRAID helper's load result for a LoadTask to that task's loader: success finishes
 * step 2, the content step, and failure reports the error.
 */
package com.torvolia.basead.preload;

import com.torvolia.basead.error.AdError2;
import com.torvolia.basead.mraid.MraidHelper;

final class LoadTaskCallback implements MraidHelper.LoadCallback{
    final LoadTask task;

    public LoadTaskCallback(LoadTask loadTask) {
        task = loadTask;
    }

    @Override
    public void onSuccess() {
        MraidLoader.dispatchStep(task.loader, 2);
    }

    @Override
    public void onFailure(AdError2 adError) {
        MraidLoader.dispatchError(task.loader, adError);
    }
}
