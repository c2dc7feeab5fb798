package com.torvolia.basead.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.torvolia.basead.tracking.AdClickRecord;
import com.torvolia.basead.ui.clickarea.ClickSimulator;

/**
 * Stand-in for the closed ad SDK's frame of a native ad: tells its life listener when it is attached to
 * or detached from a window.
 */
public class OwnNativeTUView extends FrameLayout {
    private ViewLifeListener lifeListener;
    private ClickSimulator clickRecordHelper;

    public OwnNativeTUView(Context context) {
        super(context);
    }

    public void setLifeCallback(ViewLifeListener listener) {
        this.lifeListener = listener;
    }

    public void setClickRecordHelper(ClickSimulator helper) {
        this.clickRecordHelper = helper;
    }

    public AdClickRecord getAdClickRecord() {
        return clickRecordHelper == null ? null : clickRecordHelper.getLastRecord();
    }

    public void releaseAllCallback() {
        lifeListener = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifeListener != null) {
            lifeListener.onAttached();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifeListener != null) {
            lifeListener.onDetached();
        }
    }

    public interface ViewLifeListener {
        void onAttached();

        void onDetached();
    }
}
