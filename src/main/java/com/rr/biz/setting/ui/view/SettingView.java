/*
 * Adds two callbacks to the base page view: one receives SettingViewModel rows, one an int.
 */
package com.rr.biz.setting.ui.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.biz.setting.ui.viewmodel.SettingViewModel;

import java.util.List;

public interface SettingView extends BasePageView{
    void updata(List<SettingViewModel> viewModelList);

    void updateList(int isOn);
}
