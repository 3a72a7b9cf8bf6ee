/*
 * Callbacks a gold-page screen offers beyond BasePageView: countdown text, box, reward and sign-in
 * prompts, and refreshes for the header, the daily area and the row list.
 */
package com.rr.biz.gold.ui.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.biz.gold.ui.viewmodel.GoldViewModel;

import java.util.List;

public interface GoldView extends BasePageView {

    void canDraw();

    void countdown(String hhmmss);

    void showBoxDialog(String text);

    void showReward(String text);

    void showSignIn(String title, String text1, String text2);

    void udateDailyView();

    void updateHeadView();

    void updateView(List<GoldViewModel> dataList);

}
