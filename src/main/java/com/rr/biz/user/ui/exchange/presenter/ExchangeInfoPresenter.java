/*
 * Loads the exchangeable SPU list as soon as the view is created and splits it into one "my card"
 * model (tag "2") and other models (tag "1"). The view then gets a my-card container for the card
 * model and a charger container for every other entry. Exchanging a chosen SKU sends a request,
 * finishes the current view and opens ExchangeResultFragment with the result and mode in its
 * arguments. At most one request subscription is kept, and starting another request or destroying
 * the view disposes the pending one.
 */
package com.rr.biz.user.ui.exchange.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.rr.biz.common.interactor.CommonFunction;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.user.api.ExchangeApi;
import com.rr.biz.user.model.ExchangeResultModel;
import com.rr.biz.user.model.ExchangeSpuModel;
import com.rr.biz.user.ui.exchange.ExchangeResultFragment;
import com.rr.biz.user.ui.exchange.view.ExchangeInfoView;
import com.rr.core.network.HttpManager;
import com.rr.core.utils.ListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExchangeInfoPresenter extends BasePagePresenter<ExchangeInfoView> {
    /**
     * Mode values passed through exchange() and forwarded unchanged to the result page, where the
     * view decides how to show them.
     */
    public static final int CARD_MODE = 0;
    public static final int CHARGE_MODE = 1;
    /**
     * Bundle keys shared with ExchangeResultPresenter, which reads the result page's arguments
     * with the same keys.
     */
    public static final String EXCHANGE_MODE = "exchange_mode";
    public static final String EXCHANGE = "exchange";
    private Disposable disposable;
    private ExchangeSpuModel myCardModel;
    /**
     * Built on the io thread during the load and returned by getOtherList; it is never cleared, so
     * items from each load are appended to earlier ones.
     */
    private final List<ExchangeSpuModel> otherList = new ArrayList<>();

    public ExchangeInfoPresenter(ExchangeInfoView iView) {
        super(iView);
    }

    private void dispose() {
        if (null != disposable) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Disposes any earlier request first so only one subscription updates the view.
     */
    private void getExchangeInfo() {
        dispose();
        disposable = HttpManager.getInstance().getRetrofit(ExchangeApi.class).create(ExchangeApi.class)
                .getExchangeInfo()
                .map(new CommonFunction<>())
                .subscribeOn(Schedulers.io())
                .map((model) -> {
                    if (ListUtils.isEmpty(model)) {
                        return model;
                    }

                    ExchangeSpuModel mCardModel = null;
                    for (int i = 0; i < model.size(); i++) {
                        ExchangeSpuModel exchangeSpuModel = model.get(i);
                        if (exchangeSpuModel == null) {
                            continue;
                        }
                        // Every non-null entry needs a non-null tag id here, and when several
                        // entries have tag "2" the last one becomes the card model.
                        if (exchangeSpuModel.getTagId().equals("2")) {
                            mCardModel = exchangeSpuModel;
                        } else if (exchangeSpuModel.getTagId().equals("1")) {
                            otherList.add(exchangeSpuModel);
                        }
                    }
                    // Written on the io thread before the list reaches onNext on the main thread,
                    // so the identity check below sees the value from this load.
                    ExchangeInfoPresenter.this.myCardModel = mCardModel;

                    return model;
                })
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<List<ExchangeSpuModel>>(getUIView()) {
                    @Override
                    public void onFinalError(Throwable throwable) {
                        // Errors only remove the loading indicator here, so the page shows no
                        // containers.
                        removeLoading();
                    }

                    @Override
                    public void onNext(List<ExchangeSpuModel> list) {
                        super.onNext(list);
                        if (ListUtils.isEmpty(list)) {
                            return;
                        }

                        // Entries are compared by reference, so only the card model gets a card
                        // container, and every other entry (tag "1", other tags or null) adds a
                        // charger container in list order.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) == myCardModel) {
                                if (null != ExchangeInfoPresenter.this.getUIView()) {
                                    ExchangeInfoPresenter.this.getUIView().addMyCardContainer(myCardModel);
                                }
                            } else {
                                if (null != ExchangeInfoPresenter.this.getUIView()) {
                                    ExchangeInfoPresenter.this.getUIView().addChargerContainer();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * A null SKU sends no request and leaves any pending load running.
     */
    public void exchange(ExchangeSpuModel.ExchangeSkuModel model, final int exchangeMode) {
        if (null == model) {
            return;
        }
        // Replacing the subscription also stops a still-running info load from adding containers
        // to a view that is about to finish.
        dispose();
        disposable = HttpManager.getInstance().getRetrofit(ExchangeApi.class).create(ExchangeApi.class)
                .exchange(model.getId())
                .map(new CommonFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<ExchangeResultModel>(getUIView()){

                    @Override
                    public void onNext(ExchangeResultModel exchangeResultModel) {
                        super.onNext(exchangeResultModel);
                        Bundle bun = new Bundle();
                        bun.putInt(EXCHANGE_MODE, exchangeMode);
                        bun.putParcelable(EXCHANGE, exchangeResultModel);
                        Intent intent = TitleBarActivity.createIntent(ExchangeInfoPresenter.this.getStarter(), ExchangeResultFragment.class);
                        intent.putExtras(bun);
                        // The current page is finished before the result page is started.
                        ExchangeInfoPresenter.this.getUIView().finishView();
                        // A negative request code means no result is delivered back, so this
                        // behaves like a plain start.
                        ExchangeInfoPresenter.this.getStarter().startActivityForResult(intent, -1);
                    }
                });
    }

    public ExchangeSpuModel getMyCardModel() {
        return myCardModel;
    }

    public List<ExchangeSpuModel> getOtherList() {
        return otherList;
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        getExchangeInfo();
    }

    @Override
    public void onViewDestroyed() {
        // Disposes before the base teardown so no callback reaches the view after it is gone.
        dispose();
        super.onViewDestroyed();
    }
}
