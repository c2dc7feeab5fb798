package com.torvolia.expressad.video.dynview.animation;

import android.animation.ObjectAnimator;
import android.view.View;

/** Stand-in (closed ad SDK): the entrance animation of a dynamic template view (a fade-in here). */
public class AnimationRunner {
    private final ObjectAnimator animator;

    public AnimationRunner(View view) {
        animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(300L);
    }

    public void start() { animator.start(); }
    public void cancel() { animator.cancel(); }
    public void end() { animator.end(); }
}
