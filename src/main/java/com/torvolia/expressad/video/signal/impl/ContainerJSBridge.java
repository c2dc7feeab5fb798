/*
 * Passes web-page callbacks on to a TUBTContainer. Each override first runs the BaseJSBridge
 * handling, then hands the same arguments to the container if one was given. reportUrls is the
 * only method with a second path: without a container it goes to the shared BTManager.
 */
package com.torvolia.expressad.video.signal.impl;

import android.app.Activity;

import com.torvolia.expressad.video.bt.manager.BTManager;
import com.torvolia.expressad.video.bt.module.TUBTContainer;

public final class ContainerJSBridge extends BaseJSBridge {

    private TUBTContainer container;
    private Activity activity;

    /**
     * Either argument may be null. With a null container, click, handlerH5Exception and
     * reactDeveloper stop after the base handling.
     */
    public ContainerJSBridge(Activity activity, TUBTContainer container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public final void click(int i, String str) {
        super.click(i, str);
        if (this.container != null) {
            this.container.click(i, str);
        }
    }

    @Override
    public final void handlerH5Exception(int i, String str) {
        super.handlerH5Exception(i, str);
        if (this.container != null) {
            this.container.handlerH5Exception(i, str);
        }
    }

    @Override
    public final void reactDeveloper(Object obj, String str) {
        super.reactDeveloper(obj, str);
        if (this.container != null) {
            this.container.reactDeveloper(obj, str);
        }
    }

    @Override
    public final void reportUrls(Object obj, String str) {
        super.reportUrls(obj, str);
        if (this.container != null) {
            this.container.reportUrls(obj, str);
            // Returning here stops the container's urls from also reaching BTManager.reportUrls
            // below.
            return;
        }
        // Without a container the urls are reported through the shared manager
        BTManager.getInstance();
        BTManager.reportUrls(obj, str);
    }
}
