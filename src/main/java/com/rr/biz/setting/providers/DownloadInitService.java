/*
 * Router-registered executor that, when run, brings the saved download list in line with the disk
 * and the network state. It reads the auto-download-on-Wi-Fi preference and the current Wi-Fi
 * state once. It then streams every saved DownloadBean through a filter that picks entries to
 * delete and may restart the others through DownloadVideoManager. The picked ids are collected and
 * removed from DownloadDataManager on an io thread. The callback argument is never invoked.
 */
package com.rr.biz.setting.providers;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.interactor.ErrorReturnFunction;
import com.rr.biz.common.util.NetworkUtils;
import com.rr.biz.common.util.SettingSPUtil;
import com.rr.biz.download.DownloadDataManager;
import com.rr.biz.download.DownloadStatus;
import com.rr.biz.download.DownloadVideoManager;
import com.rr.biz.local.bean.DownloadBean;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.router.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

@Route(path = "/setting/service/downloadinit")
public class DownloadInitService implements Executor {
    @Override
    public void excute(Object object, Executor.Callback callback) {
        // Both flags are captured once before the stream starts, so a network change during
        // processing is not seen.
        final boolean isAutoDownLoad = SettingSPUtil.isWifiDownload();
        final boolean isWifi = NetworkUtils.isWifiNetwork(AppContextProvider.getInstance().getContext());
        // Entries with status 4 whose file is missing get removed; the others resume on Wi-Fi when auto download is on
        Observable.just(DownloadDataManager.getInstance().getDownloadBeanList())
                .concatMap((Function<List<DownloadBean>, ObservableSource<DownloadBean>>) Observable::fromIterable)
                .filter(bean -> {
                    // Completed entries pass only when their file is gone. Every other entry
                    // returns false after possibly being started, so it is never removed.
                    if (bean.getStatus()  == DownloadStatus.DOWNLOAD_STATUS_COMPLETED) {
                        return !new File(bean.getSavePath()).exists();
                    } else {
                        if(isWifi && isAutoDownLoad){
                            DownloadVideoManager.getInstance().start(bean);
                        }
                    }
                    return false;
                }).map(bean -> bean.getDownloadId())
                .toList()
                .toObservable()
                .doOnNext(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> downloadIds) throws Exception {
                        // toList emits once even when nothing matched, so this also runs with an
                        // empty list.
                        DownloadDataManager.getInstance().removeDownloadListByIds(downloadIds);
                    }
                })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(new ErrorReturnFunction<>())
                .subscribe();
    }

    @Override
    public void init(Context context) {

    }
}
