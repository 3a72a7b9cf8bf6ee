/*
 * Collapses a header by scrolling its whole content with scrollTo. scrollY runs from 0 (expanded)
 * up to the maximum head distance (collapsed), and goes below 0 while over-scrolled.
 * onInterceptTouchEvent takes a gesture from the children based on drag direction and whether the
 * inner content is at its top. onTouchEvent turns finger movement into clamped offsets, and on
 * release a Scroller animates any negative offset back to 0 through computeScroll.
 */
package com.rr.core.widget.pullablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A layout whose whole content scrolls up by at most {@link Setting#setMaxHeadScrollDistance}
 * (collapsing a header) before the inner list scrolls. Pulling down expands it again once the
 * inner content is at its top. With over-scroll enabled, it can also be pulled past the top and
 * springs back on release. Children are measured taller by the maximum distance so that nothing
 * is left blank at the bottom when collapsed.
 */
public class PullableLayout extends FrameLayout {

    /**
     * Share of a downward finger move applied while already over-scrolled: a 10px pull past the
     * top moves the content 4px.
     */
    private static final float OVER_SCROLL_RESISTANCE = 0.4f;

    private final Setting setting = new Setting();
    private final Scroller scroller;
    private final int touchSlop;
    private ChildScrollUpCallback childScrollUpCallback;
    /**
     * lastY holds the previous event for per-move deltas, while downY keeps the ACTION_DOWN
     * position so the touch slop is measured over the whole gesture.
     */
    private float lastY;
    private float downY;
    private boolean dragging;

    public PullableLayout(Context context) {
        this(context, null);
    }

    public PullableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Setting getSetting() {
        return setting;
    }

    /**
     * Tells whether the inner content can still scroll up (is not at its top); by default the last
     * child is asked.
     */
    public void setChildScrollUpCallback(ChildScrollUpCallback callback) {
        this.childScrollUpCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (setting.maxHeadScrollDistance <= 0) {
            return;
        }
        // Content height plus the collapse distance. With 800px measured, no padding and a 200px
        // maximum, a MATCH_PARENT child with no margins is remeasured at 1000px; children with
        // other heights keep their first measurement.
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom() + setting.maxHeadScrollDistance;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.height == LayoutParams.MATCH_PARENT) {
                int childWidth = MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
                int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
                child.measure(childWidth, childHeight);
            }
        }
    }

    private boolean canChildScrollUp() {
        // The last child, drawn on top in a FrameLayout, stands for the inner content. The
        // callback receives it too, and it is null when there are no children.
        View child = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        if (childScrollUpCallback != null) {
            return childScrollUpCallback.canChildScrollUp(this, child);
        }
        return child != null && child.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                // A touch during the spring-back stops it at its end position, so the new gesture
                // starts from rest.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    scrollTo(0, scroller.getFinalY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Intercepting only past the slop lets taps and small moves reach the children;
                // lastY is reset here so the first delta in onTouchEvent does not include the
                // slop.
                if (Math.abs(dy) > touchSlop && wantsDrag(dy)) {
                    dragging = true;
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    /**
     * A finger moving up collapses until the maximum is reached, after which the list scrolls. A
     * finger moving down is taken only when the inner content is at its top, and then only if
     * partly collapsed or if over-scroll is allowed.
     */
    private boolean wantsDrag(float dy) {
        int offset = getScrollY();
        if (dy < 0) {
            return offset < setting.maxHeadScrollDistance;
        }
        if (canChildScrollUp()) {
            return false;
        }
        return offset > 0 || setting.overScrollEnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which raises scrollY. With a 200px maximum,
                // an 80px upward move at offset 150 gives min(200, 230) = 200. The cast drops
                // fractions of a pixel.
                float dy = lastY - ev.getY();
                lastY = ev.getY();
                int offset = getScrollY();
                if (offset < 0 && dy < 0) {
                    dy *= OVER_SCROLL_RESISTANCE;
                }
                int min = setting.overScrollEnable ? Integer.MIN_VALUE : 0;
                int target = (int) Math.max(min, Math.min(setting.maxHeadScrollDistance, offset + dy));
                scrollTo(0, target);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only a negative offset springs back; an offset between 0 and the maximum stays
                // where the finger let go.
                if (getScrollY() < 0) {
                    scroller.startScroll(0, getScrollY(), 0, -getScrollY());
                    postInvalidateOnAnimation();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each frame applies the Scroller's next position and requests
        // another frame until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    public class Setting {

        private int maxHeadScrollDistance;
        private boolean overScrollEnable = true;

        /**
         * How far (px) the content scrolls up before the inner list takes over.
         */
        public Setting setMaxHeadScrollDistance(int distance) {
            // Negative values become 0, a current offset beyond the new maximum is pulled back,
            // and requestLayout remeasures the children with the new extra height.
            maxHeadScrollDistance = Math.max(0, distance);
            if (getScrollY() > maxHeadScrollDistance) {
                scrollTo(0, maxHeadScrollDistance);
            }
            requestLayout();
            return this;
        }

        /**
         * Whether the content can be pulled down past its top (springing back on release).
         */
        public Setting setOverScrollEnable(boolean enable) {
            // Does not move a layout that is already over-scrolled, and the next release still
            // springs it back because that check reads only scrollY.
            overScrollEnable = enable;
            return this;
        }
    }

    public interface ChildScrollUpCallback {
        boolean canChildScrollUp(PullableLayout parent, View child);
    }
}
