/*
 * Moves its first child, the video, between full size (STATE_MAX), a scaled-down window near the
 * bottom (STATE_MIN) and gone (STATE_HIDE). goMin(), goMax() and hide() set the state, animate the
 * video's scale and translation, toggle the other children, then notify the Callback.
 * onInterceptTouchEvent() records the touch origin and claims gestures starting on the video.
 * onTouchEvent() turns them into a half-speed downward drag when maximised, or into a tap or
 * sideways dismiss when minimised.
 */
package com.rr.hitube.layout;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.rr.core.utils.DisplayUtil;
import com.rr.hitube.ui.detail.DetailActivity;

/**
 * Container of the video page. Its first child holds the player, the others the page below it.
 * Dragging the video down minimises it to a small window in the bottom corner; a tap on that
 * window restores it, a sideways swipe closes it.
 */
public class DetailLayoutView extends FrameLayout {

    /**
     * Scale of the minimised window; it also sets the swipe distance that dismisses it.
     */
    private static final float MIN_SCALE = 0.45f;
    private static final int STATE_MAX = 0;
    private static final int STATE_MIN = 1;
    /**
     * Entered only through hide(), and onTouchEvent ignores touches while in it.
     */
    private static final int STATE_HIDE = -1;

    private Callback callback;
    private int state = STATE_MAX;
    private final int touchSlop;
    private final int margin;
    /**
     * Recorded on ACTION_DOWN in onInterceptTouchEvent; onTouchEvent measures dx and dy from it.
     */
    private float downX;
    private float downY;
    /**
     * dragging: a downward drag of the full-size video is running. horizontal: the minimised
     * window is being swiped sideways.
     */
    private boolean dragging;
    private boolean horizontal;

    public DetailLayoutView(Context context) {
        this(context, null);
    }

    public DetailLayoutView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        margin = DisplayUtil.convertDIP2PX(10);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private View videoView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public void goMin() {
        View video = videoView();
        if (video == null || state == STATE_MIN) {
            return;
        }
        state = STATE_MIN;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(INVISIBLE);
        }
        // The pivot is the bottom-right corner, so scaling keeps that corner in place. The
        // translation then puts it margin px left of the video's right edge and above the
        // container bottom. E.g. height 2000, bottom 600, margin 30: translationY 1370.
        video.setPivotX(video.getWidth());
        video.setPivotY(video.getHeight());
        video.animate()
                .scaleX(MIN_SCALE)
                .scaleY(MIN_SCALE)
                .translationX(-margin)
                .translationY(getHeight() - video.getBottom() - margin)
                .setDuration(200)
                .start();
        if (callback != null) {
            callback.goMin();
        }
    }

    public void goMax() {
        View video = videoView();
        if (video == null) {
            return;
        }
        state = STATE_MAX;
        // The view may be GONE after hide(); alpha is reset because a sideways swipe fades the
        // window.
        setVisibility(VISIBLE);
        video.setAlpha(1f);
        video.animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0).setDuration(200).start();
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        if (callback != null) {
            callback.goMax();
        }
    }

    private void hide() {
        View video = videoView();
        state = STATE_HIDE;
        if (video != null) {
            // Snaps the transform back to full size, so a later setVisibility(VISIBLE) shows a
            // normal video.
            video.animate().cancel();
            video.setScaleX(1f);
            video.setScaleY(1f);
            video.setTranslationX(0);
            video.setTranslationY(0);
            video.setAlpha(1f);
        }
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        setVisibility(GONE);
        if (callback != null) {
            callback.onVideoViewHide();
        }
        if (getContext() instanceof DetailActivity) {
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Showing the view again after hide() returns to STATE_MAX, so touches are handled again.
        if (visibility == VISIBLE && state == STATE_HIDE) {
            state = STATE_MAX;
        }
    }

    /**
     * The on-screen rectangle of the (possibly scaled) video.
     */
    private boolean isOnVideo(float x, float y) {
        View video = videoView();
        if (video == null) {
            return false;
        }
        // Maps the layout box through pivot, scale and translation, ignoring rotation. E.g. left
        // 0, width 1080, pivot 1080, scale 0.45: left = 594 plus translationX, and right = left +
        // 486.
        float left = video.getLeft() + video.getPivotX() * (1 - video.getScaleX()) + video.getTranslationX();
        float top = video.getTop() + video.getPivotY() * (1 - video.getScaleY()) + video.getTranslationY();
        float right = left + video.getWidth() * video.getScaleX();
        float bottom = top + video.getHeight() * video.getScaleY();
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                horizontal = false;
                // the minimised window takes every touch on it
                return state == STATE_MIN && isOnVideo(downX, downY);
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_MAX && isOnVideo(downX, downY)) {
                    float dy = ev.getY() - downY;
                    float dx = ev.getX() - downX;
                    // Claims only a clear downward move, past the slop and over twice the sideways
                    // distance: dy 40 passes with dx 15 but not with dx 25.
                    if (dy > touchSlop && dy > Math.abs(dx) * 2) {
                        dragging = true;
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View video = videoView();
        if (video == null || state == STATE_HIDE) {
            return false;
        }
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Accepts only a press on the minimised window; otherwise the rest of the gesture
                // does not come here.
                return state == STATE_MIN && isOnVideo(event.getX(), event.getY());
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_MIN) {
                    // Once the swipe passes the slop sideways, it stays horizontal until release.
                    if (!horizontal && Math.abs(dx) > touchSlop) {
                        horizontal = true;
                    }
                    if (horizontal) {
                        video.setTranslationX(-margin + dx);
                        // Fades with distance, floored at 0.2: dx 540 on a 1080-wide container
                        // gives 0.5.
                        video.setAlpha(Math.max(0.2f, 1f - Math.abs(dx) / getWidth()));
                    }
                } else if (dragging) {
                    video.setTranslationY(Math.max(0, dy) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_MIN) {
                    if (horizontal) {
                        // Dismisses past half the minimised width, e.g. 1080 × 0.45 / 2 = 243 px;
                        // shorter swipes spring back.
                        if (Math.abs(dx) > video.getWidth() * MIN_SCALE / 2) {
                            hide();
                        } else {
                            video.animate().translationX(-margin).alpha(1f).setDuration(150).start();
                        }
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        goMax();
                        if (callback != null) {
                            callback.onVideoClick();
                        }
                    }
                } else if (dragging) {
                    dragging = false;
                    // Minimises past a fifth of the height, e.g. 400 px of travel on a 2000 px
                    // container; goMin() animates on from the current drag offset.
                    if (dy > getHeight() / 5f) {
                        goMin();
                    } else {
                        video.animate().translationY(0).setDuration(150).start();
                    }
                }
                horizontal = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * Called after each state change, while the goMin and goMax animations are only starting.
     */
    public interface Callback {
        void goMax();

        void goMin();

        void onVideoClick();

        void onVideoViewHide();
    }
}
