/*
 * Stand-in for the Facebook SDK's rule-file download callback (an R8-merged lambda class named
 * actions.RuleFileCallback by its callers): keeps the model and the downloaded rule file for the
 * task handler it was made for.
 */
package actions;

import com.facebook.appevents.internal.FileDownloadTask;

import java.io.File;

public final class RuleFileCallback implements FileDownloadTask.Callback {
    public final int kind;
    public final Object handler;
    public final Object model;
    public File ruleFile;

    public RuleFileCallback(int kind, Object handler, Object model) {
        this.kind = kind;
        this.handler = handler;
        this.model = model;
    }

    @Override
    public void onComplete(File file) {
        ruleFile = file;
    }
}
