/*
 * Adapts an Animator listener to a Kotlin no-argument function. The function runs when an
 * animation ends, and start, repeat and cancel are ignored.
 */
package app.ui.callbacks;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class AnimationEndCallback implements Animator.AnimatorListener {
    public final Function0 callback;

    public AnimationEndCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Animator also calls onAnimationEnd after onAnimationCancel, so the function runs after a
        // cancelled animation too.
        callback.invoke();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
