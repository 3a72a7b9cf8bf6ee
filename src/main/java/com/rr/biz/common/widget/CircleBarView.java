/*
 * Draws a circular progress ring over a white, shadowed disc, and grows the progress arc with a
 * linear ValueAnimator from 0 up to progressNum/maxNum of a full turn. Callers set maxNum, then
 * call setProgressNum to start the animation. pause, resume and reset control the running
 * animation, and detaching the view cancels it. When the animation ends, the AnimationListener is
 * notified only if the arc stands at exactly 360 degrees and the hosting Activity is not
 * finishing.
 */
package com.rr.biz.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.rr.core.utils.DisplayUtil;

public class CircleBarView extends View {
    /**
     * Preferred side length in pixels (68dp); onDraw and the arc rectangle use it directly, not
     * the measured size.
     */
    private int defaultSize;

    private Paint bgPaint;
    private Paint circlePaint;
    private Paint progressPaint;
    private RectF mRectF;
    private Context context;

    private int progressColor;
    private int bgColor;

    // 开始角度
    private float startAngle;
    // 最大角度
    private float sweepAngle;
    // 进度最大角度
    private float progressSweepAngle;
    private float barWidth;
    private float progressNum;
    private float maxNum;

    /**
     * Inset of the arc rectangle from each edge of the defaultSize square.
     */
    private float space;

    private ValueAnimator anim;

    private AnimationListener animationListener;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {

        progressColor = Color.parseColor("#FF9600");
        bgColor = Color.parseColor("#fcecd7");

        startAngle = -90;
        sweepAngle = 360;
        barWidth = DisplayUtil.convertDIP2PX(7f);
        progressNum = 0;
        maxNum = 100;
        defaultSize = DisplayUtil.convertDIP2PX(68f);
        space = DisplayUtil.convertDIP2PX(10f);

        mRectF = new RectF();

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(barWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);


        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(barWidth);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        // Hardware acceleration before API 28 does not draw setShadowLayer on shapes, so the whole
        // view is switched to a software layer first.
        setLayerType(View.LAYER_TYPE_SOFTWARE, circlePaint);
        circlePaint.setShadowLayer(10,0,4,  Color.parseColor("#26000000"));

        anim = ValueAnimator.ofFloat(0, 1);
        anim.addUpdateListener(animation -> {
            // Example: progressNum 25, maxNum 100, animated value 0.5 gives 0.5 * 360 * 25 / 100 =
            // 45 degrees; maxNum is read on every update.
            progressSweepAngle = (Float) animation.getAnimatedValue() * sweepAngle * progressNum / maxNum;
            postInvalidate();
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The cast means the view's context is expected to be an Activity; no callback is
                // made once it is finishing.
                if (CircleBarView.this.context == null
                        || ((Activity) CircleBarView.this.context).isFinishing()) {
                    return;
                }
                // onAnimationEnd also runs after cancel, so cancelling at a full ring (as pause
                // does) still notifies; reset zeroes the angle before cancelling, so it does not.
                if (animationListener != null && progressSweepAngle == 360) {
                    animationListener.animationEnd();
                }
            }
        });

    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the default at the spec size, and UNSPECIFIED
     * keeps the default. For example, AT_MOST 50px with a 68dp default yields 50px.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(defaultSize, specSize);
        }
        return result;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (anim != null) {
            // Stops updates and invalidations for a view that is no longer attached.
            anim.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The disc is centered on defaultSize, not the measured size; the 10px inset leaves room
        // for the shadow's 10px blur.
        canvas.drawCircle(defaultSize / 2, defaultSize / 2, defaultSize / 2 - 10, circlePaint);
        canvas.drawArc(mRectF, startAngle, sweepAngle, false, bgPaint);
        canvas.drawArc(mRectF, startAngle, progressSweepAngle, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = measureSize(defaultSize, widthMeasureSpec);
        int h = measureSize(defaultSize, heightMeasureSpec);
        int min = Math.min(w, h);
        setMeasuredDimension(min, min);
        // The arc rectangle is set only when the square can hold two stroke widths; otherwise it
        // keeps its earlier value, which starts out empty.
        if (min >= barWidth * 2) {
            mRectF.set(space, space, defaultSize - space, defaultSize - space);
        }
    }

    public void pause() {
        if (anim == null) {
            return;
        }
        // A finished full ring is cancelled rather than paused, so a later resume returns false.
        if (progressSweepAngle == 360) {
            anim.cancel();
        }else {
            anim.pause();
        }
    }

    public void reset() {
        progressSweepAngle = 0;
        if (anim != null) {
            anim.cancel();
        }
        invalidate();
    }

    public boolean resume() {
        // Returns false when nothing is paused, so callers can tell whether anything was resumed.
        if (anim != null && anim.isPaused()) {
            anim.resume();
            return true;
        }
        return false;
    }

    public void setAnimationListener(AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public void setMaxNum(float maxNum) {
        this.maxNum = maxNum;
    }


    /**
     * Each call restarts the animation from zero with the given duration in milliseconds, so the
     * arc regrows from empty.
     */
    public void setProgressNum(float progressNum, int duration) {
        this.progressNum = progressNum;
        anim.setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
    }

    public interface AnimationListener {
        public void animationEnd();
    }
}
