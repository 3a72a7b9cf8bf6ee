/*
 * Frame layout that wraps an activity's content so that a downward drag closes the activity.
 * bindActivity moves the decor view's first child inside this layout. onInterceptTouchEvent takes
 * over mostly vertical moves that start inside the top video-height band in portrait, and
 * onTouchEvent then scrolls the content down with the finger. On release the content animates back
 * when it was dragged less than half the height, and otherwise scrolls fully off. computeScroll
 * then finishes the activity and logs an event.
 */
package com.rr.hitube.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.MapParams;

/**
 * 下滑关闭页面的layout
 */

public class SlidingLayout extends FrameLayout {

    private Scroller mScroller;

    private boolean isConsumed = false;//是否接受剩下的DOWN和MOVE事件
    private int mLastInterceptX;
    private int mLastInterceptY;
    private int mInterceptDownY;
    private int mLastTouchX;
    private int mLastTouchY;
    private int mTouchDownY;
    private Activity mActivity;

    private static final int SHADOW_WIDTH = 16;
    /**
     * Height of a 16:9 video at full screen width; for example, 1080 px wide gives 1080 / 1.777… =
     * 607 px. Moves that start below this band are not intercepted.
     */
    private int height = 0;
    public static final float VIDEO_RATIO = 16.f / 9.f;

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mScroller = new Scroller(context);
        height = (int) (context.getResources().getDisplayMetrics().widthPixels / VIDEO_RATIO);
    }

    /**
     * 滑回原位
     */
    private void scrollBack() {
        int startY = getScrollY();
        int dy = -getScrollY();
        mScroller.startScroll(0, startY, 0, dy, 300);
        invalidate();
    }

    /**
     * 关闭当前activity
     */
    private void scrollClose() {
        int startY = getScrollY();
        // Dragging down makes scrollY negative, and the target here is -getHeight(), which
        // computeScroll treats as closed. For example, scrollY -600 with height 1800 gives dy
        // -1200, ending at -1800.
        int dy = -getScrollY() - getHeight();
        mScroller.startScroll(0, startY, 0, dy, 300);
        invalidate();
    }

    /**
     * 关联页面
     *
     * @param activity
     */
    public void bindActivity(Activity activity) {
        mActivity = activity;
        // Content is moved only if the decor view already has a first child, so this call needs to
        // come after the activity's content is in place.
        ViewGroup viewGroup = (ViewGroup) mActivity.getWindow().getDecorView();
        View rootView = viewGroup.getChildAt(0);
        if (rootView == null) return;
        viewGroup.removeView(rootView);
        addView(rootView);
        viewGroup.addView(this);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        } else {
            // This branch is reached on every draw once no scroll is running; the isFinishing
            // check keeps finish from running again after the close.
            if (-getScrollY() >= getHeight() && !mActivity.isFinishing()) {
                mActivity.finish();
                mActivity.overridePendingTransition(-1, -1);///去除推拉效果
                BuriedPointUtil.onEvent("v125tab1c3", new MapParams.MapBuilder().buildParams("close", "slide").build());
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        int action = ev.getAction();
        boolean handler;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                handler = false;
                mInterceptDownY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous intercepted event. ACTION_DOWN stores its
                // own position at the end, so the first move is measured from the down point.
                int deltaX = x - mLastInterceptX;
                int deltaY = y - mLastInterceptY;
                // Intercepts only moves that are more vertical than horizontal, started above the
                // video band, in portrait; getContext() must be an Activity for this cast to work.
                if ((mInterceptDownY < height)
                        && Math.abs(deltaY) > Math.abs(deltaX)
                        && (((Activity) getContext()).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)) {
                    handler = true;
                    // Seeds onTouchEvent's last position so that its first move does not jump by
                    // the whole distance since the down event.
                    mLastTouchX = x;
                    mLastTouchY = y;
                } else {
                    handler = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                mLastInterceptY = 0;
                mLastInterceptX = 0;
                mInterceptDownY = 0;
                return false;
            default:
                return false;
        }
        mLastInterceptX = x;
        mLastInterceptY = y;
        return handler;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int deltaX = x - mLastTouchX;
                int deltaY = y - mLastTouchY;
                // After an intercept this view gets no DOWN, so mTouchDownY keeps its reset value
                // 0 and passes the top-tenth check.
                if (!isConsumed && mTouchDownY < getHeight() / 10 && Math.abs(deltaY) > Math.abs(deltaX)) {
                    //第一次接受DOWN和第一次接受MOVE事件不一样，第一次接受MOVE要消耗消化掉数据，否则会瞬间跳过去
                    isConsumed = true;
                }
                if (isConsumed) {
                    int scrollY = (int) event.getY();
                    // Moving the finger down gives a negative distance, which pushes scrollY
                    // further negative and moves the content down.
                    int distance = mLastTouchY - scrollY;
                    // Clamps at the start position. For example, scrollY -50 with the finger
                    // moving up 80 px gives -50 + 80 ≥ 0, so the content snaps to 0 instead of
                    // going above its origin.
                    if (getScrollY() + distance >= 0) {
                        scrollTo(0, 0);
                    } else {
                        scrollBy(0, distance);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                isConsumed = false;
                mLastTouchX = 0;
                mLastTouchY = 0;
                mTouchDownY = 0;
                // With height 1800, a release at scrollY -700 scrolls back, while -900 is not
                // below 900 and so closes.
                if (-getScrollY() < getHeight() / 2) {
                    scrollBack();
                } else {
                    scrollClose();
                }
                // Returning true keeps the rest of the gesture coming to this view.
                return true;
            default:
                return true;
        }

        mLastTouchX = x;
        mLastTouchY = y;
        return true;
    }

}
