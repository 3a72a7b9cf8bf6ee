/*
 * A FrameLayout overlay that inflates the player controls, binds them with ButterKnife and turns
 * clicks, touch gestures, seek-bar drags and raw player event codes into calls on a host
 * VideoInfoListener and its player. Touches go through a GestureDetector wrapped around
 * MyOnGestureListener, which calls back the brightness, volume and FF_REW methods here. onDown
 * snapshots volume and brightness so that later scrolls are measured from touch-down, and
 * ACTION_UP commits the seek target kept in newProgress. A TimeHandler re-posts itself every 500
 * ms to refresh the seek bar and time labels until cancelUpdateProgressTimer removes its messages.
 * The player is taken from the listener in setInfoListener, so several controls do nothing until
 * that call.
 */
package com.rr.hitube.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.MapParams;
import com.rr.biz.common.util.NetworkUtils;
import com.rr.biz.common.util.TimeUtil;
import com.rr.biz.common.util.ToastUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.hitube.R;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.ui.dialog.ClarityDialog;
import com.rr.hitube.ui.dialog.FullScreenClarityDialog;
import com.rr.hitube.ui.dialog.SpeedDialog;
import com.rr.hitube.utils.CommonUtil;

import java.lang.ref.WeakReference;
import java.util.List;

public class PlayerUIHelper extends FrameLayout implements MyOnGestureListener.VideoGestureListener, OnPlayerEventListener {

    /**
     * Cast to Activity for orientation checks, the window and finish(), so this view must be built
     * with an Activity context or those casts throw ClassCastException.
     */
    private Context context;
    private AudioManager mAudioManager;
    private BrightnessHelper mBrightnessHelper;
    private Window mWindow;
    private GestureDetector mGestureDetector;
    /**
     * Drives the 500 ms refresh loop and holds this view only through a weak reference.
     */
    private TimeHandler handler;

    private ObjectAnimator objectAnimator;

    public PlayerUIHelper(@NonNull Context context) {
        this(context, null);
    }

    @BindView(R.id.gesture_ll)
    GestureScrollContainer scl;

    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;

    @BindView(R.id.top_title_container)
    RelativeLayout llTop;
    @BindView(R.id.error_container)
    LinearLayout errorContainer;
    @BindView(R.id.live_container)
    LinearLayout liveContainer;

    @BindView(R.id.video_title)
    TextView videoTitleTv;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.sb_seek_bottom)
    SeekBar sbSeekBottom;

    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;

    @BindView(R.id.full_screen_start_img)
    ImageView startImg;

    @BindView(R.id.pause_container)
    LinearLayout stateContainer;

    @BindView(R.id.shadow_view)
    View shadowView;

    //bottom
    @BindView(R.id.clarity_img)
    ImageView changeClarityImg;
    @BindView(R.id.speed_img)
    ImageView changeSpeedImg;

    @BindView(R.id.fullscreen_back_img)
    ImageView backImg;

    /**
     * maxVolume is read once in initView; oldVolume and brightness are touch-down snapshots taken
     * in onDown; newProgress is the clamped seek target in milliseconds that is applied on
     * ACTION_UP.
     */
    private int maxVolume = 0;
    private int oldVolume = 0;
    private long newProgress = 0;
    private WindowManager.LayoutParams mLayoutParams;
    private float brightness = 1f;

    /**
     * Auto-hide posted by showOrHideUIHelper(true); if the controls were already hidden by hand,
     * stateContainer is GONE and this does nothing.
     */
    private Runnable dismissUihelper = new Runnable() {
        @Override
        public void run() {
            if (stateContainer.getVisibility() == View.VISIBLE) {
                showOrHideUIHelper(false);
            }
        }
    };

    /**
     * Static, with a weak reference, so queued messages do not keep the view reachable; each
     * handled message refreshes the time and queues the next one, so a single send starts a loop
     * that runs until removeMessages.
     */
    private static class TimeHandler extends Handler {
        private WeakReference<PlayerUIHelper> weakReference;

        public TimeHandler(PlayerUIHelper playerUIHelper) {
            weakReference = new WeakReference<>(playerUIHelper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once the view has been collected, no further message is queued and the loop ends.
            if (weakReference == null || weakReference.get() == null) return;
            weakReference.get().updateTime();
            sendEmptyMessageDelayed(SCHEDULE_CODE, 500);
        }
    }

    protected void cancelUpdateProgressTimer() {
        handler.removeMessages(SCHEDULE_CODE);
    }

    /**
     * The title only changes in landscape, so in portrait it keeps whatever visibility click()
     * gave it. Each show first removes the pending hide, so repeated shows push the 5 s timeout
     * back instead of stacking hides.
     */
    public void showOrHideUIHelper(boolean isShow) {
        llBottom.setVisibility(isShow ? VISIBLE : GONE);
        llTop.setVisibility(isShow ? VISIBLE : GONE);
        stateContainer.setVisibility(isShow ? VISIBLE : GONE);
        if (CommonUtil.isLandscape(context)) {
            videoTitleTv.setVisibility(isShow ? VISIBLE : GONE);
        }
        if (isShow) {
            removeCallbacks(dismissUihelper);
            postDelayed(dismissUihelper, 5000);
        }
    }

    /**
     * Every button is ignored until setInfoListener has supplied a listener. The full-screen
     * toggle reads the requested orientation, and any value other than portrait or landscape
     * leaves it unchanged.
     */
    @OnClick(value = {R.id.iv_full_screen, R.id.full_screen_next_img, R.id.full_screen_start_img,R.id.fullscreen_back_img})
    public void click(View view) {
        if (infoListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_full_screen:
                if (((Activity) context).getRequestedOrientation() ==
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    infoListener.fullScreen();
                    videoTitleTv.setVisibility(VISIBLE);
                    ivFullScreen.setImageResource(R.drawable.ic_video_zoom_out);
                } else if (((Activity) context).getRequestedOrientation() ==
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    infoListener.halfScreen();
                    videoTitleTv.setVisibility(GONE);
                    ivFullScreen.setImageResource(R.drawable.ic_video_zoom_in);
                }
                break;
            case R.id.full_screen_next_img:
                infoListener.playNext();
                break;
            case R.id.full_screen_start_img:
                if (player == null) {
                    return;
                }
                // Paused is checked before playing and playing before complete, so only the first
                // matching state acts; the pause icon means playback is running.
                if (player.isPause()) {
                    infoListener.onResume();
                    startImg.setImageResource(R.drawable.ic_video_pause_b);
                } else if (player.isPlaying()) {
                    infoListener.onPause();
                    startImg.setImageResource(R.drawable.ic_video_play_b);
                } else if (player.isComplete()) {
                    infoListener.restart();
                }
                break;
            // In landscape, back only leaves full screen; in any other orientation it finishes the
            // Activity and records an event through BuriedPointUtil.
            case R.id.fullscreen_back_img:
                if (((Activity) context).getRequestedOrientation() ==
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    infoListener.halfScreen();
                    videoTitleTv.setVisibility(GONE);
                    ivFullScreen.setImageResource(R.drawable.ic_video_zoom_in);
                }else {
                    ((Activity) context).finish();
                    BuriedPointUtil.onEvent("v125tab1c3", MapParams.createParams(
                            new MapParams.MapBuilder().buildParams("close", "click")));
                }

                break;
            default:
        }
    }

    public PlayerUIHelper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // initView binds views and listeners before the handler exists, so nothing in initView may
        // start the timer.
        initView();
        handler = new TimeHandler(this);
    }

    /**
     * Measured from the onDown snapshot, not per event, so the total drag counts: a drag of one
     * full view height changes brightness by 1.0. With height 1000, snapshot 0.4 and a 200 px
     * upward drag, the result is 0.6, shown as 60; values are clamped to 0..1.
     */
    @Override
    public void onBrightnessGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float newBrightnees = (e1.getY() - e2.getY()) / getHeight() + brightness;

        if (newBrightnees < 0) {
            newBrightnees = 0;
        } else if (newBrightnees > 1) {
            newBrightnees = 1;
        }
        mLayoutParams.screenBrightness = newBrightnees;
        mWindow.setAttributes(mLayoutParams);

        scl.setBrightness((int) (newBrightnees * 100));
        stateContainer.setVisibility(View.GONE);
        scl.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDoubleTapGesture(MotionEvent e) {

    }

    @Override
    public void onDown(MotionEvent e) {
        // Each gesture starts with no pending seek and fresh volume and brightness baselines.
        newProgress = 0;
        oldVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        brightness = mLayoutParams.screenBrightness;
        // A window brightness of -1 means the window follows the system setting, so the baseline
        // falls back to the helper's value, scaled on the assumption that it is a 0–255 level.
        if (brightness == -1) {
            brightness = mBrightnessHelper.getBrightness() / 255f;
        }
    }

    @Override
    public void onEndFF_REW(MotionEvent e) {

    }

    /**
     * When this is true on ACTION_UP, the touch listener seeks to newProgress and clears it; it is
     * public so other code can set it.
     */
    public boolean hasFF_REW = false;

    @Override
    public void onFF_REWGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float changeProgress = e2.getX() - e1.getX();
        if (player != null) {
            // Seeking by gesture is disabled once the stream is marked live.
            if (isLive) return;
            long totalTime = player.getDuration();
            long currentTime = player.getCurrentPosition();
            long addTime;

            // A scroll of one full view width shifts the position by the whole duration. With
            // width 1000, duration 600000 and a 10 px drag from the start point, the shift is
            // 6000. The base is the player's live position, not a touch-down snapshot.
            addTime = (long) (currentTime + totalTime * changeProgress / getWidth());

            newProgress = Math.max(0, Math.min(totalTime, addTime));

            // The overlay receives the unclamped target, while newProgress keeps the value clamped
            // to 0..duration.
            scl.setVideoProress(changeProgress, addTime, player.getDuration());
            stateContainer.setVisibility(GONE);
            scl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSingleTapGesture(MotionEvent e) {
        onSingleTapUp();
    }

    @Override
    public void onVolumeGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Pixels per volume unit, from integer division: height 900 and maxVolume 15 give 60, so
        // with oldVolume 5 a 120 px upward drag yields 7, shown as 46 percent.
        int volumeStep = getHeight() / maxVolume;
        int newVolume = (int) ((e1.getY() - e2.getY()) / volumeStep + oldVolume);

        Log.d("onVolumeGesture", "newVolume:" + newVolume);
        // The volume is set before the range check below, so an out-of-range percent skips only
        // the indicator.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume,
                AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
        int percent = (int) (((float) newVolume / maxVolume) * 100);

        if (percent > 100) {
            return;
        } else if (percent >= 0) {
            scl.setVolume(percent);
            stateContainer.setVisibility(View.GONE);
            scl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The player is captured only here; if the listener later returns a different player, this
     * view keeps the old one until setInfoListener is called again.
     */
    public void setInfoListener(VideoInfoListener infoListener) {
        this.infoListener = infoListener;
        if (this.infoListener != null) {
            player = this.infoListener.getPlayer();
        }
    }

    /**
     * Only onPlayerEvent sets this, and nothing in this class sets it back, so once true it blocks
     * tap toggling and seek gestures for the rest of this view's life.
     */
    private boolean isLive = false;

    public void setPlayingStatus() {
        if (player != null) {
            startImg.setImageResource(R.drawable.ic_video_pause_b);
        }
    }

    public void resetPlayStatus() {
        startImg.setImageResource(R.drawable.ic_video_play_b);
        stateContainer.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        videoTitleTv.setText(title);
    }

    private void initView() {
        // Inflating must come before ButterKnife.bind, because the bound views come from this
        // layout.
        inflate(context, R.layout.player_ui_helper, this);
        ButterKnife.bind(this);

        sbSeekBottom.setOnSeekBarChangeListener(mSeekListener);
        setOnClickListener(v -> {
            if (isLive) return;
            onSingleTapUp();
        });

        // Gives the bar its own click handler, so taps on it never reach the root toggle above.
        llBottom.setOnClickListener(v -> {
            //默认控制条消费点击事件
        });

        mGestureDetector = new GestureDetector(context, new MyOnGestureListener(this));
        mGestureDetector.setIsLongpressEnabled(false);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_UP is handled before the orientation check, so a pending seek is
                // committed and the overlay is hidden in portrait as well.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (hasFF_REW && player != null) {
                        hasFF_REW = false;
                        player.seekTo(newProgress);
                        updateTime();
                    }
                    scl.setVisibility(View.GONE);
                }

                // In portrait the event is not consumed and no gesture callbacks run; the root
                // click listener still handles taps.
                if (((Activity) context).getRequestedOrientation() ==
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    return false;
                }
                return mGestureDetector.onTouchEvent(event);
            }
        });
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (mAudioManager != null) {
            // If the audio service is missing, maxVolume stays 0.
            maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        mBrightnessHelper = new BrightnessHelper(context);
        mWindow = ((Activity) context).getWindow();
        mLayoutParams = mWindow.getAttributes();

        changeClarityImg.setOnClickListener(v -> changeClarity());
        changeSpeedImg.setOnClickListener(v -> changeSpeed());

    }


    /**
     * Hides the controls first, then needs a network and a current video. Portrait and landscape
     * use different dialogs; both get the available formats and the current URL and forward the
     * chosen format to infoListener.changeClarity.
     */
    private void changeClarity() {
        BuriedPointUtil.onEvent("sp8tab1c1");
        showOrHideUIHelper(false);

        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showToast(R.string.error_no_network);
            return;
        }

        if (infoListener == null || infoListener.getVideo() == null) {
            return;
        }
        List<DetailModel.PlayerFormats> formatsList = infoListener.getPlayFormats();
        if (CommonUtil.isPortrait(context)) {
            ClarityDialog dialog = new ClarityDialog(context, formatsList,
                    formats -> infoListener.changeClarity(formats), infoListener.getVideo().getUrl());
            dialog.show();
        } else {
            FullScreenClarityDialog dialog = new FullScreenClarityDialog(context, formatsList,
                    formats -> infoListener.changeClarity(formats), infoListener.getVideo().getUrl());
            dialog.show();
        }
    }

    /**
     * Static, so a chosen speed outlives this view and is reapplied on event -99018 whenever it is
     * not "1.0"; the values are parsed with Float.valueOf.
     */
    public static String NORMAL_SPEED = "1.0";
    public static String currentSpeed = NORMAL_SPEED;

    private void changeSpeed() {
        BuriedPointUtil.onEvent("sp8tab1c2");
        showOrHideUIHelper(false);
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showToast(R.string.error_no_network);
            return;
        }
        // The lambda parameter shadows the static field, which is therefore assigned through the
        // class name; the speed goes to infoListener.getPlayer() rather than the cached player.
        SpeedDialog dialog = new SpeedDialog(context, currentSpeed, currentSpeed -> {
            BuriedPointUtil.onEvent("sp8tab1c2p",
                    new MapParams.MapBuilder().buildParams("Definition", currentSpeed)
                            .build());
            PlayerUIHelper.currentSpeed = currentSpeed;
            infoListener.getPlayer().setSpeed(Float.valueOf(currentSpeed));
        });
        dialog.show();
    }

    public void startUpdateProgressTimer() {
        handler.sendEmptyMessageDelayed(SCHEDULE_CODE, 500);
    }

    /**
     * Message code used by both the refresh loop and its cancellation.
     */
    private static final int SCHEDULE_CODE = 0x11;

    private VideoInfoListener infoListener;
    private BaseInternalPlayer player;

    public void onHideUiHelper() {
        transLationAnimation(false);
    }

    public void onSingleTapUp() {
        // Controls count as hidden when stateContainer is GONE, so a tap shows them then, and
        // hides them otherwise.
        transLationAnimation(stateContainer.getVisibility() == GONE);
    }

    /**
     * When showing, showOrHideUIHelper makes the bottom bar visible, then it is set GONE until the
     * animation starts and slides it up from getHeight() to 0. When hiding, it is made visible
     * again so it can slide down to getHeight() and become GONE at the end. If an animation is
     * still running, only the visibility changes and no new slide starts.
     */
    private void transLationAnimation(boolean showUIHelper) {
        showOrHideUIHelper(showUIHelper);
        llBottom.setVisibility(showUIHelper ? GONE : VISIBLE);
        if (objectAnimator != null && objectAnimator.isRunning()) {
            return;
        }
        objectAnimator = ObjectAnimator.ofFloat(llBottom, "translationY", showUIHelper ? getHeight() : 0, showUIHelper ? 0 : getHeight());
        objectAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!showUIHelper) {
                    llBottom.setVisibility(GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (showUIHelper) {
                    llBottom.setVisibility(VISIBLE);
                }
            }
        });
        objectAnimator.start();
    }

    /**
     * 更新时间
     */
    public void updateTime() {
        if (player == null) return;
        long duration = player.getDuration();
        long current = player.getCurrentPosition();
        // The maximum is fixed at 100, so progress is a percentage; with a zero duration (live)
        // the method returns before the labels are written.
        sbSeekBottom.setMax(100);
        if (duration == 0) return;
        // Multiplying before dividing keeps integer precision: 30000 ms of 120000 gives 25.
        long newProgress = (current * 100) / duration;
        sbSeekBottom.setProgress((int) (newProgress));
        tvPosition.setText(TimeUtil.formatTime(current));
        tvDuration.setText(TimeUtil.formatTime(duration));
    }

    /**
     * 给seekbar添加拖动监听
     */
    private final SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBar bar) {
            // Stops the timer so it cannot move the thumb while the user drags it.
            cancelUpdateProgressTimer();
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {

        }

        public void onStopTrackingTouch(SeekBar bar) {
            if (player == null) {
                return;
            }
            if (player.isPause()) {
                //暂停状态下拖动进度条后继续播放
                player.start();
            }
            //计算目标位置
            long time = (bar.getProgress() * player.getDuration()) / bar.getMax();
            //跳转
            player.seekTo(time);
            // Restarts the loop stopped in onStartTrackingTouch; with no player the method returns
            // before this, and the timer stays stopped.
            startUpdateProgressTimer();
        }
    };

    /**
     * Codes are matched as raw integers from the player. Branch -99018 schedules a hide after 1 s
     * and treats the video as live if its content flag is set or the duration is 0. A live video
     * loses its seek and time controls and sets the isLive field, which the local variable
     * shadows.
     */
    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99018: {
                postDelayed(() -> showOrHideUIHelper(false), 1000);
                DetailModel.RelatedVideosBean videosBean = infoListener.getVideo();
                boolean isLiveVideo = videosBean != null && videosBean.isLiveContent();
                boolean isLive = player != null && player.getDuration() == 0;
                if (isLiveVideo || isLive) {
                    tvPosition.setVisibility(View.GONE);
                    tvDuration.setVisibility(View.GONE);
                    sbSeekBottom.setVisibility(GONE);
                    liveContainer.setVisibility(VISIBLE);
                    changeClarityImg.setVisibility(View.GONE);
                    changeSpeedImg.setVisibility(View.GONE);
                    this.isLive = true;
                }
                setPlayingStatus();
                VersionManagementUtil.setWatchVideo();

                // The speed button comes back only for non-live video; clarity visibility is left
                // as it is.
                if (!isLiveVideo && !isLive) {
                    changeSpeedImg.setVisibility(View.VISIBLE);
                }
                errorContainer.setVisibility(View.GONE);
                shadowView.setBackgroundResource(R.drawable.img_video_gradient);
                // Reapplies a non-default speed carried over in the static field.
                if (!currentSpeed.equals(NORMAL_SPEED) && player != null) {
                    player.setSpeed(Float.valueOf(currentSpeed));
                }
            }
            break;
            // Codes -99006 and -99005 only switch the start button between the pause and play
            // icons.
            case -99006: {
                startImg.setImageResource(R.drawable.ic_video_pause_b);
            }
            break;
            case -99005: {
                startImg.setImageResource(R.drawable.ic_video_play_b);
            }
            break;
            case -10033: {
                // Buffer percent from the bundle, scaled to the bar's maximum: 40 with max 100
                // gives 40.
                int percent = bundle.getInt("buffer");
                sbSeekBottom.setSecondaryProgress((int) (sbSeekBottom.getMax() * percent / 100));
            }
            break;
            // Code -99052 hides clarity and speed, shows the error panel and replaces the gradient
            // with a flat grey shadow; -99018 restores the gradient.
            case -99052: {
                changeSpeedImg.setVisibility(View.GONE);
                changeClarityImg.setVisibility(View.GONE);

                errorContainer.setVisibility(View.VISIBLE);
                shadowView.setBackgroundColor(Color.parseColor("#555555"));
            }
            break;
            default:
        }

    }

    /**
     * Host callbacks for screen mode, playback control and clarity; getPlayer supplies the player
     * that setInfoListener caches.
     */
    public interface VideoInfoListener {
        void fullScreen();

        void halfScreen();

        DetailModel.RelatedVideosBean getVideo();

        List<DetailModel.PlayerFormats> getPlayFormats();

        void changeClarity(DetailModel.PlayerFormats formats);

        BaseInternalPlayer getPlayer();

        void onPause();

        void onResume();

        void playNext();

        void restart();
        void goMin();
    }

}
