/*
 * Shows a small floating popup in the bottom-right corner with a circular progress bar and a coin
 * image. Tapping the bar logs an event and opens a tips dialog. The caller drives it: start passes
 * 100 and 60000 to the bar, then pause, resume and reset follow the bar's state. showGoldText
 * plays the coin-reward animation and then closes the window. The constructor builds the window
 * and finds the views, and the other methods rely on that having happened.
 */
package com.rr.hitube.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.widget.CircleBarView;
import com.rr.core.utils.DisplayUtil;
import com.rr.hitube.R;
import com.rr.hitube.utils.LoginUtil;

public class CoinsProgressPopuwindow {

    private PopupWindow window;
    private CircleBarView circleBarView;
    private ImageView goldIv;
    private TextView goldTv;

    public CoinsProgressPopuwindow(Context context) {
        createRewradPopWindow(context);
    }

    /**
     * The window is a 68dp square, and the final false argument makes it not focusable.
     */
    public void createRewradPopWindow(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.coins_progress_cirlce_layout, null, false);
        if (window == null) {
            window = new PopupWindow(view, DisplayUtil.convertDIP2PX(68f),
                    DisplayUtil.convertDIP2PX(68f), false);
        }
        // 设置透明背景，点击外部不取消窗口
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(false);
        // 设置动画
        window.setAnimationStyle(R.style.anim_photo_select);
        window.setTouchable(true);
        circleBarView = view.findViewById(R.id.progress_circle);
        goldTv = view.findViewById(R.id.gold_num_tv);
        goldIv = view.findViewById(R.id.gold_img);

        // Each tap logs click11014 and opens a new tips dialog.
        circleBarView.setOnClickListener(v -> {
            BuriedPointUtil.onEvent("click11014");
            createTipsDialog(context);
        });
    }

    /**
     * Builds a centered 260 by 141 dp dialog. The OK button is looked up after show() and
     * dismisses the dialog.
     */
    public void createTipsDialog(Context context) {
        Dialog tipsDialog = new Dialog(context, R.style.bottom_dialog);
        tipsDialog.setContentView(R.layout.coins_count_tips_layout);
        Window window = tipsDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setLayout(DisplayUtil.convertDIP2PX(260f),
                    DisplayUtil.convertDIP2PX(141f));
        }
        tipsDialog.show();
        View okView = tipsDialog.findViewById(R.id.ok);
        okView.setOnClickListener(v -> {
            tipsDialog.dismiss();
        });
    }

    /**
     * Does nothing unless the window is showing. Otherwise it resets the bar before hiding the
     * window.
     */
    public void dissmiss() {
        if (!window.isShowing()) {
            return;
        }

        if (circleBarView == null) {
            return;
        }

        circleBarView.reset();
        window.dismiss();
    }

    /**
     * Pauses the bar only while the window is visible.
     */
    public void pause() {
        if (circleBarView == null) {
            return;
        }

        if (!window.isShowing()) {
            return;
        }

        circleBarView.pause();
    }

    /**
     * Restores the coin image that showGoldText moved up and faded, and hides the gold text again,
     * so the popup can be reused.
     */
    public void reset() {
        circleBarView.reset();
        goldIv.setVisibility(View.VISIBLE);
        goldIv.setTranslationY(0);
        goldIv.setAlpha(1f);
        goldTv.setVisibility(View.GONE);
    }

    public void resume(View v) {
        if (circleBarView == null) {
            return;
        }

        // The window is shown only when the bar's resume() returns true, 9dp from the right and
        // 30dp from the bottom of the given view's window. Unlike show, this path does not check
        // login.
        if (circleBarView.resume()) {
            if (!window.isShowing()) {
                window.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, DisplayUtil.convertDIP2PX(9f),
                        DisplayUtil.convertDIP2PX(30f));
            }
        }
    }

    public void setAnimationListener(CircleBarView.AnimationListener listener) {
        if (circleBarView != null) {
            circleBarView.setAnimationListener(listener);
        }
    }

    public void show(View view) {
        // Users who are not logged in never see the popup through this method.
        if (!LoginUtil.isLogin()) {
            return;
        }
        window.showAtLocation(view, Gravity.BOTTOM | Gravity.RIGHT, DisplayUtil.convertDIP2PX(9f),
                DisplayUtil.convertDIP2PX(30f));
    }

    @SuppressLint("SetTextI18n")
    public void showGoldText(String gold) {
        PropertyValuesHolder holder1 = PropertyValuesHolder.ofFloat("translationY", 0f, -DisplayUtil.convertDIP2PX(32f));
        PropertyValuesHolder holder2 = PropertyValuesHolder.ofFloat("alpha", 1f ,0f);
        ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(goldIv,holder1,holder2);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(goldTv,"translationY", DisplayUtil.convertDIP2PX(32f), 0f);
        AnimatorSet joinSet = new AnimatorSet();
        joinSet.playTogether(animator1, animator2);
        joinSet.setDuration(500);
        joinSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                goldTv.setVisibility(View.VISIBLE);
                // An empty value leaves whatever text the view already holds.
                if (!TextUtils.isEmpty(gold)) {
                    goldTv.setText("+" + gold);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                goldIv.setVisibility(View.GONE);
            }
        });

        PropertyValuesHolder holder3 = PropertyValuesHolder.ofFloat("ScaleX", 1f, 2.5f, 1f);
        PropertyValuesHolder holder4 = PropertyValuesHolder.ofFloat("ScaleY", 1f, 2.5f, 1f);
        ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(goldTv, holder3, holder4);

        AnimatorSet totalSet = new AnimatorSet();
        totalSet.play(joinSet).before(animator3);
        totalSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                window.dismiss();
            }
        });
        totalSet.start();
    }

    public void start() {
        // Passes 100 and 60000 to the bar; pause, resume and reset act on this same bar.
        circleBarView.setProgressNum(100f, 60000);
    }
}
