/*
 * Custom View that draws one string centred and, for page-indicator transitions, draws it again in
 * a second colour inside a clip band whose width is a fraction of the view width. onMeasure and
 * onDraw both re-measure the text into mTextBounds, so size and position follow the current text.
 * setmText is the only setter that also requests a new layout, since only the text changes the
 * measured size.
 */
package com.rr.biz.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Pager title text drawn in mTextColor, with the part covered by mClipPercent (from the left or
 * the right) drawn again in mClipColor.
 */
public class ClipPagerTitleTextView extends View {
    private static final float DEFAULT_TEXT_SIZE_SP = 16;

    private String mText = "";
    private int mTextColor = Color.GRAY;
    private int mClipColor = Color.BLACK;
    private boolean mLeftToRight;
    private float mClipPercent;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();

    public ClipPagerTitleTextView(Context context) {
        this(context, null);
    }

    public ClipPagerTitleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipPagerTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTextBounds();
        int width = resolveSize(mTextBounds.width() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Height comes from the font metrics rather than the text bounds, so every title has the
        // same height whatever glyphs it holds.
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);
        int height = resolveSize(textHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private void measureTextBounds() {
        mPaint.getTextBounds(mText, 0, mText.length(), mTextBounds);
        // The right edge is replaced by the advance width, which includes the side bearings and
        // trailing spaces that getTextBounds leaves out.
        mTextBounds.right = mTextBounds.left + (int) Math.ceil(mPaint.measureText(mText));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        measureTextBounds();
        float x = (getWidth() - mTextBounds.width()) / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // This baseline centres the line box. With height 40, top -20 and bottom 5, y = (40 - 5 +
        // 20) / 2 = 27.5.
        float y = (getHeight() - metrics.bottom - metrics.top) / 2f;

        mPaint.setColor(mTextColor);
        canvas.drawText(mText, x, y, mPaint);

        if (mClipPercent <= 0) {
            return;
        }
        // The percent is capped at 1 so the band never exceeds the view. With width 200 and 0.3
        // the band is 60 px from the left edge, or runs from 140 to 200 when mLeftToRight is
        // false.
        float clipWidth = getWidth() * Math.min(mClipPercent, 1f);
        canvas.save();
        if (mLeftToRight) {
            canvas.clipRect(0, 0, clipWidth, getHeight());
        } else {
            canvas.clipRect(getWidth() - clipWidth, 0, getWidth(), getHeight());
        }
        mPaint.setColor(mClipColor);
        canvas.drawText(mText, x, y, mPaint);
        canvas.restore();
    }

    public String getmText() {
        return mText;
    }

    public void setmText(String text) {
        mText = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setmTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setmClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    public void setmLeftToRight(boolean leftToRight) {
        mLeftToRight = leftToRight;
    }

    public void setmClipPercent(float clipPercent) {
        mClipPercent = clipPercent;
        invalidate();
    }
}
