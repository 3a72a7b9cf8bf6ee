/*
 * Fetches the skin settings on each call, applies them to the flags in VersionManagementUtil and
 * reports the result through the router callback. The request runs on the io scheduler. Both the
 * result and the error are handled on the Android main thread, where onCall follows apply and
 * onFail follows the logged error.
 */
package com.rr.hitube.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.event.EventController;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.core.debug.loger.Log;
import com.rr.core.network.HttpManager;
import com.rr.core.router.Executor;
import com.rr.hitube.api.SkinApi;
import com.rr.hitube.model.SkinModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the backend for the skin switch. Outside the US the "setting" flag opens the download
 * features (isSkinClose) and is remembered; a US address keeps them hidden.
 */
@Route(path = "/home/service/skininit")
public class SkinInitService implements Executor<Object> {

    @Override
    public void init(Context context) {
    }

    @Override
    public void excute(Object param, Callback callback) {
        HttpManager.getInstance()
                .getRetrofit(SkinApi.class)
                .create(SkinApi.class)
                .getSkin()
                .map(BaseResponse::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(skinModel -> {
                    apply(skinModel);
                    if (callback != null) callback.onCall(skinModel);
                }, throwable -> {
                    Log.e("SkinInitService", String.valueOf(throwable));
                    if (callback != null) callback.onFail(null);
                });
    }

    private void apply(SkinModel skinModel) {
        // Stored before any check, so the US flag is refreshed on every successful response.
        VersionManagementUtil.isUsIp = skinModel.isUsIp();
        if (skinModel.isUsIp() || !skinModel.isSetting()) {
            return;
        }
        VersionManagementUtil.saveSkinStatus();
        // The event is posted only when the flag goes from false to true, so repeated responses do
        // not post it again.
        if (!VersionManagementUtil.isSkinClose) {
            VersionManagementUtil.isSkinClose = true;
            EventController.postEvent(new BaseEvent("skin"));
        }
    }
}
