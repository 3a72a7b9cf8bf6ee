/*
 * Extends the tab indicator view with one callback that receives a UserModel.
 */
package com.rr.biz.user.ui.purse.view;

import com.rr.biz.common.ui.view.TabIndicatorView;
import com.rr.biz.user.model.UserModel;

public interface MyPurseView extends TabIndicatorView {

    void updatePurse(UserModel userModel);
}
