package com.rr.biz.user.ui.message.view;

import com.rr.biz.common.ui.view.BasePageView;
import com.rr.biz.user.model.MessageModel;

import java.util.List;

public interface MessageListView extends BasePageView {

    void notifyDataChange(List<MessageModel> messageModels);

    void loadMoreMessage(List<MessageModel> messageModels);

    void showTitle(String type);

    boolean isShowEmpty();

}
