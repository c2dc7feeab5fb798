/*
 * Keeps one FeedbackController per ad source key in a concurrent map, creating it on first use and
 * substituting the app key when the key is empty. Callers configure a controller through the
 * setters, then call show, which checks the feedback switch, optionally registers a listener, and
 * attaches the controller's button to a given parent or to the current activity's content view.
 * Static helpers pick a live Activity and show a FeedbackDialog only when that activity is neither
 * finishing nor destroyed. The static dialogShowing flag is written by the controllers' listener
 * adapters, not by this class.
 */
package com.torvolia.expressad.foundation.feedback;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import android.util.TypedValue;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.expressad.foundation.appinfo.AppContextHolder;
import com.torvolia.expressad.foundation.feedback.dialog.FeedbackController;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.foundation.setup.DensityUtil;
import com.torvolia.expressad.rewardcache.SettingsCache;
import com.torvolia.expressad.rewardcache.SettingsData;
import com.torvolia.expressad.widget.FeedBackButton;
import com.torvolia.expressad.widget.dialog.FeedbackDialog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * TK框底物料反馈按钮管理类
 */
public final class FeedbackManager {

    /**
     * 标记反馈弹窗是否弹出中
     */
    public static volatile boolean dialogShowing = false;
    /**
     * Overwritten by every isAvailable call with the settings that call read.
     */
    private       SettingsData      settings;

    /**
     * 反馈弹窗管理类
     * 某个展示入口对应着一个反馈控制
     */
    private final ConcurrentHashMap<String, FeedbackController> controllers = new ConcurrentHashMap<>();
    /**
     * Mutable statics that are read once, when marginParams is built at construction; changing
     * them later does not affect marginParams.
     */
    public static int WRAP_CONTENT_WIDTH = ViewGroup.LayoutParams.WRAP_CONTENT;
    public static int WRAP_CONTENT_HEIGHT = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * A single params object reused by every show call that passes no params, so all buttons shown
     * that way share this one margins instance.
     */
    private final  RelativeLayout.LayoutParams marginParams = new RelativeLayout.LayoutParams(WRAP_CONTENT_WIDTH, WRAP_CONTENT_HEIGHT);

    /**
     * Holder idiom: the JVM creates INSTANCE once, when getInstance first loads this class,
     * without explicit locking.
     */
    public static final class InstanceHolder {

        private static final FeedbackManager INSTANCE = new FeedbackManager((byte) 0);

        public static FeedbackManager getInstance() {
            return INSTANCE;
        }

    }


    /**
     * Converts each dp value to px with the scheduler context and passes them to setLayout by
     * position: verticalOffset becomes x, horizontalOffset becomes y, and dialogWidth becomes the
     * button's corner radius.
     */
    private void applyStyle(String adSource,
                            int width,
                            int height,
                            int dialogWidth,
                            float verticalOffset,
                            float horizontalOffset,
                            float alpha,
                            String textColor,
                            String backgroundColor) {
        FeedbackController mgr = getOrCreateController(adSource);
        Context savedContext = TaskScheduler.getInstance().getContext();
        mgr.setLayout(
                DensityUtil.dpToPx(savedContext, verticalOffset),
                DensityUtil.dpToPx(savedContext, horizontalOffset),
                DensityUtil.dpToPx(savedContext, width),
                DensityUtil.dpToPx(savedContext, height),
                DensityUtil.dpToPx(savedContext, dialogWidth),
                alpha,
                textColor,
                backgroundColor);
    }

    /**
     * Acts only when the controller has a button, which getButton creates lazily and which stays
     * null without a context. Only VISIBLE also attaches the button, through show with default
     * margins and no listener.
     */
    private void showOrHide(String adSource, int visibility, ViewGroup parentViewGroup) {
        FeedbackController mgr = getOrCreateController(adSource);

        if (mgr.getButton() != null) {
            mgr.setVisibility2(visibility);

            if (visibility == View.VISIBLE) {
                Context savedContext = TaskScheduler.getInstance().getContext();
                show(adSource, savedContext, parentViewGroup, null, null);
            }
        }
    }

    /**
     * Adds a new adapter on every call, so repeated calls stack listeners. A visibility of 1
     * cancels a showing dialog; any other value shows it.
     */
    private void showWithListener(String adSource, int visibility, FeedbackListener feedbackListener) {
        FeedbackController mgr = getOrCreateController(adSource);
        mgr.addListener(new FeedbackController.FeedbackCallbackAdapter(adSource, feedbackListener));
        if (visibility == 1) {
            mgr.dismissDialog();
        } else {
            mgr.show();
        }
    }

    private void showInGroup(String adSource, Context context,
                             ViewGroup parentViewGroup, ViewGroup.LayoutParams layoutParams) {
        show(adSource, context, parentViewGroup, layoutParams, null);
    }

    /**
     * 尝试弹出Dialog
     */
    public static boolean tryShowDialog(Context activityContext, FeedbackDialog dialog) {
        if (dialog == null) {
            return false;
        }
        return showDialog(activityContext, dialog);
    }

    /**
     * Returns true only when dialog.show() was actually called. It returns false for a null
     * dialog, no usable activity, a destroyed or finishing activity, a dialog that is already
     * showing, or an exception thrown by show().
     */
    private static boolean showDialog(Context activityContext, FeedbackDialog dialog) {
        Activity activity;
        boolean ret = false;
        if ((activity = getActivity(activityContext)) != null && dialog != null) {
            if (activity.isDestroyed()) {
                return false;
            }
            try {
                if (!dialog.isShowing() && !activity.isFinishing()) {
                    dialog.show();
                    ret = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 尝试获取Activity
     */
    public static Activity getActivity(Context activityContext) {
        // Starts from the weakly held app context if it is an Activity, then prefers the passed
        // context when that is a non-destroyed Activity. The chosen activity is returned only if
        // it is neither finishing nor destroyed; if a check throws, whatever was chosen so far is
        // returned unchecked.
        Context savedContext = AppContextHolder.getInstance().getWeakContext();
        Activity activity_save = null;
        try {
            activity_save = savedContext instanceof Activity ? (Activity) savedContext : null;
            if (activityContext instanceof Activity && !((Activity) activityContext).isDestroyed()) {
                activity_save = ((Activity) activityContext);
            }
            if (activity_save == null || activity_save.isFinishing()) {
                return null;
            }
            return activity_save.isDestroyed() ? null : activity_save;
        } catch (Exception e) {
            e.printStackTrace();
            return activity_save;
        }
    }

    public static FeedbackManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private FeedbackManager() {
    }

    /**
     * Delegates to the private constructor; the holder passes a dummy byte to reach it.
     */
    public FeedbackManager(byte b) {
        this();
    }

    /**
     * Lookup without creating; returns null when no controller is registered for the key.
     */
    private FeedbackController getController(String adSource) {
        if (TextUtils.isEmpty(adSource)) {
            adSource = AppContextHolder.getInstance().getAppKey();
        }
        return controllers.containsKey(adSource) ? controllers.get(adSource) : null;
    }

    private void fetchCallback(String adSource) {
        getOrCreateController(adSource).getCallback();
    }

    /**
     * 判断物料反馈功能是否开启
     */
    public final boolean isAvailable() {
        // Builds the default settings on every call. Any nonzero feedback switch, for example 1,
        // counts as enabled; 0 makes show return early.
        SettingsCache.getInstance();
        this.settings = SettingsCache.buildDefaultSettings();
        return this.settings.getFeedbackSwitch() != 0;
    }

    /**
     * Releases the controller's button, dialog and listeners before dropping it from the map, so a
     * later lookup with the same key creates a fresh controller. Exceptions are only logged.
     */
    public final void removeController(String adSource) {
        try {
            String usedAdSource;
            if (TextUtils.isEmpty(adSource)) {
                usedAdSource = AppContextHolder.getInstance().getAppKey();
            } else {
                usedAdSource = adSource;
            }
            FeedbackController controller;
            controller = controllers.containsKey(usedAdSource) ?
                    controllers.get(usedAdSource) : null;
            if (controller != null) {
                controller.release();
            }
            controllers.remove(usedAdSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty or null keys map to the app key, so all such callers share one controller.
     */
    public final FeedbackController getOrCreateController(String adSource) {
        if (TextUtils.isEmpty(adSource)) {
            adSource = AppContextHolder.getInstance().getAppKey();
        }
        FeedbackController controller = null;
        if (!controllers.containsKey(adSource)) {
            controller = new FeedbackController(adSource);
            controllers.put(adSource, controller);
        } else {
            controller = controllers.get(adSource);
        }
        // containsKey and get are separate steps, so another thread may remove the key in between.
        // ConcurrentHashMap stores no null values, so a null here means that removal happened, and
        // a new controller replaces the missing one.
        if (controller == null) {
            controller = new FeedbackController(adSource);
            controllers.put(adSource, controller);
        }
        return controller;
    }

    /**
     * May return null when no context was available to build the button.
     */
    public final FeedBackButton getFeedbackButton(String adSource) {
        FeedbackController controller = null;
        controller = getOrCreateController(adSource);
        return controller.getButton();
    }

    public final void show(String adSource,
                           Context savedContext,
                           ViewGroup parent,
                           ViewGroup.LayoutParams layoutParams, FeedbackListener feedbackListener) {
        final FeedbackController controller;

        // While the switch is off, nothing happens, and the listener is not registered either.
        if (!isAvailable()) {
            return;
        }
        controller = this.getOrCreateController(adSource);
        if (feedbackListener != null) {
            // Each call with a listener adds another adapter; earlier adapters stay registered.
            controller.addListener(new FeedbackController.FeedbackCallbackAdapter(adSource, feedbackListener));
        }

        final View button = controller.getButton();
        if (button != null) {
            if (layoutParams == null) {
                // Margin of 10dp from the system display metrics, for example 20px on each side at
                // density 2.0.
                int m = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, android.content.res.Resources.getSystem().getDisplayMetrics());
                marginParams.setMargins(m, m, m, m);
                layoutParams = marginParams;
            }
            ViewGroup parentGroup;

            parentGroup = (ViewGroup) button.getParent();
            // Detach the button first, because addView rejects a child that already has a parent.
            if (parentGroup != null) {
                parentGroup.removeView(button);
            }
            Activity activity = getActivity(savedContext);
            // Without an explicit parent the button goes into the activity's content view; with
            // neither a parent nor an activity, it stays detached.
            if (activity != null && parent == null) {
                parent = (ViewGroup) activity.findViewById(android.R.id.content);
            }
            if (parent != null) {
                // 按钮和父布局脱离和绑定
                parent.removeView(button);
                parent.addView(button, layoutParams);
            }
        }
    }

    /**
     * This setter and the ones below create the controller for the key if none exists yet.
     */
    public final void setTag(String adSource, int value) {
        getOrCreateController(adSource).setTag(value);
    }

    /**
     * 设置偏移页数
     */
    public final void setPageOffset(String adSource, int value) {
        getOrCreateController(adSource).setPageOffset(value);
    }

    /**
     * 额外参数透传
     */
    public final void setCallback(String adSource, AdUnitInfo callback) {
        getOrCreateController(adSource).setCallback(callback);
    }

    /**
     * Unlike show, this registers the listener regardless of the feedback switch; repeated calls
     * add more adapters.
     */
    public final void setListener(String adSource, FeedbackListener listener) {
        getOrCreateController(adSource).addListener(
                new FeedbackController.FeedbackCallbackAdapter(adSource, listener));
    }

    /**
     * 反馈按钮设置
     */
    public final void setButton(String adSource, FeedBackButton feedBackButton) {
        // The previous button is hidden but not removed from its parent.
        getOrCreateController(adSource).setButton(feedBackButton);
    }

}
