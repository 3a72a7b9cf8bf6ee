package com.rr.biz.download;

import com.rr.biz.download.api.DownloadApi;
import com.rr.biz.local.bean.DownloadBean;

import java.io.File;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the request for a download; a partial ".temp" file is resumed with a Range header.
 */
public class DownloadHelper {

    private static DownloadApi downloadApi;

    /**
     * Reads the ".temp" size when subscribed, stores it as the bean's currentSize and asks only
     * for the bytes after it. A temp file already at the known total gives an empty body.
     */
    public static Observable<ResponseBody> getDownloadObservable(DownloadObserver<ResponseBody> observer) {
        final DownloadBean bean = observer.getDownloadBean();
        return Observable.defer(() -> {
            File temp = new File(bean.getSavePath() + ".temp");
            long start = temp.exists() ? temp.length() : 0;
            bean.setCurrentSize(start);
            if (start <= 0) {
                return getDownloadApi().download(bean.getDownloadUrl());
            }
            if (bean.getTotalSize() > 0 && start >= bean.getTotalSize()) {
                return Observable.just(ResponseBody.create(null, new byte[0]));
            }
            return getDownloadApi().download(bean.getDownloadUrl(), "bytes=" + start + "-");
        });
    }

    /**
     * Every call passes an absolute @Url, so the base URL is never used.
     */
    private static synchronized DownloadApi getDownloadApi() {
        if (downloadApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            downloadApi = new Retrofit.Builder()
                    .baseUrl("http://localhost/")
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(DownloadApi.class);
        }
        return downloadApi;
    }
}
