/*
 * Base presenter that adds shared helpers to PagePresenter: event-bus registration, closing the
 * view, and access to colors and strings. getStarter prefers the view's attached activity and
 * falls back to the app-wide Starter when the view or activity is gone, so getColor still resolves
 * after detachment.
 */
package com.rr.biz.common.ui.presenter;

import com.rr.biz.common.event.EventController;
import com.rr.biz.common.ui.view.BasePageView;
import com.rr.biz.common.util.BuriedPointUtil;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.appcontext.Starter;
import com.rr.core.uiframe.presenter.PagePresenter;

public class BasePagePresenter<VIEW extends BasePageView> extends PagePresenter<VIEW> {

    public BasePagePresenter(VIEW view) {
        super(view);
    }

    public int getColor(int rid) {
        return getStarter().getAttatchContext().getResources().getColor(rid);
    }

    /***
     * 结束view
     */
    public void finish() {
        // Does nothing once the view reference is null.
        if (getUIView() != null)
            getUIView().finishView();
    }

    /**
     * 注册事件监听
     */
    public void regist() {
        // Call unRegist with the same presenter to stop receiving events.
        EventController.regist(this);
    }

    /**
     * 取消事件监听
     */
    public void unRegist() {
        EventController.unRegist(this);
    }

    /**
     * 获取 Starter，优先使用所附着的 Activity
     */
    public Starter getStarter() {
        if(getUIView() == null || getUIView().getAttachActivity() == null){
            return AppContextProvider.getInstance().getStarter();
        }
        // Assumes the attached activity implements Starter; otherwise this cast throws.
        return (Starter) getUIView().getAttachActivity();
    }

    /**
     * 获取 string 资源
     * 属于 presenter 中的获取方法
     */
    public String getString(int resId)
    {
        // Resolved through the application context, not the attached activity.
        return AppContextProvider.getInstance().getContext().getString(resId);
    }

    /**
     * 获取 string 资源
     */
    public String getString(int resId , Object... args)
    {
        // For example, a resource "%d items" with args 3 gives "3 items".
        return String.format(getString(resId),args);
    }

    public void onEvent(String event)
    {
        BuriedPointUtil.onEvent(event);
    }
}
