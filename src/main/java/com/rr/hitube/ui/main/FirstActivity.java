/*
 * Launch screen that starts crash reporting and routed app services, checks the server's script
 * version and plays a splash GIF. setViews drives everything. After binding views, it starts the
 * SDKs and services, launches the script check and starts the GIF. When the GIF ends, a one-second
 * FirstCountDownTimer opens either the country screen or MainActivity and then finishes this
 * screen. The script check runs on an IO thread and handles its result on the main thread. Its
 * subscription is kept so onDestroy can dispose it.
 */
package com.rr.hitube.ui.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.adjust.sdk.Adjust;
import com.crashlytics.android.Crashlytics;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.util.BitmapUtil;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.StatusBarUtil;
import com.rr.biz.common.util.V8Util;
import com.rr.biz.download.DownloadListener;
import com.rr.biz.download.DownloadStatus;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.biz.local.manager.DownloadManager;
import com.rr.core.appcontext.AppFileStorage;
import com.rr.core.network.HttpManager;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;
import com.rr.core.uiframe.BaseActivity;
import com.rr.core.utils.ListUtils;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.BuglyUtil;
import com.rr.hitube.R;
import com.rr.hitube.api.SkinApi;
import com.rr.hitube.model.JsVersionModel;
import com.rr.hitube.util.DownloadUtil;

import io.fabric.sdk.android.Fabric;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class FirstActivity extends BaseActivity {

    private ImageView imgLaunch;
    private Disposable disposable;

    /**
     * Raised by startDownJs each time a script download is queued; the listeners built in
     * downloadJs lower it only on success.
     */
    public static boolean isNeedJsDownloaded;

    @Override
    protected int getLayoutId() {
        return R.layout.first_layout;
    }

    @Override
    protected void setViews(Bundle savedInstanceState) {
        super.setViews(savedInstanceState);
        imgLaunch = findViewById(R.id.img_launch);
        // Below API 21 the status bar is made translucent through a window flag before the status
        // bar helper runs.
        if (Build.VERSION.SDK_INT < 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        SystemBarTintManager systemBarTintManager = new SystemBarTintManager(this);
        StatusBarUtil.setTransparentFullStatusBar(getWindow(), systemBarTintManager, false);

        // Launched again while the task already exists: just return to it
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Finishing here skips every step below, so disposable stays null, which onDestroy
            // allows for.
            finish();
            return;
        }

        BuglyUtil.buglyInit(getApplicationContext());

        Fabric.with(new Fabric.Builder(getApplicationContext())
                .kits(new Crashlytics())
                .debuggable(true)
                .build());

        initModules();
        downloadJs();
        Router.getInstance().buildExecutor("/home/service/skininit")
                .excute();
        Router.getInstance().buildExecutor("/common/service/tabinit")
                .putObjParam(false)
                .excute();
        // Leaving this screen depends only on the GIF and its timer; nothing waits for the script
        // check or the routed services.
        gifListener();
        debugInit();
    }

    private void debugInit() {
    }

    /**
     * Fetches the server's script version and URL, then decides whether to download. With no saved
     * type-2 records it downloads at once. Otherwise it walks the records and skips each one whose
     * local index.js exists, has a non-empty version from V8Util, is marked completed and is at
     * least as new as the server. For the first record failing that test, it deletes the record
     * and queues one download.
     */
    @SuppressLint("CheckResult")
    private void downloadJs() {
        disposable = HttpManager.getInstance()
                .getRetrofit(SkinApi.class)
                .create(SkinApi.class)
                .getJsLoadUrl()
                .map(BaseResponse::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jsVersionModel -> {
                    DownloadListener downloadListener;
                    List<DownloadBean> download = DownloadManager.getInstance().findByType(2);
                    if (!ListUtils.isEmpty(download)) {
                        for (DownloadBean downloadBean : download) {
                            // Null entries are skipped, so a list holding only nulls starts no
                            // download.
                            if (downloadBean == null) continue;
                            // ext is the version that startDownJs saved for this record. For
                            // example, server "7" against ext "6" re-downloads, while server "5"
                            // against "5" or "6" is skipped. A non-numeric value makes
                            // Integer.valueOf throw, and RxJava passes that to the error consumer,
                            // which only logs it.
                            String ext = downloadBean.getExt();
                            // Skip when the local script is complete and not older than the server version
                            if (isExists()
                                    && isComplete()
                                    && downloadBean.getStatus() == DownloadStatus.DOWNLOAD_STATUS_COMPLETED
                                    && Integer.valueOf(jsVersionModel.getVersion()) <= Integer.valueOf(ext)) {
                                continue;
                            }
                            DownloadManager.getInstance().delete(downloadBean);
                            downloadListener = new DownloadListener() {
                                @Override
                                public void onSuccess(String successMsg) {
                                    super.onSuccess(successMsg);
                                    isNeedJsDownloaded = false;
                                }
                            };
                            startDownJs(jsVersionModel, downloadListener);
                            // Stops after one queued download, even if later records are stale
                            // too.
                            break;
                        }
                    } else {
                        downloadListener = new DownloadListener() {
                            @Override
                            public void onSuccess(String successMsg) {
                                super.onSuccess(successMsg);
                                isNeedJsDownloaded = false;
                            }
                        };
                        startDownJs(jsVersionModel, downloadListener);
                    }
                }, throwable -> Log.e("JSdownload", throwable.toString()));
    }

    /**
     * Both file checks read the one fixed index.js path, so they give the same answer for every
     * record in the loop.
     */
    private boolean isExists() {
        File file = new File(AppFileStorage.getDownloadPath() + "/js" + "/index.js");
        return file.exists();
    }

    /**
     * The file test comes first, so V8Util is asked for a version only when index.js exists.
     */
    private boolean isComplete() {
        File file = new File(AppFileStorage.getDownloadPath() + "/js" + "/index.js");
        if (file.exists()) {
            return !"".equals(V8Util.getJsVersion());
        } else {
            return false;
        }
    }

    /**
     * Builds a type-2 record whose ext is the server version, which downloadJs later compares
     * against. The id is the URL's hashCode as a string, so the same URL always maps to the same
     * id. The file is saved to the index.js path that the checks read.
     */
    public static void startDownJs(JsVersionModel jsVersionModel, DownloadListener downloadListener) {
        isNeedJsDownloaded = true;
        DownloadBean.Builder builder = new DownloadBean.Builder();
        builder.setDownloadUrl(jsVersionModel.getUrl())
                .setExt(jsVersionModel.getVersion())
                .setType(2)
                .setDownloadId(jsVersionModel.getUrl().hashCode() + "")
                .setSavePath(AppFileStorage.getDownloadPath() + "/js" + "/index.js")
                .build();
        DownloadUtil.INSTANCE.addCommonLoad(builder.build(), downloadListener);
    }

    /**
     * Plays the splash GIF once into imgLaunch. Only when it completes does the timer that leaves
     * this screen start: 1000 ms in total, ticking every 500 ms.
     */
    private void gifListener() {
        BitmapUtil.loadOneTimeGif(this, R.mipmap.start_screen, imgLaunch, 1, new BitmapUtil.GifListener() {
            @Override
            public void gifPlayComplete() {
                FirstCountDownTimer hView = new FirstCountDownTimer(FirstActivity.this, 1000, 500);
                hView.start();
            }
        });
    }

    /**
     * Starts the gold, exchange-rate, user-id and push-token services through the router. The
     * notice service starts only after the user-id call returns a non-empty id, which is passed to
     * it. The token result goes to Adjust as the push token. Both failure callbacks do nothing.
     */
    private void initModules() {
        Router.getInstance().buildExecutor("/gold/service/init")
                .excute();
        Router.getInstance().buildExecutor("/user/service/exchangerateinit")
                .excute();
        Router.getInstance().buildExecutor("/user/service/userid")
                .callback(new Executor.Callback<String>() {
                    @Override
                    public void onCall(String result) {
                        if (!StrUtil.isEmpty(result)) {
                            Router.getInstance().buildExecutor("/notice/service/noticeinit")
                                    .putObjParam(result)
                                    .excute();
                        }
                    }

                    @Override
                    public void onFail(Executor.ExecutionError error) {

                    }
                })
                .excute();
        Router.getInstance().buildExecutor("/notice/service/token")
                .callback(new Executor.Callback<String>() {
                    @Override
                    public void onCall(String result) {
                        Adjust.setPushToken(result, getApplicationContext());
                    }

                    @Override
                    public void onFail(Executor.ExecutionError error) {

                    }
                })
                .excute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable is null when setViews returned early. Disposing stops a late server response
        // from being handled after this screen is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Holds the activity only weakly, so the pending timer does not keep a destroyed screen in
     * memory; each callback re-reads the reference.
     */
    public static class FirstCountDownTimer extends CountDownTimer {

        private WeakReference<FirstActivity> weakReference;

        public FirstCountDownTimer(FirstActivity firstActivity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            weakReference = new WeakReference<>(firstActivity);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            FirstActivity firstActivity = weakReference.get();
            if (firstActivity != null && firstActivity.isFinishing()) {
            }
        }

        @Override
        public void onFinish() {
            FirstActivity firstActivity = weakReference.get();
            if (firstActivity != null) {
                if (firstActivity.isFinishing())
                    return;
                String country = SharedPreferencesUtil.getCountry();
                if (TextUtils.isEmpty(country)) {
                    Router.getInstance().buildNavigation("/setting/ui/country")
                            .setStarter(firstActivity)
                            .navigation();
                } else {
                    Intent intent = new Intent(firstActivity, MainActivity.class);
                    firstActivity.startActivity(intent);
                    firstActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                firstActivity.finish();
            }
        }
    }
}
