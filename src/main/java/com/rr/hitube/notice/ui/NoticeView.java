/*
 * A FrameLayout that renders one notice bar from layout_notification. setParams fills in the
 * title, content and icon, puts the bar below the status bar and prepares the slide animations.
 * Once attached, the slide-in runs. When it ends, dismiss is posted after duration ms. dismiss
 * plays the slide-out, and destroy removes the view 200 ms later and shows the next queued builder
 * from NoticeManager. Tapping the bar calls destroy at once, opens a screen chosen by type and
 * logs an analytics event for some types. The destroyed flag lets only the first destroy call take
 * effect, so a tap followed by the timer advances the queue once.
 */
package com.rr.hitube.notice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.rr.biz.common.util.ActivityUtil;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.core.appcontext.Starter;
import com.rr.core.image.ImageLoader;
import com.rr.core.router.Router;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.notice.NoticeManager;
import com.rr.hitube.notice.R;

/**
 * custom ui
 */
public class NoticeView extends FrameLayout {
    private View viewNotice;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivIcon;
    private long duration;
    private int type;
    /**
     * Set by the first destroy call. Later calls, from a tap or from the end of the slide-out,
     * return at once.
     */
    private boolean destroyed;

    private Animation slideInAnimation;
    private Animation slideOutAnimation;

    public NoticeView(Context context) {
        this(context, null);
    }

    public NoticeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoticeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * setAnimation attaches the in-animation so it starts when the view is next drawn, which is
     * after NoticeBar.show adds it to the decor view.
     */
    private void createInAnim() {
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_from_top);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With the default 2000 ms, the bar stays fully shown for about two seconds before
                // the slide-out starts.
                postDelayed(() -> dismiss(), duration);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        setAnimation(slideInAnimation);
    }

    /**
     * The listener set here has empty callbacks. dismiss replaces it before the animation is
     * started.
     */
    private void createOutAnim() {
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_to_top);
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Runs at most once for each view. After 200 ms it detaches the view and takes the next
     * builder from NoticeManager. If the queue is empty, getNotice clears the show flag, so later
     * notices display directly.
     */
    private void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        postDelayed(() -> {
            ViewParent parent = getParent();
            if (parent != null) {
                // Clears any animation still attached before the view is removed from the decor
                // view.
                clearAnimation();
                ((ViewGroup) parent).removeView(this);
            }
            NoticeBar.Builder builder = NoticeManager.getInstance().getNotice();
            if (builder != null) {
                // The next notice is shown directly from here, not through NotificationUtil,
                // because the show flag is still set while the queue is non-empty.
                builder.show();
            }
        }, 200);
    }


    private void dismiss() {
        // Replaces the empty listener from createOutAnim so that the end of the slide-out triggers
        // destroy.
        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                destroy();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(slideOutAnimation);
    }


    private void init(Context context) {
        inflate(getContext(), R.layout.layout_notification, this);
        viewNotice = findViewById(R.id.view_notice);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        ivIcon = findViewById(R.id.iv_icon);
        // destroy is called first, so the bar leaves and the queue advances whichever branch
        // follows. Every navigation branch needs the current activity to be a Starter. Types 1 and
        // 2 also need that activity not to be finishing, and open the main screen on its gold page
        // with SINGLE_TOP and CLEAR_TOP. Types 4 to 7 open the purse, 8 opens messages and 9 opens
        // the message list filtered to System. Type 3 and unknown types do not navigate.
        viewNotice.setOnClickListener(v -> {
            destroy();
            switch (type) {
                case 1://签到
                case 2://开宝箱
                    if (ActivityUtil.getCurrentActivity() != null && ActivityUtil.getCurrentActivity() instanceof Starter && !ActivityUtil.getCurrentActivity().isFinishing()) {

                        Router.getInstance().buildNavigation("/home/ui/mainActivity")
                                .setStarter((Starter) ActivityUtil.getCurrentActivity())
                                .withString("key_param_data", "gold_page")
                                .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .navigation();
                    }
                    break;

                case 4: //提现通知
                case 5:  //金币转入账户
                case 6:  //进贡提现
                case 7:  //金币变化
                    if (ActivityUtil.getCurrentActivity() != null && ActivityUtil.getCurrentActivity() instanceof Starter) {
                        Router.getInstance().buildNavigation("/user/ui/mypurse")
                                .setStarter((Starter) ActivityUtil.getCurrentActivity())
                                .withInt("activity_type", 0)
                                .navigation();
                    }
                    break;

                case 8:  //任务招募
                    if (ActivityUtil.getCurrentActivity() != null && ActivityUtil.getCurrentActivity() instanceof Starter) {
                        Router.getInstance().buildNavigation("/user/ui/message")
                                .setStarter((Starter) ActivityUtil.getCurrentActivity())
                                .withInt("activity_type", 0)
                                .navigation();
                    }
                    break;

                case 9:  //系统消息
                    if (ActivityUtil.getCurrentActivity() != null && ActivityUtil.getCurrentActivity() instanceof Starter) {
                        Bundle bundle = new Bundle();
                        bundle.putString("key_param_type", "System");
                        Router.getInstance().buildNavigation("/user/ui/messagelist")
                                .setStarter((Starter) ActivityUtil.getCurrentActivity())
                                .withInt("activity_type", 0)
                                .with(bundle)
                                .navigation();
                    }
                    break;
            }

            // Only types 1, 2 and 5 log an analytics event. Every other type returns here after
            // any navigation.
            String event = null;
            if (1 == type) {
                event = "click3602";
            } else if (2 == type) {
                event = "click3601";
            } else if (5 == type) {
                event = "click3603";
            } else {
                return;
            }

            BuriedPointUtil.onEvent(event);


        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Passes viewNotice's measured height as the bottom bound. Children are then laid out
        // against the notice's height rather than the full decor view this view is added to.
        super.onLayout(changed, left, top, right, viewNotice.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * A null params leaves the view blank, with no animations created. The top margin is set to
     * the status bar height only when a current activity exists. Otherwise the layout's own margin
     * stays.
     */
    public void setParams(NoticeBar.Params params) {
        if (params == null) {
            return;
        }
        duration = params.duration;
        if (ActivityUtil.getCurrentActivity() != null) {
            SystemBarTintManager tintManager = new SystemBarTintManager(ActivityUtil.getCurrentActivity());
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
            FrameLayout.LayoutParams layoutParams = (LayoutParams) viewNotice.getLayoutParams();
            layoutParams.topMargin = config.getStatusBarHeight();
        }
        this.type = params.type;
        // A resource icon takes priority over a URL. The URL is loaded only when a current
        // activity exists. With neither, the icon keeps the layout's visibility.
        if (params.iconResId != 0) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setBackgroundResource(params.iconResId);
        } else if (!StrUtil.isEmpty(params.iconUrl) && ActivityUtil.getCurrentActivity() != null) {
            ivIcon.setVisibility(View.VISIBLE);
            ImageLoader.with(ActivityUtil.getCurrentActivity()).load(params.iconUrl).into(ivIcon);
        }
        // Visibility is only ever switched to VISIBLE here, so empty text keeps whatever
        // visibility the layout gives.
        if (!TextUtils.isEmpty(params.title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(params.title);
        }
        if (!TextUtils.isEmpty(params.content)) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(params.content);
        }

        // The animations are created only here, so NoticeBar must call setParams before the view
        // is attached, as its constructor does.
        createInAnim();
        createOutAnim();
    }
}
