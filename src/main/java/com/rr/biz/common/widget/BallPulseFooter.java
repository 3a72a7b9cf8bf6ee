/*
 * Draws a load-more footer for SmartRefreshLayout as three balls in a row that shrink and regrow
 * one after another while loading. onStartAnimator and onFinish switch the animating flag. While
 * the flag is set, onDraw sizes each ball from the time since the start and schedules the next
 * frame itself, so drawing continues until onFinish clears the flag. The other refresh callbacks
 * are left empty.
 */
package com.rr.biz.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.view.View;

import com.rr.core.utils.DisplayUtil;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Load-more footer: three balls that pulse in turn while loading.
 */
public class BallPulseFooter extends View implements RefreshFooter {
    /**
     * One full shrink-and-grow cycle per ball; the balls are offset from each other by a third of
     * it.
     */
    private static final long PERIOD_MS = 750;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    private boolean animating;
    private long animationStart;

    public BallPulseFooter(Context context) {
        super(context);
        paint.setColor(0xFFFF9600);
        setMinimumHeight(DisplayUtil.convertDIP2PX(60));
    }

    public BallPulseFooter setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(DisplayUtil.convertDIP2PX(60), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = DisplayUtil.convertDIP2PX(4);
        // Centres are three radii apart, e.g. 4 dp balls sit at -12, 0 and +12 dp from the middle,
        // leaving a 4 dp gap between full-size balls.
        float gap = radius * 3;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        long elapsed = System.currentTimeMillis() - animationStart;
        for (int i = 0; i < 3; i++) {
            float scale = 1f;
            if (animating) {
                float phase = ((elapsed + i * PERIOD_MS / 3) % PERIOD_MS) / (float) PERIOD_MS;
                // Scale runs from 1.0 at phase 0 down to 0.4 at phase 0.5 and back up; at elapsed
                // 0 the balls get phases 0, 1/3 and 2/3, so scales 1.0, 0.6 and 0.6.
                scale = 0.4f + 0.6f * Math.abs(1f - 2f * phase);
            }
            canvas.drawCircle(cx + (i - 1) * gap, cy, radius * scale, paint);
        }
        // Asks for the next frame only while animating, so the redraw loop ends after onFinish.
        if (animating) postInvalidateOnAnimation();
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Only the second colour is used; with fewer than two colours the orange paint stays.
        if (colors != null && colors.length > 1) {
            paint.setColor(colors[1]);
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        animating = true;
        animationStart = System.currentTimeMillis();
        invalidate();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The next draw shows all three balls at full size and posts no further frame.
        animating = false;
        invalidate();
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void onPullingUp(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onPullReleasing(float percent, int offset, int height, int extendHeight) {
    }

    @Override
    public void onLoadmoreReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        return false;
    }
}
