/*
 * Callbacks through which the "me" page view receives its item list, the logged-in user, a request
 * to hide the head, a has-message flag and an animation trigger.
 */
package com.rr.biz.user.ui.me.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.ui.me.viewmodel.MineViewModel;

import java.util.List;

public interface MeView extends BasePageView {
    void updateUI(List<MineViewModel> viewModelList);

    void updateLoginStatus(UserModel userModel);

    void hideHead();

    void hasMessage(boolean hasMessage);

    void runAnimation();
}
