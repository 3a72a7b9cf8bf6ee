package com.rr.biz.user.ui.message.presenter;

import android.os.Bundle;

import com.rr.biz.common.exception.ResponseErrorException;
import com.rr.biz.common.interactor.ResponseListFunction;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.model.BaseListModel;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.user.api.MessageApi;
import com.rr.biz.user.model.MessageModel;
import com.rr.biz.user.ui.message.view.MessageListView;
import com.rr.core.network.HttpManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessageListPresenter extends BasePagePresenter<MessageListView> {

    private static final int PAGE_SIZE = 20;

    private Disposable disposable;

    private int pageIndex = 1;

    private String type;

    public MessageListPresenter(MessageListView view) {
        super(view);
    }

    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void getMessage() {
        dispose();
        pageIndex = 1;
        disposable = HttpManager.getInstance().getRetrofit(MessageApi.class)
                .create(MessageApi.class)
                .getMessageList(type, PAGE_SIZE, pageIndex)
                .map(new ResponseListFunction<>())
                .doOnNext(model -> {
                    if (model == null || model.getList().size() == 0) {
                        throw new ResponseErrorException();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<BaseListModel<MessageModel>>(getUIView(), true) {
                    @Override
                    public boolean isShowEmpty() {
                        if (MessageListPresenter.this.getUIView() != null) {
                            return MessageListPresenter.this.getUIView().isShowEmpty();
                        }
                        return false;
                    }

                    @Override
                    public void onNext(BaseListModel<MessageModel> model) {
                        super.onNext(model);
                        if (MessageListPresenter.this.getUIView() == null) {
                            return;
                        }
                        MessageListPresenter.this.getUIView().notifyDataChange(model.getList());
                    }
                });
    }

    public String getType() {
        return type;
    }

    public void loadMoreMessage() {
        dispose();
        disposable = HttpManager.getInstance().getRetrofit(MessageApi.class)
                .create(MessageApi.class)
                .getMessageList(type, PAGE_SIZE, pageIndex + 1)
                .map(new ResponseListFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<BaseListModel<MessageModel>>(getUIView(), false, false) {
                    @Override
                    public boolean isShowEmpty() {
                        return false;
                    }

                    @Override
                    public void onNext(BaseListModel<MessageModel> value) {
                        super.onNext(value);
                        pageIndex++;
                        if (value == null) {
                            return;
                        }
                        if (MessageListPresenter.this.getUIView() == null) {
                            return;
                        }
                        MessageListPresenter.this.getUIView().loadMoreMessage(value.getList());
                    }

                    @Override
                    public void onNoDataError() {
                        MessageListPresenter.this.getUIView().loadMoreMessage(null);
                    }
                });
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        type = arguments.getString("key_param_type");
        getUIView().showTitle(type);
        getMessage();
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        dispose();
    }
}
