/*
 * Draws a 270-degree arc that turns once per second, sized 36 dp unless the parent fixes the size.
 * Each onDraw posts the next frame while the view is shown. onVisibilityChanged restarts that loop
 * when the view becomes visible again.
 */
package com.rr.biz.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.rr.core.utils.DisplayUtil;

/**
 * Spinning arc shown while something loads; it only animates while visible.
 */
public class LoadingView extends View {
    private static final int DEFAULT_SIZE_DP = 36;
    private static final long TURN_MS = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(DisplayUtil.convertDIP2PX(3));
        paint.setColor(0xFFFF9600);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = DisplayUtil.convertDIP2PX(DEFAULT_SIZE_DP);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the oval by the stroke width so the round-capped stroke is not cut off at the
        // edges.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // The angle comes from the clock, so frames need no stored state: 250 ms into a turn gives
        // 250 × 360 / 1000 = 90°.
        float start = (System.currentTimeMillis() % TURN_MS) * 360f / TURN_MS;
        canvas.drawArc(oval, start, 270, false, paint);
        // Once this view or an ancestor is hidden, no frame is posted and the loop ends.
        if (isShown()) postInvalidateOnAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) invalidate();
    }
}
