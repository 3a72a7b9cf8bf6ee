/*
 * Prepares a share sheet and sends the chosen share. The text comes from the page arguments or is
 * fetched from ShareApi by type. Either path pairs the text with the apps that can receive it,
 * stores the result in shareViewModel and tells the view to redraw. share() launches the picked
 * app for a result, and onActivityResult reports the share and closes the page. The subscription
 * and the delayed loading callback are kept in fields so onViewDestroyed can cancel both.
 */
package com.rr.biz.setting.ui.presenter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;

import com.rr.biz.common.api.ShareApi;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.model.ShareModel;
import com.rr.biz.common.response.ShareResponse;
import com.rr.biz.common.ui.BaseMVPActivity;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.biz.common.util.MapParams;
import com.rr.biz.common.util.ShareUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.setting.ui.view.ShareView;
import com.rr.biz.setting.ui.viewmodel.ShareViewModel;
import com.rr.core.network.HttpManager;
import com.rr.core.utils.StrUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SharePresenter extends BasePagePresenter<ShareView>{

    /**
     * Null until one of the loading paths delivers; share() reads its content, so it must not be
     * called before loading finishes.
     */
    ShareViewModel shareViewModel;

    /**
     * The current loading subscription; dispose() cancels it and resets it to null, so calling
     * dispose() more than once is harmless.
     */
    Disposable disposable;

    /**
     * Posts the delayed loading indicator. Its callbacks are removed when the view is destroyed.
     */
    Handler loadingHandler;

    /**
     * Tags the share launch so onActivityResult can tell the share result apart from other
     * results.
     */
    public static final int SHARE_REQUEST_CODE = 0x11;

    public SharePresenter(ShareView view) {
        super(view);
    }

    public ShareViewModel getShareViewModel() {
        return shareViewModel;
    }

    public void setShareViewModel(ShareViewModel shareViewModel) {
        this.shareViewModel = shareViewModel;
    }

    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }


    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        final String shareData = arguments.getString("key_param_data");
        // Cancels any earlier subscription before starting a new one.
        dispose();

        if (!StrUtil.isEmpty(shareData)) {
            // Observable.just takes a value that already exists, so the list of share apps is
            // gathered on the calling thread; subscribeOn only moves the mapping step to io.
            disposable = Observable.just(ShareUtil.getShareApps())
                    .map(r -> {
                        ShareViewModel shareViewModel = new ShareViewModel();
                        shareViewModel.setContent(shareData);
                        shareViewModel.setResolveInfos(r);
                        return shareViewModel;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new UpdateUIObserver<ShareViewModel>(getUIView()) {
                        // Left empty so this quick local path never shows a loading indicator.
                        @Override
                        protected void showLoading() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any failure closes the page.
                            SharePresenter.this.finish();
                        }

                        @Override
                        public void onNext(ShareViewModel shareViewModel) {
                            super.onNext(shareViewModel);
                            SharePresenter.this.shareViewModel = shareViewModel;
                            if(SharePresenter.this.getUIView() != null){
                                SharePresenter.this.getUIView().updateUI();
                            }
                        }
                    });
            return;
        }
        // Without ready text, the content is fetched for the given share type. The one-element
        // array lets the callbacks mark that a result arrived, and the delayed loading task reads
        // that mark.
        final String shareType = arguments.getString("key_param_type");
        final boolean[] isBack = {false};
        disposable = HttpManager.getInstance().getRetrofit(ShareApi.class)
                .create(ShareApi.class)
                .getShareContent(shareType)
                .map(ShareResponse::getData)
                .map(shareModels -> {
                    ShareViewModel shareViewModel = new ShareViewModel();
                    // Both throws send the stream to onError, which closes the page: "0" when the
                    // server returned no entries, "1" when no app can receive the share.
                    if(shareModels == null || shareModels.size() == 0){
                        throw new NullPointerException("0");
                    }
                    ShareModel sharModel = shareModels.get(0);
                    // Only the first entry is used, and its message and link are joined with no
                    // separator.
                    shareViewModel.setContent(sharModel.getSharingMessage() + sharModel.getSharingLink());
                    List<ResolveInfo> shareApps = ShareUtil.getShareApps();
                    if(shareApps == null || shareApps.size() == 0){
                        throw new NullPointerException("1");
                    }
                    shareViewModel.setResolveInfos(shareApps);
                    // The type is stored only on this path, and onActivityResult depends on it to
                    // send the share callback.
                    shareViewModel.setType(shareType);
                    return shareViewModel;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<ShareViewModel>(getUIView()) {

                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isBack[0] = true;
                        SharePresenter.this.finish();
                    }

                    @Override
                    public void onNext(ShareViewModel shareViewModel) {
                        super.onNext(shareViewModel);
                        // Marking the result before removing the loader means a pending 200 ms
                        // task will not show it. For example, a reply at 150 ms skips the
                        // indicator entirely, while a reply at 500 ms shows it at 200 ms and
                        // removes it here.
                        isBack[0] = true;
                        ((BaseMVPActivity) SharePresenter.this.getStarter()).removeLoading();
                        SharePresenter.this.shareViewModel = shareViewModel;
                        if(SharePresenter.this.getUIView() != null){
                            SharePresenter.this.getUIView().updateUI();
                        }
                    }
                });
        // Show the loading indicator only if the request takes longer than 200 ms
        loadingHandler = new Handler();
        // The indicator is also skipped when the activity is already finishing, for example after
        // onError has closed the page.
        loadingHandler.postDelayed(() -> {
            if(!isBack[0] && !((BaseMVPActivity) getStarter()).isFinishing()){
                ((BaseMVPActivity) getStarter()).showLoading(null);
            }
        },200);
    }

    @Override
    public void onViewDestroyed() {
        // Cancels the request and drops the pending loading task so neither callback runs after
        // the view is gone.
        super.onViewDestroyed();
        dispose();
        if (loadingHandler != null) {
            loadingHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Sends the stored text to the chosen app with an explicit ACTION_SEND intent and waits for
     * the result. After the launch it reports the app's package name and records the share. Any
     * exception while doing so is caught, so a failed launch leaves the page open.
     */
    public void share(ResolveInfo resolveInfo) {

        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            ComponentName localComponentName = new ComponentName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            intent.setComponent(localComponentName);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_HTML_TEXT, "www.videoshare.example");
            intent.putExtra(Intent.EXTRA_TEXT, getShareViewModel().getContent());
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            getStarter().startActivityForResult(intent, SHARE_REQUEST_CODE);
            BuriedPointUtil.onEvent("click_share", new MapParams.MapBuilder().buildParams("channel", resolveInfo.activityInfo.packageName).build());
            VersionManagementUtil.setShare();
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share callback runs only for this page's request code and only when a type was
        // loaded, which means shares from argument text never trigger it. The page closes for
        // every result, whatever its request code.
        if(requestCode == SHARE_REQUEST_CODE && getShareViewModel() != null && !StrUtil.isEmpty(getShareViewModel().getType())){
            ShareUtil.shareCallback(getShareViewModel().getType());
        }
        finish();
    }
}
