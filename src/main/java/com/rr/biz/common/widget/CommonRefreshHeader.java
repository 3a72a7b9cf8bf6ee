/*
 * Supplies a SmartRefreshLayout header whose icon scales with the pull distance, spins while
 * refreshing and turns once more when the refresh finishes. The layout drives it through
 * RefreshHeader callbacks. onInitialized hands over the kernel, onPullingDown and onReleasing
 * scale the icon, onStartAnimator starts the spin, and onFinish stops it and returns how long to
 * wait before closing. The background color is kept in a field so that it reaches the kernel
 * whether setPrimaryColor runs before or after initialization.
 */
package com.rr.biz.common.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rr.biz.common.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class CommonRefreshHeader extends RelativeLayout implements RefreshHeader {
    protected View mView;
    private ImageView animationView;
    private Context context;
    private int mBackgroundColor;
    /**
     * Milliseconds returned from onFinish for the layout to wait before closing the header; this
     * matches the 500ms finishing turn.
     */
    private int mFinishDuration = 500;
    /*刷新kernal的接口*/
    private RefreshKernel mRefreshKernel;

    public CommonRefreshHeader(Context context) {
        super(context);
        initView(context);

    }

    public CommonRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CommonRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move along with the pulled content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    protected void initView(Context context) {
        this.context = context;
        mView = LayoutInflater.from(context).inflate(R.layout.layout_refresh_head_new, this, true);
        animationView = mView.findViewById(R.id.animation_view);
        // animate() returns the same ViewPropertyAnimator each time, so this linear interpolator
        // carries over to the later rotations in onFinish and onStateChanged.
        animationView.animate().setInterpolator(new LinearInterpolator());
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return true;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The looping spin from onStartAnimator is cleared first. Rotation is reset to 0 on None
        // or PullDownToRefresh, so each finish animates one full turn.
        animationView.clearAnimation();
        animationView.animate().rotation(360).setDuration(500);
        return mFinishDuration;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        mRefreshKernel = kernel;
        // Pushes the color now for the case where setPrimaryColor ran before the kernel existed;
        // the field holds 0 if no color was ever set.
        mRefreshKernel.requestDrawBackgoundForHeader(mBackgroundColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //修复气泡上移多少距离
        int height = 20;
        // Adds 20px padding above and below unless the height is fixed exactly, in which case the
        // padding is dropped so the content fits. The padding is set before super.onMeasure so
        // that it counts in the measurement.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = 0;
        }

        setPadding(getPaddingLeft(), height, getPaddingRight(), height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onPullingDown(float percent, int offset, int height, int extendHeight) {
        // Percent reaches 1 at the full header height; beyond that the icon keeps its last applied
        // scale, so overpulling does not enlarge it.
        if (percent <= 1.0f) {
            animationView.setScaleX(percent);
            animationView.setScaleY(percent);
        }
    }

    @Override
    public void onRefreshReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
        if (percent <= 1.0f) {
            animationView.setScaleX(percent);
            animationView.setScaleY(percent);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // Loads the looping rotation resource on every start; onFinish clears it again.
        animationView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rorate_anim));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None and PullDownToRefresh undo the 360-degree rotation left by onFinish; the other
        // states leave the icon as it is.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                animationView.animate().rotation(0);
                break;
            case Refreshing:
                break;
            case ReleaseToRefresh:
                break;
        }
    }

    /**
     * 设置背景色
     */
    public CommonRefreshHeader setPrimaryColor(@ColorInt int primaryColor) {
        // Returns this so calls can be chained. The color goes to the view's background now and to
        // the kernel only if onInitialized has already run.
        mBackgroundColor = primaryColor;
        setBackgroundColor(mBackgroundColor);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestDrawBackgoundForHeader(mBackgroundColor);
        }
        return this;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }
}
