/*
 * Runs one download described by a DownloadBean. execute builds an observer whose callbacks update
 * the bean, store its status through DownloadDataManager, and pass throttled progress, success and
 * errors to the DownloadListener. stratDownload then either fetches a missing download URL through
 * a router service or subscribes at once, running the transfer on the io scheduler. Observer
 * callbacks may replace the bean field with the instance they receive. pause and cancel dispose
 * the subscription and cancel the observer, while an HTTP 403 for YouTube or an empty source
 * clears the URL and runs execute again.
 */
package com.rr.biz.download;

import com.rr.biz.download.error.DownloadException;
import com.rr.biz.download.util.DownloadUtil;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.core.debug.loger.Log;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;
import com.rr.core.utils.StrUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class DownloadTask implements DownloadStatus,IDownloadTask {

    /**
     * Current state of the download; onSuccess and onDownloadBeanChanged replace it with the
     * observer's bean, and each status change writes it to the database.
     */
    private DownloadBean downloadBean;
    /**
     * 下载方式
     */
    Observable<ResponseBody> downloadObservable;
    DownloadObserver<ResponseBody> downloadObserver;
    /**
     * 用于下载的监听
     */
    DownloadListener downloadListener;

    /**
     * Active subscription to downloadObservable; cancel disposes it, and so does each new
     * subscription, so at most one subscription stays live per task.
     */
    private Disposable disposable;

    /**
     * Minimum milliseconds between progress callbacks to the listener; it is static, so every task
     * shares it.
     */
    public static int TIME_INTERVAL = 1000;

    /**
     * Time of the last progress callback passed to the listener; onStart resets it.
     */
    private long timeInterval = 0;

    public DownloadTask(DownloadBean downloadBean, DownloadListener downloadListener) {
        this.downloadBean = downloadBean;
        this.downloadListener = downloadListener;
    }

    /**
     * Status is stored as PAUSE before cancelling, so if an error follows, onDownloadError does
     * not report it as ERROR.
     */
    public void pause() {
        setStatus(DOWNLOAD_STATUS_PAUSE);
        cancel();
    }

    /**
     * 取消下载
     */
    @Override
    public void cancel() {
        if (disposable != null) {
            disposable.dispose();
        }
        if (downloadObserver != null) {
            downloadObserver.cancel();
        }
    }

    /**
     * Matches a download id string or a DownloadBean by download id; any other argument falls back
     * to the inherited identity check.
     */
    @Override
    public boolean equals(Object obj) {
        String id = null;
        if (obj instanceof String) {
            id = (String) obj;
        } else if (obj instanceof DownloadBean) {
            id = ((DownloadBean) obj).getDownloadId();
        } else
            return super.equals(obj);

        return id.equals(downloadBean.getDownloadId());
    }

    /**
     * 开始下载
     */
    @Override
    public void execute() {
        // A new observer is built on each call, so a restart after a 403 gets fresh callbacks
        // bound to this same task.
        downloadObserver=new DownloadObserver<ResponseBody>(downloadBean) {

            @Override
            protected void onProgressChanged(long downloadLength, long contentLength, float fps) {
                super.onProgressChanged(downloadLength, contentLength, fps);
                Log.d("DownloadTask", "total=" + contentLength + " ,current=" + downloadLength);
                if (downloadListener != null) {
                    long currentTime = System.currentTimeMillis();
                    // With onStart at t=0, progress at 400 and 900 ms is only logged, the update
                    // at 1000 ms is passed on, and the next must come at 2000 ms or later.
                    if (currentTime - timeInterval >= TIME_INTERVAL) {
                        timeInterval = currentTime;
                        downloadListener.onProgressChanged(DownloadTask.this.downloadBean.getDownloadId(), downloadLength, contentLength, fps);
                    }
                }
            }

            @Override
            protected void onSuccess(ResponseBody responseBody, DownloadBean downloadBean) {
                super.onSuccess(responseBody, downloadBean);
                // Takes the observer's bean before onFinish, so the COMPLETED status is set and
                // stored on that instance.
                DownloadTask.this.downloadBean = downloadBean;
                Log.d("DownloadTask", "onSuccess");
                DownloadTask.this.onFinish();
                if (downloadListener != null) {
                    downloadListener.onSuccess(DownloadTask.this.downloadBean.getDownloadId());
                }
            }

            @Override
            protected void onDownloadBeanChanged(DownloadBean downloadBean) {
                super.onDownloadBeanChanged(downloadBean);
                DownloadTask.this.downloadBean = downloadBean;
                DownloadTask.this.updateDataBaseBean();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                Log.d("DownloadTask", "onError");
                DownloadTask.this.onDownloadError(e);
            }

            @Override
            protected void onStart() {
                super.onStart();
                // Marks the task prepared and starts the throttle window when the subscription
                // begins.
                DownloadTask.this.setStatus(DOWNLOAD_STATUS_PREPARED);
                timeInterval = System.currentTimeMillis();
            }
        };
        stratDownload();
    }

    private void onDownloadError(Throwable e) {
        // Retries only an HTTP 403 whose source is YouTube or empty; clearing the URL makes
        // stratDownload ask the router for a new one.
        if (e instanceof HttpException && (((HttpException) e).code() == 403) && ((!StrUtil.isEmpty(downloadBean.getSource()) && downloadBean.getSource().equals("YouTube")) || StrUtil.isEmpty(downloadBean.getSource()))) {
            //403时清空下载链接并重新获取
            downloadBean.setDownloadUrl(null);
            execute();
        } else {
            // Reads the stored status, not the bean's, so a download paused or marked NOTDOWNLOAD
            // in the meantime ends without becoming ERROR.
            int status = DownloadDataManager.getInstance().getStatus(downloadBean.getDownloadId());
            if (status != DOWNLOAD_STATUS_NOTDOWNLOAD && status != DOWNLOAD_STATUS_PAUSE) {
                setStatus(DownloadStatus.DOWNLOAD_STATUS_ERROR);
                if (downloadListener != null)
                    downloadListener.onError(downloadBean.getDownloadId(), e);
            }
        }
    }


    private void stratDownload() {
        // An empty URL must be fetched first, so the subscription starts later, inside the router
        // callback.
        if (StrUtil.isEmpty(downloadBean.getDownloadUrl())) {
            //没有downloadUrl则重新获取
            Router.getInstance().buildExecutor("/home/service/videodownloadurl")
                    .putObjParam(downloadBean)
                    .callback(new Executor.Callback<DownloadBean>() {

                        @Override
                        public void onCall(DownloadBean result) {
                            // A result below version 3 deletes the partial .temp file and resets
                            // the size to zero, so the download restarts from the beginning with
                            // the returned width.
                            if (result.getVersion() < 3) {
                                //清除旧下载缓存文件
                                DownloadUtil.deleteFile(result.getSavePath() + ".temp");
                                downloadBean.setCurrentSize(0);
                                //旧版本要更新下载宽度
                                downloadBean.setDowloadWidth(result.getDowloadWidth());
                            }
                            downloadBean.setDownloadUrl(result.getDownloadUrl());
                            downloadObservable = DownloadHelper.getDownloadObservable(downloadObserver);
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            disposable=downloadObservable.subscribeOn(Schedulers.io())
                                    .observeOn(Schedulers.io()).subscribeWith(downloadObserver);
                        }

                        @Override
                        public void onFail(Executor.ExecutionError executionError) {
                            // A failed URL lookup goes through the observer's onError, so it
                            // reaches onDownloadError.
                            downloadObserver.onError(new DownloadException());
                        }
                    }).excute();
        }else {
            downloadObservable = DownloadHelper.getDownloadObservable(downloadObserver);
            if (disposable != null) {
                disposable.dispose();
            }
            disposable=downloadObservable.subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribeWith(downloadObserver);
        }

    }

    /**
     * Beans marked NOTDOWNLOAD are not written back to DownloadDataManager.
     */
    private void updateDataBaseBean() {
        if (downloadBean.getStatus() != DOWNLOAD_STATUS_NOTDOWNLOAD) {
            DownloadDataManager.getInstance().updateNewDownload(downloadBean);
        }
    }

    private void setStatus(int status) {
        downloadBean.setStatus(status);
        updateDataBaseBean();
    }

    /**
     * A success leaves ERROR and NOTDOWNLOAD as they are; any other status becomes COMPLETED and
     * is stored.
     */
    private void onFinish() {
        if (downloadBean.getStatus() != DOWNLOAD_STATUS_ERROR && downloadBean.getStatus() != DOWNLOAD_STATUS_NOTDOWNLOAD) {
            setStatus(DOWNLOAD_STATUS_COMPLETED);
        }

    }
}
