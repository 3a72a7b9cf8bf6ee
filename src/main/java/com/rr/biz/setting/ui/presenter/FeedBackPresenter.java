/*
 * Drives the feedback page. When the view is created it fetches an upload token. On commit it
 * starts one upload per picked image, using that token and a freshly generated key for each. It
 * then posts the feedback text, the image keys and device details as JSON. A successful reply
 * opens the result page and closes this one. The token request and the feedback request are each
 * held as a Disposable, so a new call cancels the old one of the same kind and view destruction
 * cancels both.
 */
package com.rr.biz.setting.ui.presenter;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.rr.biz.common.api.QiniuApi;
import com.rr.biz.common.interactor.ResponseFunction;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.manager.QiniuUploadManager;
import com.rr.biz.common.model.QiniuToken;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.NetworkUtils;
import com.rr.biz.common.util.SystemUtil;
import com.rr.biz.common.util.ToastUtil;
import com.rr.biz.setting.R;
import com.rr.biz.setting.api.SettingApi;
import com.rr.biz.setting.ui.FeedbackResultFragment;
import com.rr.biz.setting.ui.view.AboutView;
import com.rr.core.network.HttpManager;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedBackPresenter extends BasePagePresenter<AboutView> {
    /**
     * Keys of the images sent with the current commit. They are cleared at the start of each
     * commit, and upLoadImages never fills them.
     */
    private final List<String> keys = new ArrayList<>();
    /**
     * Upload token from the latest getToken reply. It stays null until the first reply with data
     * arrives, and every model built in the meantime gets that null.
     */
    private String token;
    private String key;
    /**
     * Last timestamp handed out by createKey. It keeps keys strictly increasing across calls on
     * this presenter.
     */
    private long lastKeyTime;
    private Disposable disposable;
    private Disposable tokenDisposable;
    /**
     * Cached result of the user id route. It stays at its previous value, which starts as null,
     * whenever the route fails or has not called back yet.
     */
    private String userId;

    public FeedBackPresenter(AboutView aboutView) {
        super(aboutView);
    }

    private String createKey() {
        // Also overwrites the key field. Keys are unique per user: user 42 at 1700000000000 ms
        // gives feedback/42/1700000000000.jpg, and a later key in the same millisecond takes the
        // next free value.
        long time = Math.max(System.currentTimeMillis(), lastKeyTime + 1);
        lastKeyTime = time;
        key = "feedback/" + getUserId() + "/" + time + ".jpg";
        return key;
    }

    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Cancels any earlier token request and then asks the upload API for a new token. The reply is
     * handled on the main thread, and only the token field is changed.
     */
    private void getToken() {
        tokenDispose();
        tokenDisposable = HttpManager.getInstance().getRetrofit(QiniuApi.class)
                .create(QiniuApi.class)
                .getToken()
                .map(new ResponseFunction<BaseResponse<QiniuToken>, BaseResponse<QiniuToken>>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<BaseResponse<QiniuToken>>(getUIView(), false, false) {
                    @Override
                    public void onNext(BaseResponse<QiniuToken> baseResponse) {
                        super.onNext(baseResponse);
                        // A null response, or one without data, leaves the earlier token
                        // unchanged.
                        if (baseResponse == null) {
                            return;
                        }
                        if (baseResponse.getData() != null) {
                            token = baseResponse.getData().getToken();
                        }
                    }
                });
    }

    /**
     * Calls the user id route and then returns whatever the userId field holds once excute()
     * returns. The new id is only seen if the callback has run by then. On failure the old value
     * is kept and ends up inside the image key.
     */
    private String getUserId() {
        Router.getInstance().buildExecutor("/user/service/userid")
                .callback(new Executor.Callback<String>() {
                    @Override
                    public void onCall(String obj) {
                        userId = obj;
                    }

                    @Override
                    public void onFail(Executor.ExecutionError error) {
                    }
                })
                .excute();
        return userId;
    }

    private void tokenDispose() {
        if (tokenDisposable != null) {
            tokenDisposable.dispose();
            tokenDisposable = null;
        }
    }


    /**
     * Builds and sends one feedback request. Empty content only shows a toast, and no upload or
     * request is started.
     */
    public void commit(String content, List<String> imageList) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(getString(R.string.feedback_no_empty));
            return;
        }
        keys.clear();
        // Cancels a feedback request still in flight before the new one replaces it in the same
        // field.
        dispose();
        for (String image : imageList) {
            // "imageAdd" entries are skipped, so they get neither a key nor an upload. For
            // example, the list [a, imageAdd, b] yields two keys.
            if ("imageAdd".equals(image)) {
                continue;
            }
            QiniuUploadManager.QiniuModel model =
                    new QiniuUploadManager.QiniuModel(token, createKey(), image);
            keys.add(model.key);
            // The key is recorded before the upload call, so it goes into the request whatever the
            // upload call does.
            QiniuUploadManager.getInstance().upLoadImage(model);
        }
        JSONObject jsonObject = new JSONObject();
        // If any put throws, the error is only printed and the JSON built up to that point is
        // still sent.
        try {
            jsonObject.put("content", content);
            JSONArray array = new JSONArray(keys);
            jsonObject.put("image", array);
            jsonObject.put("model", SystemUtil.getSystemModel());
            jsonObject.put("netStatus", NetworkUtils.getNetworkState(getStarter().getAttatchContext()));
            jsonObject.put("systemVersion", SystemUtil.getSystemVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                jsonObject.toString());
        disposable = HttpManager.getInstance().getRetrofit(SettingApi.class)
                .create(SettingApi.class)
                .feedback(body)
                .map(new ResponseFunction<BaseResponse, BaseResponse>() {
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<BaseResponse>(getUIView()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        super.onNext(baseResponse);
                        // Code 0 moves on to the result page and finishes this page. Any other
                        // code keeps the user here with a failure toast.
                        if (baseResponse.getCode() == 0) {
                            TitleBarActivity.goPage(FeedBackPresenter.this.getStarter(), FeedbackResultFragment.class);
                            FeedBackPresenter.this.finish();
                        } else {
                            ToastUtil.showToast(FeedBackPresenter.this.getString(R.string.feedback_failed));
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // The token is requested as soon as the view exists, so that it is likely to be set before
        // commit or any upload builds its models.
        getToken();
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Stops both the pending feedback request and the token request, so their callbacks no
        // longer reach the destroyed view.
        dispose();
        tokenDispose();
    }

    /**
     * Resolves each Uri to a file path and builds one model per image, each with its own createKey
     * value. They are uploaded as a batch. The completion handler ignores the returned keys, and
     * the keys list is left untouched.
     */
    public void upLoadImages(List<Uri> imageList) {
        String imagePath;
        List<QiniuUploadManager.QiniuModel> models = new ArrayList<>();
        for (Uri uri : imageList) {
            imagePath = QiniuUploadManager.getImagePathFromURI(getStarter().getAttatchContext(), uri);
            QiniuUploadManager.QiniuModel model = new QiniuUploadManager.QiniuModel(token, createKey(), imagePath);
            models.add(model);
        }

        QiniuUploadManager.getInstance().upLoadImageList(new QiniuUploadManager.UpImgListCompletionHandler() {
            @Override
            public void onResult(List<String> keyList) {
            }
        }, models);

    }

    public void uploadImage(final QiniuUploadManager.QiniuModel model) {
        // Runs one upload on an io thread and then emits an empty string. The observer is built
        // with the same (view, false, false) arguments as in getToken. The returned Disposable is
        // not stored, so neither dispose method cancels it.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            QiniuUploadManager.getInstance().upLoadImage(model);
            emitter.onNext("");
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeWith(new UpdateUIObserver<String>(getUIView(), false, false));
    }
}
