package com.torvolia.basead.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the closed ad SDK's base of the media views of native ads (image, video, MRAID): a frame
 * that the ad view holds, with its size and the views that take clicks.
 */
public class BaseMediaTUView extends FrameLayout {
    protected int mediaWidth = LayoutParams.MATCH_PARENT;
    protected int mediaHeight = LayoutParams.WRAP_CONTENT;
    protected int clickArea;

    public BaseMediaTUView(Context context) {
        super(context);
    }

    public void init(int width, int height, int clickArea) {
        if (width > 0) {
            mediaWidth = width;
        }
        if (height > 0) {
            mediaHeight = height;
        }
        this.clickArea = clickArea;
    }

    public int getMediaViewWidth() {
        return mediaWidth;
    }

    public int getMediaViewHeight() {
        return mediaHeight;
    }

    public List<View> getClickViews() {
        return Collections.singletonList((View) this);
    }

    public List<View> getContainerClickViews() {
        return null;
    }

    public View getMonitorClickView() {
        return null;
    }

    public void changeCloseViewSizeAfterClick() {
    }

    public void destroy() {
        removeAllViews();
    }

    public interface OnCloseListener {
        void onClickCloseView();
    }

    /** The listener a media view is created with; it is told when the ad is closed. */
    public interface MediaListener extends OnCloseListener {
    }
}
