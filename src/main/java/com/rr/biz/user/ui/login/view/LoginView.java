package com.rr.biz.user.ui.login.view;

import com.rr.biz.common.ui.view.BasePageView;

public interface LoginView extends BasePageView {

    void reLogin();
}
