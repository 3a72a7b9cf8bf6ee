package com.rr.biz.user.ui.message.presenter;

import android.os.Bundle;

import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.user.api.MessageApi;
import com.rr.biz.user.model.MessageUnReadModel;
import com.rr.biz.user.ui.message.view.MessageView;
import com.rr.core.network.HttpManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessagePresenter extends BasePagePresenter<MessageView> {

    private Disposable disposable;

    public MessagePresenter(MessageView view) {
        super(view);
    }

    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void getUnreadMessage() {
        dispose();
        disposable = HttpManager.getInstance().getRetrofit(MessageApi.class)
                .create(MessageApi.class)
                .getUnReadMessage()
                .map(BaseResponse::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<MessageUnReadModel>(getUIView()) {
                    @Override
                    protected boolean isShowToast() {
                        return false;
                    }

                    @Override
                    public void onNext(MessageUnReadModel value) {
                        if (MessagePresenter.this.getUIView() != null) {
                            MessagePresenter.this.getUIView().hasRewardMessage(Integer.parseInt(value.getReward()) != 0);
                            MessagePresenter.this.getUIView().hasSystemMessage(Integer.parseInt(value.getSystem()) != 0);
                        }
                    }
                });
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        getUnreadMessage();
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        dispose();
    }

}
