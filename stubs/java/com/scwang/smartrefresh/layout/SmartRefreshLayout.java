// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lays out a header above and a footer below its content. Pulling the content down past the header
 * height refreshes, pulling it up past the footer height (or scrolling to the end) loads more.
 * XML attributes read by name: srlEnableRefresh, srlEnableLoadmore, srlEnableOverScrollDrag,
 * srlEnableAutoLoadmore.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int REBOUND_DURATION = 250;
    private static final int NO_LISTENER_FINISH_DELAY = 500;
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;

    private RefreshHeader header;
    private RefreshFooter footer;
    private boolean headerInitialized;
    private boolean footerInitialized;
    private final int defaultHeaderHeight;
    private final int defaultFooterHeight;
    private int headerHeight;
    private int footerHeight;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean enableOverScrollDrag = true;
    private boolean enableAutoLoadmore = true;
    private boolean loadmoreFinished;
    private boolean autoLoadmoreArmed = true;

    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private RefreshState state = RefreshState.None;
    /** Content offset: positive while pulled down, negative while pulled up. */
    private int spinner;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private int dragDirection;

    private ValueAnimator animator;
    private Runnable pendingRefresh;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint headerBackground = new Paint();
    private final RefreshKernel kernel = new Kernel();
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::checkAutoLoadmore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        defaultHeaderHeight = (int) (100 * density);
        defaultFooterHeight = (int) (60 * density);
        headerHeight = defaultHeaderHeight;
        footerHeight = defaultFooterHeight;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerBackground.setColor(0);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("srlEnableRefresh".equals(name)) {
                    enableRefresh = attrs.getAttributeBooleanValue(i, enableRefresh);
                } else if ("srlEnableLoadmore".equals(name)) {
                    enableLoadmore = attrs.getAttributeBooleanValue(i, enableLoadmore);
                } else if ("srlEnableOverScrollDrag".equals(name)) {
                    enableOverScrollDrag = attrs.getAttributeBooleanValue(i, enableOverScrollDrag);
                } else if ("srlEnableAutoLoadmore".equals(name)) {
                    enableAutoLoadmore = attrs.getAttributeBooleanValue(i, enableAutoLoadmore);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children that already implement the header or footer interface are picked up here,
        // and nothing else in this stub creates one, so without such a child or a call to
        // setRefreshHeader or setRefreshFooter the layout has no header or footer and shows
        // nothing while pulling; the library class instead falls back to its own default header
        // and footer when none is given.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (header == null && child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (footer == null && child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            }
        }
    }

    // ---- RefreshLayout ----

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enable) {
        enableOverScrollDrag = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        headerInitialized = false;
        addEdgeView(header.getView());
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (this.footer != null) {
            removeView(this.footer.getView());
        }
        this.footer = footer;
        footerInitialized = false;
        addEdgeView(footer.getView());
        footer.setLoadmoreFinished(loadmoreFinished);
        return this;
    }

    @Override
    public RefreshHeader getRefreshHeader() {
        return header;
    }

    @Override
    public RefreshFooter getRefreshFooter() {
        return footer;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh || pendingRefresh != null) {
            return false;
        }
        pendingRefresh = () -> {
            pendingRefresh = null;
            if (state == RefreshState.None) {
                startRefresh();
            }
        };
        handler.post(pendingRefresh);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            int delay = header != null ? header.onFinish(this, true) : 0;
            setState(RefreshState.RefreshFinish);
            handler.postDelayed(() -> {
                if (state == RefreshState.RefreshFinish) {
                    animateSpinner(0, () -> setState(RefreshState.None));
                }
            }, Math.max(delay, 0));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (state == RefreshState.Loading) {
            int delay = footer != null ? footer.onFinish(this, true) : 0;
            setState(RefreshState.LoadFinish);
            handler.postDelayed(() -> {
                if (state == RefreshState.LoadFinish) {
                    animateSpinner(0, () -> setState(RefreshState.None));
                }
            }, Math.max(delay, 0));
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        return setLoadmoreFinished(true);
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        if (footer != null) {
            footer.setLoadmoreFinished(finished);
        }
        return this;
    }

    // ---- refresh / load flow ----

    private void startRefresh() {
        // A refresh reloads from the first page, so loading more is possible again.
        setLoadmoreFinished(false);
        setState(RefreshState.Refreshing);
        animateSpinner(headerHeight, null);
        int extend = extendHeight(headerHeight);
        if (header != null) {
            header.onRefreshReleased(this, headerHeight, extend);
        }
        if (state != RefreshState.Refreshing) {
            return;
        }
        if (header != null) {
            header.onStartAnimator(this, headerHeight, extend);
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            handler.postDelayed(this::finishRefresh, NO_LISTENER_FINISH_DELAY);
        }
    }

    private void startLoad() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight, null);
        int extend = extendHeight(footerHeight);
        if (footer != null) {
            footer.onLoadmoreReleased(this, footerHeight, extend);
        }
        if (state != RefreshState.Loading) {
            return;
        }
        if (footer != null) {
            footer.onStartAnimator(this, footerHeight, extend);
        }
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        } else {
            handler.postDelayed(this::finishLoadmore, NO_LISTENER_FINISH_DELAY);
        }
    }

    private void checkAutoLoadmore() {
        boolean atEnd = canContentScroll(-1) && !canContentScroll(1);
        if (!atEnd) {
            autoLoadmoreArmed = true;
            return;
        }
        if (autoLoadmoreArmed && enableAutoLoadmore && loadAllowed() && state == RefreshState.None && !dragging) {
            autoLoadmoreArmed = false;
            startLoad();
        }
    }

    private boolean loadAllowed() {
        return enableLoadmore && !loadmoreFinished;
    }

    private void setState(RefreshState newState) {
        if (state == newState) {
            return;
        }
        RefreshState old = state;
        state = newState;
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }

    private static int extendHeight(int height) {
        return (int) (height * (MAX_DRAG_RATE - 1));
    }

    // ---- spinner ----

    private void moveSpinner(int value, boolean byDrag) {
        spinner = value;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) {
                child.setTranslationY(value);
            }
        }
        boolean relayout = translateEdge(header, value) | translateEdge(footer, value);
        if (relayout) {
            requestLayout();
        }
        invalidate();
        if (value >= 0 && header != null && enableRefresh) {
            float percent = headerHeight == 0 ? 0 : value / (float) headerHeight;
            if (byDrag) {
                header.onPullingDown(percent, value, headerHeight, extendHeight(headerHeight));
            } else {
                header.onReleasing(percent, value, headerHeight, extendHeight(headerHeight));
            }
        }
        if (value <= 0 && footer != null && enableLoadmore) {
            float percent = footerHeight == 0 ? 0 : -value / (float) footerHeight;
            if (byDrag) {
                footer.onPullingUp(percent, -value, footerHeight, extendHeight(footerHeight));
            } else {
                footer.onPullReleasing(percent, -value, footerHeight, extendHeight(footerHeight));
            }
        }
    }

    /** @return true if the edge is stretched (Scale) and needs a new layout */
    private static boolean translateEdge(RefreshInternal edge, int value) {
        if (edge == null) {
            return false;
        }
        if (edge.getSpinnerStyle() == SpinnerStyle.Scale) {
            edge.getView().setTranslationY(0);
            return true;
        }
        edge.getView().setTranslationY(value);
        return false;
    }

    private void animateSpinner(int target, Runnable onEnd) {
        cancelAnimator();
        if (spinner == target) {
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(REBOUND_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                private boolean cancelled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!cancelled) {
                        onEnd.run();
                    }
                }
            });
        }
        animator.start();
    }

    private void cancelAnimator() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    // ---- touch ----

    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean tryStartDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (state != RefreshState.None || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        if (dy > 0 && (enableRefresh || enableOverScrollDrag) && !canContentScroll(-1)) {
            dragDirection = 1;
        } else if (dy < 0 && (loadAllowed() || enableOverScrollDrag) && !canContentScroll(1)) {
            dragDirection = -1;
        } else {
            return false;
        }
        cancelAnimator();
        dragging = true;
        dragStartY = ev.getY();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void onDrag(MotionEvent ev) {
        int offset = (int) ((ev.getY() - dragStartY) * DRAG_RATE);
        if (dragDirection > 0) {
            offset = Math.max(0, Math.min(offset, (int) (headerHeight * MAX_DRAG_RATE)));
            setState(enableRefresh && offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            if (header != null && header.isSupportHorizontalDrag() && getWidth() > 0) {
                header.onHorizontalDrag(ev.getX() / getWidth(), (int) ev.getX(), getWidth());
            }
        } else {
            offset = Math.min(0, Math.max(offset, (int) (-footerHeight * MAX_DRAG_RATE)));
            setState(loadAllowed() && -offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
        }
        moveSpinner(offset, true);
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoad();
        } else {
            setState(RefreshState.None);
            animateSpinner(0, null);
        }
    }

    /**
     * Pulls reach this stub only through onInterceptTouchEvent and onTouchEvent; there is no
     * nested-scrolling support here, unlike the library class, which implements
     * NestedScrollingParent and NestedScrollingChild.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    tryStartDrag(ev);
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

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || tryStartDrag(ev)) {
                    onDrag(ev);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    // ---- layout ----

    private boolean isContent(View child) {
        return (header == null || child != header.getView()) && (footer == null || child != footer.getView());
    }

    private void addEdgeView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        addView(view, 0, lp != null ? generateLayoutParams(lp)
                : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !isContent(child)) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int width = resolveSize(Math.max(maxWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(maxHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        if (header != null) {
            headerHeight = measureEdge(header, innerWidth, defaultHeaderHeight, Math.max(spinner, 0));
        }
        if (footer != null) {
            footerHeight = measureEdge(footer, innerWidth, defaultFooterHeight, Math.max(-spinner, 0));
        }
    }

    /** @return the edge's trigger height: its own height, or the fallback when it has none */
    private static int measureEdge(RefreshInternal edge, int width, int fallback, int stretched) {
        View view = edge.getView();
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int height;
        if (lp != null && lp.height > 0) {
            height = lp.height;
            view.measure(widthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            view.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : fallback;
        }
        if (edge.getSpinnerStyle() == SpinnerStyle.Scale) {
            view.measure(widthSpec, MeasureSpec.makeMeasureSpec(stretched, MeasureSpec.EXACTLY));
        }
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || !isContent(child)) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
        }
        if (header != null) {
            View view = header.getView();
            int ht = header.getSpinnerStyle() == SpinnerStyle.Scale ? top : top - view.getMeasuredHeight();
            view.layout(left, ht, left + view.getMeasuredWidth(), ht + view.getMeasuredHeight());
            if (!headerInitialized) {
                headerInitialized = true;
                header.onInitialized(kernel, headerHeight, extendHeight(headerHeight));
            }
        }
        if (footer != null) {
            View view = footer.getView();
            int bottom = getHeight() - getPaddingBottom();
            int ft = footer.getSpinnerStyle() == SpinnerStyle.Scale ? bottom - view.getMeasuredHeight() : bottom;
            view.layout(left, ft, left + view.getMeasuredWidth(), ft + view.getMeasuredHeight());
            if (!footerInitialized) {
                footerInitialized = true;
                footer.onInitialized(kernel, footerHeight, extendHeight(footerHeight));
            }
        }
        translateEdge(header, spinner);
        translateEdge(footer, spinner);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (spinner > 0 && headerBackground.getColor() != 0) {
            canvas.drawRect(0, getPaddingTop(), getWidth(), getPaddingTop() + spinner, headerBackground);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        handler.removeCallbacksAndMessages(null);
        pendingRefresh = null;
        cancelAnimator();
        if (state == RefreshState.RefreshFinish || state == RefreshState.LoadFinish) {
            setState(RefreshState.None);
            moveSpinner(0, false);
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private class Kernel implements RefreshKernel {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel requestDrawBackgoundForHeader(int backgroundColor) {
            headerBackground.setColor(backgroundColor);
            invalidate();
            return this;
        }

        @Override
        public RefreshKernel resetStatus() {
            setState(RefreshState.None);
            animateSpinner(0, null);
            return this;
        }
    }
}
