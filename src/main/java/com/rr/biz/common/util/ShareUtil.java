/*
 * Provides sharing helpers: listing installed activities that accept a text send, opening the
 * share screen through the router with a share type, and reporting a share to the server. The
 * methods are static, keep no state and do not depend on each other, so they can be called in any
 * order.
 */
package com.rr.biz.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.rr.biz.common.api.ShareApi;
import com.rr.biz.common.interactor.CommonFunction;
import com.rr.biz.common.interactor.ErrorReturnFunction;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.appcontext.Starter;
import com.rr.core.network.HttpManager;
import com.rr.core.router.Router;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShareUtil {

    public static final int SHARE_REQUEST_CODE = 17;

    public static final String APPRENTICED_SHARE_TYPE = "apprenticeSharing";
    public static final String VIDEO_SHARE_TYPE = "videoSharing";
    public static final String INCOME_SHARE_TYPE = "incomeSharing";

    public static List<ResolveInfo> getShareApps() {
        List<ResolveInfo> mApps = new ArrayList<ResolveInfo>();
        Intent intent;
        intent = new Intent(Intent.ACTION_SEND, null);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setType("text/*");
        PackageManager pManager = AppContextProvider.getInstance().getContext().getPackageManager();
        mApps = pManager.queryIntentActivities(intent, 0);
        return mApps;
    }

    /**
     * The context must implement Starter, or the cast throws ClassCastException. The type reaches
     * the destination screen under key_param_type.
     */
    public static void share(String type, Context context) {
        Router.getInstance().buildNavigation("/setting/ui/share")
                .setStarter((Starter) context)
                .withString("key_param_type", type)
                .navigation();
    }

    /**
     * Runs as fire and forget: the request runs on the io scheduler, and onErrorReturn replaces
     * any failure with ErrorReturnFunction's value, so subscribe() with no handlers never gets an
     * error.
     */
    public static void shareCallback(String type) {

        HttpManager.getInstance().getRetrofit(ShareApi.class).create(ShareApi.class)
                .shareCallback(type).map(new CommonFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new ErrorReturnFunction<>())
                .subscribe();
    }
}
