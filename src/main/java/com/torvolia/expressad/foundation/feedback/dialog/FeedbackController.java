/*
 * Ties together one key's feedback button, its dialog and the registered listener adapters. The
 * constructor creates the button from the scheduler context and tries to build the dialog, which
 * needs a live Activity and a feedback config; if either is missing, the dialog stays null and
 * show() retries later. A click on the button calls show(), which rebuilds the dialog when needed,
 * shows it through FeedbackManager and reports the outcome to every adapter. Submit and cancel
 * reach static fan-out methods that call each adapter and then clear the selected option, which is
 * static and shared by all controllers.
 */
package com.torvolia.expressad.foundation.feedback.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import android.util.TypedValue;
import com.torvolia.core.common.lifecycle.TaskScheduler;
import com.torvolia.expressad.foundation.appinfo.AppContextHolder;
import com.torvolia.expressad.foundation.feedback.FeedbackListener;
import com.torvolia.expressad.foundation.feedback.FeedbackManager;
import com.torvolia.expressad.foundation.setup.DensityUtil;
import com.torvolia.expressad.foundation.setup.ResourceUtil;
import com.torvolia.expressad.foundation.settings.AdUnitInfo;
import com.torvolia.expressad.rewardcache.SettingsCache;
import com.torvolia.expressad.rewardcache.SettingsData;
import com.torvolia.expressad.widget.FeedBackButton;
import com.torvolia.expressad.widget.FeedbackRadioGroup;
import com.torvolia.expressad.widget.dialog.DialogCallback;
import com.torvolia.expressad.widget.dialog.FeedbackDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 反馈业务的抽象,连接反馈按钮,反馈弹窗等所有元素
 */
public final class FeedbackController {

    private   FeedBackButton             button;
    private   FeedbackDialog             dialog;
    private   String                     key;
    /**
     * 扩展字段
     */
    private   int                        tag;
    private   int                        pageOffset;
    /**
     * Starts at unsetVisibility (-1), since static fields are initialized before any instance. Any
     * value other than GONE later yields a visible button.
     */
    private   int                        visibility       = unsetVisibility;
    /**
     * 反馈按钮相关属性.
     */
    private   int x = -1;
    private int y = -1;
    private int width = -1;
    private int height = -1;
    /**
     * Also gates clicks: an alpha of 0 disables the button.
     */
    private float alpha = 1.0f;
    /**
     * Radius of 20dp from the system display metrics, for example 40px at density 2.0; setLayout
     * overwrites it.
     */
    private int cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, android.content.res.Resources.getSystem().getDisplayMetrics());
    private String textColor;
    private String backgroundColor;
    private static int unsetVisibility = -1;
    /**
     * Static, so one selection is shared by every controller; it is reset to an empty string after
     * each submit or cancel.
     */
    private static String selectedOption;
    /**
     * Created by this initializer; release sets it to null, and addListener creates a new list
     * afterwards.
     */
    private         List<FeedbackCallbackAdapter> listeners  = new ArrayList<>();
    /**
     * 额外开发信息透传
     */
    private         AdUnitInfo                    callback;

    /**
     * Dialog events enter here: submit and cancel fan out to the adapters, while close results in
     * no listener call.
     */
    private DialogCallback listenerAdapter = new DialogCallback() {
        @Override
        public void onDialogSubmit() {
            FeedbackController.notifyShownAll(FeedbackController.this);
        }

        @Override
        public void onDialogClose() {
            FeedbackController.scanListenersOf(FeedbackController.this);
        }

        @Override
        public void onDialogCancel() {
            FeedbackController.notifyDismissed(FeedbackController.this);
        }
    };

    /**
     * 初始化一下
     */

    public FeedbackController(String key) {
        this.key = key;
        if (this.listeners == null) {
            this.listeners = new ArrayList<FeedbackCallbackAdapter>();
        }
        // Must run before setupDialog, which builds the dialog with listenerAdapter.
        ensureListenerAdapter();
        createButton();
        setupDialog();
    }

    private void removeListener(FeedbackCallbackAdapter l) {
        if (listeners != null) {
            listeners.remove(l);
        }
    }

    /**
     * Cancel path: each adapter clears FeedbackManager.dialogShowing and calls its listener's
     * onCancel, then the shared selection is reset.
     */
    public static void notifyDismissed(FeedbackController feedbackController) {
        List<FeedbackCallbackAdapter> adapters = feedbackController.listeners;
        if (adapters != null) {
            for (FeedbackCallbackAdapter listener : adapters) {
                if (listener != null) {
                    listener.onDialogCancel();
                }
            }
        }
        setSelectedOption("");
    }

    /**
     * 创建并配置反馈弹窗
     */

    private void setupDialog() {

        try {
            FeedbackManager.getInstance();
            // With no live activity no dialog is built; show() calls setupDialog again next time.
            Activity aty = FeedbackManager.getActivity(TaskScheduler.getInstance().getContext());
            if (aty == null) {
                return;
            }
            SettingsCache.getInstance();
            AppContextHolder.getInstance().getAppKey();
            // Uses the current settings first and built defaults as a fallback; without a feedback
            // config no dialog is built.
            SettingsData settingsData = SettingsCache.getCurrentSettings();
            if (settingsData == null) {
                SettingsCache.getInstance();
                settingsData = SettingsCache.buildDefaultSettings();
            }
            SettingsData.FeedbackConfig config = settingsData.getFeedbackConfig();
            if (config == null) {
                return;
            }
            ensureListenerAdapter();
            FeedbackManager.getInstance();
            Activity activity = FeedbackManager.getActivity(TaskScheduler.getInstance().getContext());
            // Assigned before it is configured, so an exception in the following steps leaves this
            // dialog in place, only partly configured.
            dialog = new FeedbackDialog(activity, listenerAdapter);
            FeedbackRadioGroup optionGroup = createOptionGroup(config);
            dialog.setTitle(config.getTitle());
            dialog.setCancelText(config.getCancelText());
            dialog.setConfirmText(config.getConfirmText());
            dialog.setOptionGroup(optionGroup);
            // Confirm starts enabled only if the shared selection is non-empty, and that selection
            // may hold a choice made in another controller's dialog.
            dialog.setConfirmEnabled(!TextUtils.isEmpty(selectedOption));
            // Runs after setOptionGroup and adds the option buttons to that same group. It repeats
            // createOptionGroup's checks for non-empty options and a context, so a group that was
            // built as null is skipped whenever both lookups agree.
            populateOptions(optionGroup, config);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void scanListeners() {
        List<FeedbackCallbackAdapter> adapters = this.listeners;
        if (adapters != null) {
            for (FeedbackCallbackAdapter listener : adapters) {
            }
        }
    }

    private void notifyShown() {
        List<FeedbackCallbackAdapter> adapters = this.listeners;
        if (adapters != null) {
            for (FeedbackCallbackAdapter listener : adapters) {
                if (listener != null) {
                    listener.onDialogSubmit();
                }
            }
        }
        setSelectedOption("");
    }

    private void notifyClosed() {
        List<FeedbackCallbackAdapter> adapters = this.listeners;
        if (adapters != null) {
            for (FeedbackCallbackAdapter listener : adapters) {
                if (listener != null) {
                    listener.onDialogCancel();
                }
            }
        }
        setSelectedOption("");
    }

    /**
     * Goes over the adapters without calling them, so closing the dialog notifies no one.
     */
    public static void scanListenersOf(FeedbackController controller) {
        List<FeedbackCallbackAdapter> adapters = controller.listeners;
        if (adapters != null) {
            for (FeedbackCallbackAdapter listener : adapters) {
            }
        }

    }

    private String getKey() {
        return key;
    }

    /**
     * 创建反馈按钮
     */
    private void createButton() {
        // Without a scheduler context no button is made; getButton tries again later. Visibility
        // maps every value except GONE, including the unset -1 and INVISIBLE, to VISIBLE.
        final Context context = TaskScheduler.getInstance().getContext();
        if (context != null) {
            try {
                button = new FeedBackButton(context);
                button.setVisibility(visibility != View.GONE ? View.VISIBLE : View.GONE);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        show();
                    } // end of onClick
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int getTag() {
        return tag;
    }

    private void applyButtonStyle() {

        final FeedBackButton button = this.button;
        if (button != null) {
            int x = this.x;
            if (x >= 0) {
                button.setX(x);
            }
            int y = this.y;
            if (y >= 0) {
                button.setY(y);
            }
            float alpha = this.alpha;
            // A negative alpha leaves both the alpha and the enabled state untouched.
            if (alpha >= 0) {
                button.setAlpha(alpha);
                button.setEnabled(alpha != 0);
            }
            // Layout params exist only once the button is attached or has been given params;
            // otherwise only the view's own width and height setters take effect.
            ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
            int width = this.width;
            if (width > 0) {
                button.setWidth(width);
                if (layoutParams != null) {
                    layoutParams.width = this.width;
                }
            }
            int height = this.height;
            if (height > 0) {
                button.setHeight(height);
                if (layoutParams != null) {
                    layoutParams.height = this.height;
                }
            }
            // Setting the params again makes the parent lay out the button with its new size.
            if (layoutParams != null) {
                button.setLayoutParams(layoutParams);
            }

            try {
                // An unparseable color string is logged, and the current text color is kept.
                if (!TextUtils.isEmpty(textColor)) {
                    button.setTextColor(Color.parseColor(textColor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            GradientDrawable gd = new GradientDrawable();
            int cornerRadius = this.cornerRadius;
            if (cornerRadius > 0) {
                gd.setCornerRadius(cornerRadius);
            }

            try {
                // An empty or invalid color falls back to FEEDBACK_BTN_BACKGROUND_COLOR_STR.
                if (!TextUtils.isEmpty(backgroundColor)) {
                    gd.setColor(Color.parseColor(backgroundColor));
                } else {
                    gd.setColor(Color.parseColor(FeedBackButton.FEEDBACK_BTN_BACKGROUND_COLOR_STR));
                }
            } catch (Exception e) {
                e.printStackTrace();
                gd.setColor(Color.parseColor(FeedBackButton.FEEDBACK_BTN_BACKGROUND_COLOR_STR));
            }
            try {
                // Errors from this deprecated setter are ignored, which leaves the previous
                // background.
                button.setBackgroundDrawable(gd);
            } catch (Throwable ignored) {
            }
        }

    }

    /**
     * Returns null when there are no options or no context, and setupDialog passes that null on to
     * setOptionGroup.
     */
    private static FeedbackRadioGroup createOptionGroup(SettingsData.FeedbackConfig config) {
        JSONArray options = config.getOptions();
        FeedbackRadioGroup group = null;
        final Context context = TaskScheduler.getInstance().getContext();

        if (options != null && options.length() > 0 && context != null) {
            group = new FeedbackRadioGroup(context);
            group.setOrientation(LinearLayout.HORIZONTAL);
        }
        return group;
    }

    /**
     * Returns the value it stores.
     */
    public static String setSelectedOption(String selectedOption) {
        return FeedbackController.selectedOption = selectedOption;
    }

    private void bindRadioButton(RadioButton radioButton) {

        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Each button's text is its option string, so the stored selection is the
                    // option label.
                    setSelectedOption((String) buttonView.getText());
                }

                // Runs on check and uncheck alike; confirm is enabled exactly when a non-empty
                // selection is stored.
                if (FeedbackController.getDialog(FeedbackController.this) != null) {
                    FeedbackController.getDialog(FeedbackController.this).setConfirmEnabled(
                            !TextUtils.isEmpty(getSelectedOption()));
                }
            }
        });

    }

    /**
     * Submit path: each adapter clears dialogShowing and calls onSubmit, then the selection is
     * reset, so a dialog built afterwards starts with confirm disabled.
     */
    public static void notifyShownAll(FeedbackController feedbackController) {

        List<FeedbackCallbackAdapter> adapters = feedbackController.listeners;
        if (adapters != null) {
            for (FeedbackCallbackAdapter listener : adapters) {
                if (listener != null) {
                    listener.onDialogSubmit();
                }
            }
        }
        setSelectedOption("");
    }

    private void populateOptions(FeedbackRadioGroup optionGroup, SettingsData.FeedbackConfig config) {

        JSONArray options = config.getOptions();
        final Context context = TaskScheduler.getInstance().getContext();
        if (options != null && options.length() > 0 && context != null) {
            int resId = ResourceUtil.getResourceId(context,
                    "torvolia_cm_feedback_choice_btn_bg", "drawable");
            Resources res = ResourceUtil.getResources(context);

            int rbtnClrId = ResourceUtil.getResourceId(context,
                    "torvolia_cm_feedback_rb_text_color_color_list", "color");
            ColorStateList rbtnColorStateList = null;
            if (res != null) {
                try {
                    rbtnColorStateList = res.getColorStateList(rbtnClrId);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            // Pixel values; for example, at density 3.0 padding is 42px by 21px and the margin is
            // 18px, which gives vertical margins of 18 / 4 = 4px after integer division.
            int paddingHorizontal = DensityUtil.dpToPx(context, 14);
            int paddingVertical = DensityUtil.dpToPx(context, 7);
            int margin = DensityUtil.dpToPx(context, 6);
            for (int i = 0; i < options.length(); i++) {
                String option = options.optString(i);
                RadioButton radioButton = new RadioButton(context);
                // Passing null removes the default radio indicator.
                radioButton.setButtonDrawable(null);
                radioButton.setBackgroundResource(resId);
                radioButton.setText(option);
                if (rbtnColorStateList != null) {
                    radioButton.setTextColor(rbtnColorStateList);
                }
                radioButton.setPadding(paddingHorizontal, paddingVertical,
                        paddingHorizontal, paddingVertical);
                ViewGroup.MarginLayoutParams params = new RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(margin, margin / 4, margin, margin / 4);
                bindRadioButton(radioButton);
                optionGroup.addView(radioButton, params);
            }
        }
    }

    private void notifyStateChanged(boolean newState) {
        List<FeedbackCallbackAdapter> listenerArr = this.listeners;
        if (listenerArr != null) {
            for (FeedbackCallbackAdapter listener : listenerArr) {
                if (listener != null) {
                    listener.onVisibilityChanged(newState);
                }
            }
        }
    }

    /**
     * Static accessor used by the radio callbacks; it returns null until setupDialog succeeds.
     */
    public static FeedbackDialog getDialog(FeedbackController controller) {

        return controller.dialog;
    }

    private int getPageOffsetValue() {
        return pageOffset;
    }

    public static String getSelectedOption() {
        return selectedOption;
    }

    /**
     * Does nothing unless a dialog exists and is showing.
     */
    public final void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.cancel();

            }
        }
    }

    /**
     * The field initializer already sets the adapter, so this rebuilds it, with the same routing,
     * only after release() has set it to null.
     */
    private void ensureListenerAdapter() {
        if (listenerAdapter == null) {
            listenerAdapter = new DialogCallback() {
                @Override
                public void onDialogSubmit() {
                    FeedbackController.notifyShownAll(FeedbackController.this);
                }

                @Override
                public void onDialogClose() {
                    FeedbackController.scanListenersOf(FeedbackController.this);
                }

                @Override
                public void onDialogCancel() {
                    FeedbackController.notifyDismissed(FeedbackController.this);
                }
            };
        }
    }

    public final void setTag(int value) {
        tag = value;
    }

    /**
     * Tries creating the button again; it can still return null when no context is available.
     */
    public final FeedBackButton getButton() {
        if (button == null) {
            createButton();
        }
        return button;
    }

    public final void setPageOffset(int value) {
        pageOffset = value;
    }

    public final void show() {

        FeedbackManager.getInstance();
        // A rebuild is attempted when there is no dialog or when the dialog's context is not the
        // current activity.
        Activity feedbackContext = FeedbackManager.getActivity(TaskScheduler.getInstance().getContext());
        if (dialog == null) {
            setupDialog();
        } else if (dialog.getContext() != feedbackContext) {
            setupDialog();
        }
        Context context = TaskScheduler.getInstance().getContext();
        // The button's own context is preferred for the activity lookup inside tryShowDialog.
        if (button != null) {
            context = button.getContext();
        }
        FeedbackManager.getInstance();
        // False when the dialog is null or already showing, or when no live activity exists.
        boolean showed = FeedbackManager.tryShowDialog(context, dialog);
        List<FeedbackCallbackAdapter> listenerArr = listeners;
        if (listenerArr != null) {
            // Every adapter is told even when showing failed: onVisibilityChanged sets
            // dialogShowing to true either way and calls onConfirm only when showed is true.
            for (FeedbackCallbackAdapter listener : listenerArr) {
                if (listener != null) {
                    listener.onVisibilityChanged(showed);
                }
            }
        }
    }



    /**
     * Applies the raw value, unlike createButton and setButton, which map every value except GONE
     * to VISIBLE; the stored value also governs buttons created or set later.
     */
    public final void setVisibility2(int visibility) {
        this.visibility = visibility;
        if (this.button != null) {
            this.button.setVisibility(visibility);
        }
    }

    /**
     * 设置样式
     */
    public final void setLayout(int x, int y, int width, int height, int cornerRadius,
                                float alpha, String textColor, String backgroundColor) {
        // Values are taken as pixels and applied at once; setButton applies them again only when a
        // callback without custom style is set.
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.alpha = alpha;
        this.cornerRadius = cornerRadius;
        applyButtonStyle();
    }

    public final void setCallback(AdUnitInfo p) {

        callback = p;
    }

    /**
     * Duplicates are kept, so the same listener added twice is called twice.
     */
    public final void addListener(FeedbackCallbackAdapter l) {
        if (this.listeners == null) {
            this.listeners = new ArrayList<FeedbackCallbackAdapter>();
        }
        this.listeners.add(l);
    }

    /**
     * 设置按钮
     */
    public final void setButton(FeedBackButton feedBackButton) {
        // The old button is hidden but stays in its parent.
        final View oldButton = this.button;
        if (oldButton != null) {
            oldButton.setVisibility(View.GONE);
        }
        if (feedBackButton != null) {
            feedBackButton.setAlpha(alpha);
            feedBackButton.setEnabled(alpha != 0);
            feedBackButton.setVisibility(visibility != View.GONE ? View.VISIBLE : View.GONE);
            this.button = feedBackButton;
            AdUnitInfo callback = this.callback;
            // The style is applied only when a callback is set and is not custom-styled; otherwise
            // the new button keeps its own look apart from alpha and visibility.
            if (callback != null && !callback.isCustomStyle()) {
                applyButtonStyle();
            }
            feedBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show();
                }
            });
        }
    }

    /**
     * Clears the click listener, hides and detaches the button, unhooks the dialog callback, then
     * sets the references to null; getButton and show rebuild them lazily if the controller is
     * used again.
     */
    public final void release() {
        final View button = this.button;
        if (button != null) {
            this.button.setOnClickListener(null);
            this.button.setVisibility(View.GONE);
            ViewGroup parent = (ViewGroup) this.button.getParent();
            if (parent != null) {
                parent.removeView(this.button);
            }
        }
        if (dialog != null) {
            dialog.setDialogCallback((DialogCallback) null);
        }
        dialog = null;
        listeners = null;
        this.button = null;
        listenerAdapter = null;
    }

    public final AdUnitInfo getCallback() {
        return callback;
    }

    /**
     * Passes dialog events on to one FeedbackListener and keeps FeedbackManager.dialogShowing
     * updated: false after submit or cancel, true after any show attempt.
     */
    public static final class FeedbackCallbackAdapter implements DialogCallback {
        private FeedbackListener listener;
        private String           key;

        public FeedbackCallbackAdapter(String key, FeedbackListener listener) {
            this.listener = listener;
            this.key = key;
        }

        @Override
        public void onDialogSubmit() {
            FeedbackManager.dialogShowing = false;
            if (listener != null) {
                FeedbackController.getSelectedOption();
                listener.onSubmit();
            }
        }

        /**
         * A close results in no listener call.
         */
        @Override
        public void onDialogClose() {

        }

        @Override
        public void onDialogCancel() {
            FeedbackManager.dialogShowing = false;
            if (listener != null) {
                listener.onCancel();
            }
        }

        /**
         * y is the show result; onConfirm fires only when the dialog was actually shown.
         */
        public void onVisibilityChanged(boolean y) {
            FeedbackManager.dialogShowing = true;
            if (listener != null && y) {
                listener.onConfirm();
            }
        }
    }
}
