/*
 * Runs after ResourcePreparer succeeds and asks the loader to load the prepared file as a file
 * URL, passing on the preparer's campaign and resource type.
 */
package com.torvolia.expressad.splash.render;

import java.io.File;

final class ResourceReadyRunnable implements Runnable {
    final ResourcePreparer preparer;
    final File file;

    public ResourceReadyRunnable(ResourcePreparer preparer2, File file2) {
        preparer = preparer2;
        file = file2;
    }

    @Override
    public final void run() {
        SplashLoader.loadHtml(preparer.loader, "file:////" + file.getAbsolutePath(), preparer.campaign, preparer.resourceType);
    }
}
