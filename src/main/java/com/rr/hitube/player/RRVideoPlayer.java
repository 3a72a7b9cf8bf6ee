/*
 * Plays a single video inside a layered frame, with a texture view at the bottom, then a
 * PlayerUIHelper control layer, a cover image and a loading spinner on top. Playback starts with
 * setVideoInfo, which shows the cover and fetches a play URL on an IO thread. That URL goes to
 * setUp, which either starts at once or, on mobile data, waits for a tap on a play button. start
 * then polls the player state until it can attach a new texture view, and
 * onSurfaceTextureAvailable binds the surface and sets the data source. Player events then drive
 * the cover, the spinner, the progress timer and the AutoPlayNextVideoListener callbacks.
 * onDestroy releases the surface, the player, pending requests and the EventBus registration.
 */
package com.rr.hitube.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.interactor.ErrorReturnFunction;
import com.rr.biz.common.interactor.ResponseFunction;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.MapParams;
import com.rr.biz.common.util.NetworkUtils;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.common.widget.LoadingView;
import com.rr.core.network.HttpManager;
import com.rr.core.utils.DisplayUtil;
import com.rr.hitube.R;
import com.rr.hitube.api.VideoApi;
import com.rr.hitube.api.YouTubeApi;
import com.rr.hitube.interactor.GetPlayUrl;
import com.rr.hitube.layout.DetailLayoutView;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.VideoLog;
import com.rr.hitube.ui.widget.AsyncImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Listens to the surface events of the texture views it creates itself in addTextureView.
 */
public class RRVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private Context context;
    private Bitmap mFullPauseBitmap;
    public LoadingView mLoadingView;
    private String url;
    private PlayerUIHelper uiHelper;
    private AsyncImageView coverImg;
    private RRSystemMediaPlayer exoPlayer;
    private ImageView mobileView;
    private Surface mSurface;
    private SurfaceTexture mSurfaceTexture;
    private NiceTextureView videoPlayerView;
    /**
     * Set by setVideoInfo and cleared by sendVideoLog, so only the first sendVideoLog call after a
     * video is set sends a request.
     */
    private boolean isCanSendVideoLog = false;
    /**
     * True from changeClarity until an event -99014 arrives. While it is true, the cover stays up
     * and event -99018 seeks to the saved position.
     */
    private boolean isSwitchQuality = false;
    /**
     * When false, setUp stores the URL but does not start playback.
     */
    private boolean isShow = true;
    /**
     * Static, so one setting applies to every player instance. It is read when event -99016
     * arrives.
     */
    public static boolean isAutoPlayNext = false;
    public DetailModel.RelatedVideosBean videosBean;
    /**
     * Static and written only by sendVideoLog. Event -99018 compares it with the current video id
     * to decide whether to call startedPlay.
     */
    private static String lastVideoId = "";
    private AutoPlayNextVideoListener autoPlayNextVideoListener;
    private Disposable disposable;
    private Disposable playUrlDisposable;

    public RRVideoPlayer(@NonNull Context context) {
        this(context,null);
    }

    /**
     * context must be assigned before initPlayer, which builds every child view with it. Only this
     * constructor and the one-argument constructor that delegates to it build the children and
     * register with EventBus.
     */
    public RRVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        initPlayer();
        EventBus.getDefault().register(this);
    }

    public RRVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Index 0 places the new texture view beneath the control layer, cover and spinner that
     * initPlayer added. Setting the listener leads to onSurfaceTextureAvailable once the view gets
     * its surface, and that callback sets the data source.
     */
    private void addTextureView(){
        if(videoPlayerView !=null) removeView(videoPlayerView);
        videoPlayerView = new NiceTextureView(context);
        addView(videoPlayerView,0,new LayoutParams(-1, -1, Gravity.CENTER));
        videoPlayerView.setSurfaceTextureListener(this);
    }

    @SuppressLint("CheckResult")
    private void getPlayUrl(String videoId){
        // Disposing the previous request means a slow URL for an earlier video cannot reach setUp
        // after a newer video was chosen.
        if(playUrlDisposable!=null) playUrlDisposable.dispose();
        GetPlayUrl getPlayUrl = new GetPlayUrl();
        playUrlDisposable = getPlayUrl.buildUseCaseObservable(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<String>(null){
                    @Override
                    public void onNext(String url) {
                        super.onNext(url);
                        setUp(url);
                    }
                });
    }

    /**
     * The order of the addView calls sets the stacking: controls first, then the cover, then the
     * spinner on top. Because the cover is clickable, it consumes taps while it is visible, so
     * they do not reach the controls.
     */
    private void initPlayer(){
        exoPlayer = new RRSystemMediaPlayer();
        coverImg = new AsyncImageView(context);
        uiHelper = new PlayerUIHelper(context);
        mLoadingView = new LoadingView(context);
        addView(uiHelper,-1,-1);
        addView(coverImg,-1,-1);
        addView(mLoadingView,new LayoutParams(-2,-2, Gravity.CENTER));
        exoPlayer.setOnPlayerEventListener(onInfoListener);
        exoPlayer.setOnBufferingListener(onBufferingListener);
        exoPlayer.setOnErrorEventListener(onErrorEventListener);
        uiHelper.setInfoListener(infoListener);
        coverImg.setClickable(true);
    }

    /**
     * Saves the current position and the new URL on the bean, then stops the player and releases
     * the surface. playWaitReset then attaches a fresh texture view. Since mSurfaceTexture is
     * null, onSurfaceTextureAvailable takes its first branch and loads the new URL. When the
     * prepared event arrives, it seeks to the saved position.
     */
    public void changeClarity(DetailModel.PlayerFormats formats){
        if(formats == null) return;
        if (videosBean == null) return;
        isSwitchQuality = true;
        coverImg.setVisibility(VISIBLE);
        this.url = formats.getUrl();
        videosBean.setCurrentPosition(exoPlayer.getCurrentPosition());
        videosBean.setUrl(url);
        exoPlayer.stop();
        uiHelper.cancelUpdateProgressTimer();
        mLoadingView.setVisibility(VISIBLE);
        // Both must be released and nulled. Otherwise onSurfaceTextureAvailable would reuse the
        // old texture and never set the new data source.
        if(mSurface != null){
            mSurface.release();
            mSurface = null;
        }
        if(mSurfaceTexture != null){
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        playWaitReset();
    }

    /**
     * Draws the current video frame centred on a canvas the size of the layout, then draws the
     * layout's drawing cache over it. For example, a 1080x608 layout with a 1080x540 frame draws
     * the frame at x 0, y 34. Returns null until a surface texture is held.
     */
    protected Bitmap getPauseBitmap() {
        if (mSurfaceTexture == null || videoPlayerView == null) {
            return null;
        }
        buildDrawingCache();
        Bitmap playerBitmap = videoPlayerView.getBitmap();
        Bitmap layoutBitmap = getDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(layoutBitmap.getWidth(), layoutBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(playerBitmap, (layoutBitmap.getWidth() - playerBitmap.getWidth()) / 2, (layoutBitmap.getHeight() - playerBitmap.getHeight()) / 2, new Paint());
        canvas.drawBitmap(layoutBitmap, 0, 0, new Paint());
        canvas.save();
        canvas.restore();
        return bitmap;
    }

    public void hideUiHelper() {
        uiHelper.onHideUiHelper();
    }

    /**
     * The parameter is stored as isShow, so passing false makes later setUp calls store the URL
     * without starting.
     */
    public void hideView(boolean show){
        isShow = show;
    }

    /**
     * Stops the progress timer before releasing the surface and destroying the player.
     */
    public void onDestroy(){
        uiHelper.cancelUpdateProgressTimer();
        if(mSurface !=null){
            mSurface.release();
            mSurface = null;
        }
        if(mSurfaceTexture!=null){
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        exoPlayer.destroy();
        // Cancels pending requests so their callbacks do not run after the player is destroyed.
        if(playUrlDisposable!=null) playUrlDisposable.dispose();
        if(disposable!=null) disposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * mShowPauseCover is read by releasePauseCover. The control layer is shown and the listener
     * paused only when the listener's getStatus returns 0.
     */
    public void onPause(){
        mShowPauseCover = true;
        exoPlayer.pause();
        uiHelper.cancelUpdateProgressTimer();
        if(autoPlayNextVideoListener!=null&&autoPlayNextVideoListener.getStatus() ==0){
            uiHelper.showOrHideUIHelper(true);
            autoPlayNextVideoListener.onPause();
        }
    }

    public void onResume(){
        mShowPauseCover = false;
        uiHelper.startUpdateProgressTimer();
       exoPlayer.resume();
    }

    /**
     * On the first call, adopts the texture, wraps it in a Surface and loads url. On later calls,
     * such as after the view is moved between parents, the kept texture is put back on the view,
     * so playback continues without reloading.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surface;
            mSurface = new Surface(surface);
            exoPlayer.setDisplay(mSurface);
            exoPlayer.setDataSource(url);
        } else {
            videoPlayerView.setSurfaceTexture(mSurfaceTexture);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false while a texture is held stops the TextureView from releasing it. That
        // lets the else branch above reattach it.
        return mSurfaceTexture==null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Handles network change events posted on EventBus. Mobile data pauses a playing video. Wi-Fi
     * resumes a paused one only while the activity has window focus. This requires context to be
     * an Activity.
     */
    @Subscribe
    public void onVideoPlayerEvent(BaseEvent baseEvent){
        if(baseEvent.getEventType().equals("mobile_net")){
            if(exoPlayer !=null&&exoPlayer.isPlaying()) exoPlayer.pause();
        }else if(baseEvent.getEventType().equals("wifi_net")){
            Activity activity = (Activity) context;
            if(!activity.hasWindowFocus()) return;
            if(exoPlayer !=null&&exoPlayer.isPause()) exoPlayer.start();
        }
    }

    // Polls until the player has stopped, then attaches a fresh texture view.
    public void playWaitReset() {
        // Rechecks every 50 ms on the view's handler until state 5 is reported.
        if(exoPlayer.getState() == 5){
            addTextureView();
            return;
        }
        postDelayed(this::playWaitReset,50);
    }

    /**
     * Recycles the pause bitmap only when mShowPauseCover is set, the state is not 4, and a bitmap
     * exists that is not yet recycled. Any exception is printed and swallowed.
     */
    protected void releasePauseCover() {
        try {
            int currentState = exoPlayer.getState();
            if (currentState == 4
                    || mFullPauseBitmap == null
                    || mFullPauseBitmap.isRecycled())
                return;
            if (mShowPauseCover) {
                mFullPauseBitmap.recycle();
                mFullPauseBitmap = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Watch time is reported before exoPlayer.reset, because the position is read from the player.
     * Removing the texture view and releasing the surface means the next start builds a new one.
     */
    public void reset(){
        if(videosBean!=null){
            // The position is in milliseconds and the sync takes seconds. For example, 125400 ms
            // becomes 125.
            syncWathcTime(watchUrl,exoPlayer.getCurrentPosition()/1000);
        }
        uiHelper.cancelUpdateProgressTimer();
        exoPlayer.reset();
        if(videoPlayerView !=null) {
            removeView(videoPlayerView);
        }
        if(mSurface !=null){
            mSurface.release();
            mSurface = null;
        }
        if(mSurfaceTexture!=null){
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }

    }

    public void resumePauseBeforePrepared(){
        exoPlayer.resumePauseBeforePrepared();
    }

    /**
     * Every event is first forwarded to the control layer. The branches below then adjust this
     * view's own layers and notify the listener.
     */
    OnPlayerEventListener onInfoListener = new OnPlayerEventListener() {
        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            uiHelper.onPlayerEvent(eventCode, bundle);
            if(eventCode == -99017){
                // The bundle carries the video width and height under int_arg1 and int_arg2, and
                // adaptVideoSize uses them to fit the texture view.
                int videoWidth = bundle.getInt("int_arg1");
                int videoHeight = bundle.getInt("int_arg2");
                videoPlayerView.adaptVideoSize(videoWidth, videoHeight);
            }else if(eventCode == -99018){
                // After a quality switch, the cover stays visible and the saved position is
                // restored. The cover is hidden later, when event -99014 arrives with the flag
                // still set.
                if(isSwitchQuality){
                    exoPlayer.seekTo(videosBean.getCurrentPosition());
                }else {
                    coverImg.setVisibility(GONE);
                }
                uiHelper.startUpdateProgressTimer();
                mLoadingView.setVisibility(GONE);
                uiHelper.setPlayingStatus();
                // startedPlay runs only when the video id differs from the last one logged by
                // sendVideoLog. Its argument is true when the saved position is 0.
                if(!lastVideoId.equals(videosBean.getVideoId())&&autoPlayNextVideoListener!=null){
                    autoPlayNextVideoListener.startedPlay(videosBean.getCurrentPosition()==0);
                }
            }else if(eventCode == -99010){
                mLoadingView.setVisibility(VISIBLE);
                if(!isSwitchQuality) coverImg.setVisibility(GONE);
                uiHelper.onHideUiHelper();

            }else if(eventCode == -99011){
                mLoadingView.setVisibility(GONE);
                uiHelper.setPlayingStatus();
                coverImg.setVisibility(GONE);
            }else if(eventCode == -99016){
                // Watch time is synced first. Then, with auto-play on and a listener present, the
                // next video is requested; otherwise the timer stops, the controls reset and the
                // listener is told playback ended.
                if(videosBean!=null){
                    syncWathcTime(watchUrl,exoPlayer.getCurrentPosition()/1000);
                }
                if(isAutoPlayNext&&autoPlayNextVideoListener!=null){
                    autoPlayNextVideoListener.playNext();
                }else {
                    uiHelper.cancelUpdateProgressTimer();
                    uiHelper.resetPlayStatus();
                    if(autoPlayNextVideoListener!=null) autoPlayNextVideoListener.onEnd();
                }
            }else if(eventCode == -99005){
                if(autoPlayNextVideoListener!=null)autoPlayNextVideoListener.onPause();
            }else if(eventCode == -99006){
                if(autoPlayNextVideoListener!=null) autoPlayNextVideoListener.onResume();
            }else if(eventCode == -99052){
                coverImg.setVisibility(GONE);
                mLoadingView.setVisibility(GONE);
            }else if(eventCode == -99014 && isSwitchQuality){
                coverImg.setVisibility(GONE);
                isSwitchQuality = false;
            }
        }
    };

    OnBufferingListener onBufferingListener = (bufferingType, bundle) -> {

    };

    OnErrorEventListener onErrorEventListener = (eventCode, bundle) -> {

    };

    /**
     * Bridges requests from the control layer back to this player and to the host's
     * AutoPlayNextVideoListener.
     */
    public PlayerUIHelper.VideoInfoListener infoListener = new PlayerUIHelper.VideoInfoListener() {
        @Override
        public void playNext() {
            if(autoPlayNextVideoListener!=null) autoPlayNextVideoListener.playNext();
        }

        @Override
        public void changeClarity(DetailModel.PlayerFormats formats) {
            // Records an analytics event carrying the chosen quality label, then switches streams
            // through the outer changeClarity.
            BuriedPointUtil.onEvent("sp8tab1c1p",
                    new MapParams.MapBuilder().buildParams("Definition",formats.getQualityLabel()).build());
            RRVideoPlayer.this.changeClarity(formats);
        }

        @Override
        public List<DetailModel.PlayerFormats> getPlayFormats() {
            if(autoPlayNextVideoListener == null)return null;
            return autoPlayNextVideoListener.getPlayFormats();
        }

        @Override
        public DetailModel.RelatedVideosBean getVideo() {
            return videosBean;
        }

        @Override
        public void fullScreen() {
            // Moves the view with id video_player from its container into the activity's content
            // root at full size, then sets the fullscreen window flag and landscape orientation.
            // The kept surface texture lets playback continue across the move.
            ViewGroup content = ((Activity)context).findViewById(android.R.id.content);
            View videoViewGroup = content.findViewById(R.id.video_player);
            if(videoViewGroup.getParent()!=null){
                ViewGroup videoPlayer = ((ViewGroup)videoViewGroup.getParent());
                videoPlayer.removeView(videoViewGroup);
            }
            content.addView(videoViewGroup,new FrameLayout.LayoutParams(-1,-1));
            requestLayout();
            ((Activity)context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            BuriedPointUtil.onEvent("click1104");
        }

        @Override
        public void halfScreen() {
            // Returns early if either container is missing. Otherwise it empties
            // video_player_container, moves this player into it, clears the fullscreen flag and
            // sets portrait orientation.
            ViewGroup content = ((Activity)context).findViewById(android.R.id.content);
            if(content==null) return;
            ViewGroup videoContainview = content.findViewById(R.id.video_player_container);
            if(videoContainview==null) return;
            content.removeView(RRVideoPlayer.this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1,-1);
            videoContainview.removeAllViews();
            videoContainview.addView(RRVideoPlayer.this,params);
            requestLayout();
            ((Activity)context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            ((Activity)context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public RRSystemMediaPlayer getPlayer() {
            return  exoPlayer;
        }

        @Override
        public void goMin() {
            // Acts only when this view's grandparent is a DetailLayoutView.
            if(getParent()!=null&&getParent().getParent() instanceof DetailLayoutView){
                ((DetailLayoutView)getParent().getParent()).goMin();
            }
        }

        @Override
        public void onPause() {
            RRVideoPlayer.this.onPause();
        }

        @Override
        public void onResume() {
            RRVideoPlayer.this.onResume();
        }

        // Starts the player directly, without the state polling in start, then restarts the timer,
        // updates the play status and notifies the listener.
        @Override
        public void restart() {
            exoPlayer.start();
            uiHelper.startUpdateProgressTimer();
            uiHelper.setPlayingStatus();
            if(autoPlayNextVideoListener!=null){
                autoPlayNextVideoListener.onResume();
            }
        }
    };

    public void setAutoPlayNextVideoListener(AutoPlayNextVideoListener autoPlayNextVideoListener) {
        this.autoPlayNextVideoListener = autoPlayNextVideoListener;
    }

    /**
     * Shows the cover and the spinner together; the player events hide them once playback begins.
     */
    public void setBackImg(String imgUrl){
        if(coverImg!=null){
            coverImg.setVisibility(VISIBLE);
            coverImg.setImageUrl(imgUrl);
            mLoadingView.setVisibility(VISIBLE);
        }
    }

    /**
     * The URL is stored before any early return, so a later start can still use it. On mobile
     * data, the play button is created once and reused. Its click listener is set again on each
     * call, and a tap starts playback and shows the spinner.
     */
    public void setUp(String url){
        this.url = url;
        if(!isShow) return;
        if(NetworkUtils.isMobileNetwork(context)){
            mLoadingView.setVisibility(GONE);
            if(mobileView == null){
                mobileView = new ImageView(context);
                mobileView.setImageResource(R.drawable.ic_video_play_b);
                LayoutParams layoutParams = new LayoutParams(DisplayUtil.convertDIP2PX(54),
                        DisplayUtil.convertDIP2PX(54));
                layoutParams.gravity = Gravity.CENTER;
                addView(mobileView,layoutParams);
            }
            mobileView.setVisibility(VISIBLE);
            mobileView.setOnClickListener(v -> {
                start();
                mLoadingView.setVisibility(VISIBLE);
                v.setVisibility(GONE);
            });
            return;
        }
        start();
    }

    /**
     * Hides any leftover play button, shows the new cover, stores the bean, allows one video log,
     * sets the title and then requests the play URL. A null bean leaves everything unchanged.
     */
    public void setVideoInfo(DetailModel.RelatedVideosBean bean){
        if(bean == null) return;
        if(mobileView !=null) mobileView.setVisibility(GONE);
        setBackImg(bean.getCover());
        this.videosBean = bean;
        isCanSendVideoLog = true;
        uiHelper.setTitle(bean.getName());
        getPlayUrl(bean.getVideoId());
    }

    /**
     * Base URL that reset and the end-of-playback event pass to syncWathcTime.
     */
    private String watchUrl;
    public void setWatchUrl(String watchUrl) {
        this.watchUrl = watchUrl;
    }

    public void showUiHelper(){
        uiHelper.onSingleTapUp();
    }

    /**
     * Set true by onPause and false by onResume; read by releasePauseCover.
     */
    protected boolean mShowPauseCover = false;
    public void start(){
        // The toast appears once per call on mobile data; retries do not repeat it.
        if(NetworkUtils.isMobileNetwork(context)) {
            Toast.makeText(context,R.string.play_on_mobile_net,Toast.LENGTH_LONG).show();
        }
        attachWhenReady();
    }

    /**
     * Attaches the texture view once the player reports state 0, 4, 5 or 6. Otherwise it checks
     * again every 30 ms.
     */
    private void attachWhenReady(){
        int currentState = exoPlayer.getState();
        if(currentState == 0
                ||currentState == 5
                ||currentState == 6
                ||currentState == 4){
            addTextureView();
        }else{
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    attachWhenReady();
                }
            },30);
        }
    }

    /**
     * Appends the position to the given URL as both rt and et, with a random cpn. For example, 90
     * seconds adds "&rt=90&final=1&st=0&cpn=<random>&et=90&ver=2". An empty URL sends nothing, and
     * errors are mapped through ErrorReturnFunction with the result ignored.
     */
    public void syncWathcTime(String url,int currentPositionSecond){
        if(TextUtils.isEmpty(url)) return;
        String watchUrl = url+"&rt="+currentPositionSecond+"&final=1&st=0&cpn="
                + StringUtil.getRandomString()+"&et="+currentPositionSecond+"&ver=2";
        EasyHttpManager.builderRetrofitBuilder().create(YouTubeApi.class).syncWatchTime(watchUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new ErrorReturnFunction<>())
                .subscribe();
    }

    /**
     * Sends at most one log per setVideoInfo and records the video id in lastVideoId before the
     * request. On success, the gold value goes to vlogEnd and a last-one result is saved. An error
     * with code 3099 also saves the last-one state, and every error reports vlogEnd with an empty
     * string.
     */
    public void sendVideoLog(){
        if(!isCanSendVideoLog) return;
        if(videosBean == null) return;
        lastVideoId = videosBean.getVideoId();
        isCanSendVideoLog = false;
        disposable = HttpManager.getInstance().getRetrofit(VideoApi.class)
                .create(VideoApi.class).videoLog(videosBean.getVideoId())
                .map(new ResponseFunction<>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<BaseResponse<VideoLog>>(null,false,false) {
                    @Override
                    public void onNext(BaseResponse<VideoLog> videoLogBaseResponse) {
                        super.onNext(videoLogBaseResponse);
                        VideoLog videoLog = videoLogBaseResponse.getData();
                        if(autoPlayNextVideoListener == null) return;
                        if(videoLog == null) return;
                        autoPlayNextVideoListener.vlogEnd(videoLogBaseResponse.getData().getGold());
                        if(videoLog.isLastOne()){
                            SharedPreferencesUtil.saveLastOneVlog();
                        }
                    }


                    @Override
                    public void onStatusError(int code, String message) {
                        if(code==3099){
                            SharedPreferencesUtil.saveLastOneVlog();
                        }
                        if(autoPlayNextVideoListener != null) {
                            autoPlayNextVideoListener.vlogEnd("");
                        }
                    }
                });
    }

    /**
     * Callbacks the host supplies for auto-play, the video log result, the pause, resume and end
     * of playback, and the list of quality formats.
     */
    public interface AutoPlayNextVideoListener{
        void playNext();

        void vlogEnd(String gold);

        void onEnd();

        void onPause();

        void onResume();

        int getStatus();

        void startedPlay(boolean isNewVideo);

        List<DetailModel.PlayerFormats> getPlayFormats();
    }
}
