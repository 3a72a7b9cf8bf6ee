/*
 * Drives the video detail screen: onViewCreated turns the launch arguments into a
 * RelatedVideosBean for the view, then getVideoDetail loads the full DetailModel on an IO thread
 * and delivers it on the main thread to updateDetailData. The loaded model is kept in detailModel
 * so that later subscribe calls can reach its owner. Like and dislike requests read their
 * parameters and csn from the injected DetailRepository. At most one detail request is kept alive:
 * a new request or view destruction disposes the previous one.
 */
package com.rr.hitube.ui.detail.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.rr.biz.common.http.EasyHttpManager;
import com.rr.biz.common.interactor.ErrorReturnFunction;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.inject.annotation.UseCase;
import com.rr.hitube.api.YouTubeApi;
import com.rr.hitube.interactor.GetVideoDetail;
import com.rr.hitube.model.DetailModel;
import com.rr.hitube.model.Owner;
import com.rr.hitube.ui.detail.repository.DetailRepository;
import com.rr.hitube.ui.detail.view.DetailView;
import com.rr.hitube.util.SubscribedUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DetailPresenter extends BasePagePresenter<DetailView> {

    public DetailPresenter(DetailView view) {
        super(view);
    }

    @UseCase
    GetVideoDetail getVideoDetail;

    @Repository
    DetailRepository detailRepository;

    public DetailRepository getDetailRepository(){
        return detailRepository;
    }

    //详情数据
    private Disposable videoDetailposeable;

    private Disposable downloadPoseable;
    DetailModel detailModel;

    /******************************
     ******** 生命周期 *************
     ******************************/
    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        // Without arguments nothing is loaded, and the view never receives an initial bean.
        if (arguments == null) {
            return;
        }
        DetailModel.RelatedVideosBean videoBean = arguments.getParcelable("videoBean");

        // A full bean passed under "videoBean" is used as is; otherwise one is assembled from the
        // id, cover and live-flag extras, so the view always gets a non-null bean once arguments
        // exist.
        if(videoBean == null){//从首页没有没有数据带过来，那么绑定videoId
            videoBean = new DetailModel.RelatedVideosBean();
            videoBean.setVideoId(arguments.getString("key_param_id"));
            videoBean.setCover(arguments.getString("key_param_content"));
            videoBean.setLiveContent(arguments.getBoolean("key_param_data"));
        }

        //一：初始化页面数据
        getUIView().loadDetailPage(videoBean);

    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        // Disposing here stops a pending detail response from reaching a destroyed view.
        disVideoDetail();
    }

    @SuppressLint("CheckResult")
    public void getVideoDetail(String videoId) {
        // Disposing first means a quick second call for another id cannot let an older response
        // overwrite the newer model.
        disVideoDetail();
        videoDetailposeable = getVideoDetail.buildUseCaseObservable(new GetVideoDetail.Param(videoId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<DetailModel>(getUIView(),false,false) {
                    @Override
                    public void onFinalError(Throwable e) {
                        super.onFinalError(e);
                    }

                    // The empty override replaces the observer's loading display with nothing.
                    @Override
                    protected void showLoading() {
                    }

                    @Override
                    public void onNext(DetailModel detailModel) {
                        super.onNext(detailModel);
                        // A null model is ignored, so detailModel keeps its previous value instead
                        // of being cleared.
                        if (detailModel == null) {
                            return;
                        }

                        // Stored before the view update, so onSubscriber can use the owner as soon
                        // as the data is shown.
                        DetailPresenter.this.detailModel = detailModel;
                        DetailPresenter.this.getUIView().updateDetailData(detailModel);
                    }

                    @Override
                    public void onNoDataError() {
                        super.onNoDataError();
                    }
                });
    }


    /**
     * Nulling the field after disposing makes repeated calls harmless.
     */
    private void disVideoDetail() {
        if (videoDetailposeable != null) {
            videoDetailposeable.dispose();
            videoDetailposeable = null;
        }
    }

    private void disDownloadDetail() {
        if (downloadPoseable != null) {
            downloadPoseable.dispose();
            downloadPoseable = null;
        }
    }

    /**
     * 点赞
     * @param zan 是否赞
     */
    public void likeOrDisLike(String type,boolean zan){
        // The two inputs pick one of four stored parameters, e.g. ("LIKE", true) uses itct, ("X",
        // true) the like-indifferent value, ("DISLIKE", false) dislikeParams, anything else with
        // false the dislike-indifferent value; type must be non-null.
        String params;
        if (zan){//点赞/不赞
            if (type.equals("LIKE")) {
                params = detailRepository.getItct();
            } else {
                params = detailRepository.getLikeIndiffenent();
            }
        }else {//踩/取消踩
            if (type.equals("DISLIKE")) {
                params= detailRepository.getDislikeParams();
            } else {
                params= detailRepository.getDisLikeIndiffenent();
            }
        }

        // The result goes to no consumer and onErrorReturn swaps a failure for a value, so a
        // failed request leaves the UI unchanged.
        EasyHttpManager.builderRetrofitBuilder()
                .create(YouTubeApi.class)
                .likeOrDislike(params,detailRepository.getCsn(),SharedPreferencesUtil.getSessionToken())
                .map(response -> {
                    return response;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new ErrorReturnFunction<>())
                .subscribe();
    }



    /*****
     * 订阅
      * @param isSub 是否想要订阅
     */
    public void onSubscriber(String isSub) {
        // 订阅
        if(detailModel == null) return;

        // Both guards make this a no-op until detail data with an owner has loaded.
        Owner ownnerBean = detailModel.getOwner();
        if(ownnerBean == null) return;

        SubscribedUtil.INSTANCE.onSubscriber(isSub,ownnerBean,detailRepository.getCsn());
    }


}
