package com.torvolia.expressad.video.bt.module;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in (closed ad SDK): a reward container view; keeps the last page call it received. */
public class TUBTContainer extends FrameLayout {
    public String lastCall;

    public TUBTContainer(Context context) {
        super(context);
    }

    public void click(int type, String data) { lastCall = "click"; }
    public void handlerH5Exception(int code, String message) { lastCall = "exception"; }
    public void reactDeveloper(Object target, String data) { lastCall = "developer"; }
    public void reportUrls(Object target, String urls) { lastCall = "urls"; }
}
