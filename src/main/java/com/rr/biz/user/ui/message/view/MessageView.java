package com.rr.biz.user.ui.message.view;

import com.rr.biz.common.ui.view.BasePageView;

public interface MessageView extends BasePageView {

    void hasRewardMessage(boolean result);

    void hasSystemMessage(boolean result);

}
