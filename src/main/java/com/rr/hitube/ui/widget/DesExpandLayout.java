/*
 * Description block that clips long text to three lines and has an arrow that expands or collapses
 * it with animation. A one-shot pre-draw listener measures the full text height, works out the
 * collapsed height and shows the arrow when there are more than three lines. Each arrow click
 * animates the text height between those two saved heights while the arrow rotates. isExpanded
 * flips only when the rotation ends.
 */
package com.rr.hitube.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rr.hitube.R;

public class DesExpandLayout extends LinearLayout {

    private Context context;
    /**
     * This is flipped by animListener when a rotation ends, not when the arrow is clicked. During
     * an animation it therefore still holds the state from before the click.
     */
    private boolean isExpanded = false;
    private ImageView arrow;
    private TextView mDesTx;
    /**
     * Full and collapsed text heights in pixels, both set once by the pre-draw listener. Both stay
     * 0 if the text had two lines or fewer at that pass.
     */
    private int descTxExpHeight;
    private int descTxColHeight;
    ValueAnimator animator;
    RotateAnimation expandRotateAnim;
    RotateAnimation collapseRotateAnim;

    DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private Animation.AnimationListener animListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            isExpanded = !isExpanded;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    public DesExpandLayout(Context context) {
        this(context, null);
    }

    public DesExpandLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {

        LayoutInflater.from(context).inflate(R.layout.expand_or_collaspe_layout, this);

        arrow = (ImageView) findViewById(R.id.iv_arrow_detail);
        mDesTx = (TextView) findViewById(R.id.tv_desc_detail);

        // This runs before the first draw, when the text is laid out and its line count and height
        // are known.
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount = mDesTx.getLineCount();
                if (lineCount > 2) {
                    if (!isExpanded) {//初次加载
                        descTxExpHeight = mDesTx.getHeight();
                        // Collapsed height is the average line height times three, with the
                        // integer division done first. For example, 5 lines in 250 px gives 250 /
                        // 5 * 3 = 150, and 251 px also gives 150.
                        descTxColHeight = descTxExpHeight / lineCount * (3);//显示为3行
                        LinearLayout.LayoutParams layoutParams = (LayoutParams) mDesTx.getLayoutParams();
                        layoutParams.height = descTxColHeight;
                        mDesTx.setLayoutParams(layoutParams);
                    }
                }
                if (3 < lineCount) {//大于3行才显示展开收起按钮
                    arrow.setVisibility(VISIBLE);
                }
                // The listener removes itself after one pass, so later layouts never re-measure
                // text that is now clipped. Returning false cancels this one draw.
                getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });

        arrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation();
            }
        });
    }

    private void startAnimation() {

        final LayoutParams lp = (LayoutParams) mDesTx.getLayoutParams();
        // The animator and both rotations are built on the first click, when the arrow already has
        // a measured size to use as the pivot.
        if (animator == null) {
            animator = new ValueAnimator();
            animator.setDuration(500);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    // setIntValues below supplies int values, which is why this cast holds.
                    int height = (int) animator.getAnimatedValue();
                    lp.height = height;
                    mDesTx.setLayoutParams(lp);
                }
            });
            expandRotateAnim = new RotateAnimation(0f, 180f, arrow.getWidth() / 2, arrow.getHeight() / 2);
            expandRotateAnim.setFillAfter(true);
            expandRotateAnim.setDuration(300);
            expandRotateAnim.setAnimationListener(animListener);

            collapseRotateAnim = new RotateAnimation(180f, 0f, arrow.getWidth() / 2, arrow.getHeight() / 2);
            collapseRotateAnim.setFillAfter(true);
            collapseRotateAnim.setDuration(300);
            collapseRotateAnim.setAnimationListener(animListener);

        }

        // When expanded, the height goes from full to collapsed with deceleration and the arrow
        // turns from 180 back to 0 degrees. Otherwise the height goes the reverse way with
        // acceleration.
        if (isExpanded) {
            animator.setIntValues(descTxExpHeight, descTxColHeight);
            animator.setInterpolator(decelerateInterpolator);
            arrow.startAnimation(collapseRotateAnim);
        } else {
            animator.setIntValues(descTxColHeight, descTxExpHeight);
            animator.setInterpolator(accelerateInterpolator);
            arrow.startAnimation(expandRotateAnim);
        }
        animator.start();
    }

    /**
     * Only text present at the first pre-draw pass is measured; text set later keeps the heights
     * found then.
     */
    public void setResultText(String result) {
        mDesTx.setText(result);
    }

}
