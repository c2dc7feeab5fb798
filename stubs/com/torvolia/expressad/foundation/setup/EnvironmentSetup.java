package com.torvolia.expressad.foundation.setup;

import android.content.Context;

import com.torvolia.expressad.foundation.template.DefaultTemplate;
import com.torvolia.expressad.foundation.template.TemplateDirManager;

/** Stand-in (closed ad SDK start-up): registers the template directory tree under the app's files dir and creates it. */
public final class EnvironmentSetup {
    private EnvironmentSetup() {
    }

    public static void initialize(Context context) {
        TemplateDirManager.init(new DefaultTemplate(context.getFilesDir().getAbsolutePath()));
        TemplateDirManager manager = TemplateDirManager.getInstance();
        if (manager != null) {
            manager.createAll();
        }
    }
}
