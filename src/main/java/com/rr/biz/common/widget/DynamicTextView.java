/*
 * Shows a whole number that animates over one second from the previously set value to each new
 * one, and tells an optional listener when a count finishes without being interrupted.
 */
package com.rr.biz.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Whole number that counts up or down to each new value.
 */
public class DynamicTextView extends TextView {
    private static final long DURATION_MS = 1000;
    private int number;
    private ValueAnimator animator;
    private AnimationListener animationListener;

    public DynamicTextView(Context context) {
        super(context);
    }

    public DynamicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts from the shown value to the new one; the listener set at the end is told.
     */
    public void setNumber(int newNumber) {
        if (animator != null) animator.cancel();
        // The start is the last target, not the text shown, so an interrupted count jumps to its
        // target before the new count begins.
        animator = ValueAnimator.ofInt(number, newNumber);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> setText(String.valueOf(a.getAnimatedValue())));
        animator.addListener(new AnimatorListenerAdapter() {
            // Kept per animation; ValueAnimator.cancel calls onAnimationCancel before
            // onAnimationEnd, so this flag keeps onEnd from firing for a count that was cut short.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is read when the count ends, so one set during a count is still
                // told.
                if (!cancelled && animationListener != null) animationListener.onEnd();
            }
        });
        number = newNumber;
        animator.start();
    }

    public void setSelect(boolean select) {
        setSelected(select);
    }

    public void setAnimationListener(AnimationListener listener) {
        animationListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the count without calling onEnd; the text keeps the last value drawn.
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    public interface AnimationListener {
        void onEnd();
    }
}
