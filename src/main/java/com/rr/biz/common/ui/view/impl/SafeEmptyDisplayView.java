/*
 * Implements EmptyDisplayView as one shared instance whose every method does nothing, so code can
 * hold this object in place of null and call it without checks; the private constructor keeps
 * INSTANCE the only one.
 */
package com.rr.biz.common.ui.view.impl;

import com.rr.core.uiframe.view.EmptyDisplayView;

public class SafeEmptyDisplayView implements EmptyDisplayView {

    public static final SafeEmptyDisplayView INSTANCE = new SafeEmptyDisplayView();

    private SafeEmptyDisplayView () {

    }

    @Override
    public void setOnRetryListener(OnRetryListener retryListener){}

    @Override
    public void showLoading(String msg){}

    @Override
    public void showContent(){}

    @Override
    public void showEmpty(){}

    @Override
    public void showError(Throwable t){}

}
