/*
 * Shows an amount with two decimals in US format, animating over one second from the previously
 * set value to each new one.
 */
package com.rr.biz.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Amount with two decimals that counts up or down to each new value.
 */
public class DynamicFloatTextView extends TextView {
    private static final long DURATION_MS = 1000;
    private double number;
    private ValueAnimator animator;

    public DynamicFloatTextView(Context context) {
        super(context);
    }

    public DynamicFloatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(double newNumber) {
        if (animator != null) animator.cancel();
        // Starts from the last target, not from the text on screen: if 10 → 20 is cut off at 15 by
        // a call for 30, the display jumps to 20 and runs 20 → 30. The count runs in float
        // precision.
        animator = ValueAnimator.ofFloat((float) number, (float) newNumber);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> setText(format((Float) a.getAnimatedValue())));
        number = newNumber;
        animator.start();
    }

    private static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    public void setSelect(boolean select) {
        setSelected(select);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            // Leaves the final amount on screen instead of a half-counted one.
            setText(format(number));
        }
        super.onDetachedFromWindow();
    }
}
