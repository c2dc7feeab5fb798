/*
 * Shows an error layout inflated into this frame and passes taps on its retry text to a listener
 * set through setRetryClickListener. All three constructors run the same initialization.
 */
package com.bytedance.sdk.shortplay.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysaro.rapid.drama.show.R;

/**
 * 错误界面
 */
public class PSErrorView extends FrameLayout {

    /**
     * 重试事件
     */
    public interface RetryClickListener {
        void onClickRetry();
    }

    private RetryClickListener retryClickListener;

    public PSErrorView(@NonNull Context context) {
        super(context);
        initView();
    }

    public PSErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PSErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this view as the root attaches the layout's children here, so
        // findViewById can find the retry text right away.
        inflate(getContext(), R.layout.ps_view_short_play_error, this);
        TextView retryText = findViewById(R.id.ps_retry_text);
        retryText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set or replaced after
                // construction; while it is null, taps do nothing.
                if (retryClickListener != null) {
                    retryClickListener.onClickRetry();
                }
            }
        });
    }

    public void setRetryClickListener(RetryClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

}
