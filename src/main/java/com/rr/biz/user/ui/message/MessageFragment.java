/*
 * Shows two entries, one for system messages and one for reward messages. Each entry has an
 * indicator view that the presenter shows or hides through hasSystemMessage and hasRewardMessage.
 * Tapping an entry logs a click event, puts that entry's type in a bundle under "key_param_type"
 * and opens MessageListFragment inside TitleBarActivity. The type strings below are the values
 * MessageListFragment compares against to choose its title, icons and page name.
 */
package com.rr.biz.user.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.user.R;
import com.rr.biz.user.R2;
import com.rr.biz.user.ui.message.presenter.MessagePresenter;
import com.rr.biz.user.ui.message.view.MessageView;
import com.rr.core.appcontext.Starter;
import com.rr.core.widget.titlebar.ITitleBar;

@Route(path = "/user/ui/message")
public class MessageFragment extends BaseMVPFragment<MessagePresenter> implements MessageView {
    /**
     * The type values placed in the bundle. MessageListFragment treats anything other than
     * REWARD_MESSAGE as the system type.
     */
    public static final String MESSAGE_TYPE = "messageType";
    public static final String SYSTEM_MESSAGE = "System";
    public static final String REWARD_MESSAGE = "Reward";

    @BindView(R2.id.system_message_view)
    View systemMessageView;
    @BindView(R2.id.system_message_container)
    RelativeLayout systemMessageContainer;
    @BindView(R2.id.reward_message_view)
    View rewardMessageView;
    @BindView(R2.id.reward_message_container)
    RelativeLayout rewardMessageContainer;

    /**
     * Opens this screen hosted in TitleBarActivity, which supplies the title bar that setViews
     * fills in.
     */
    public static void goPage(Starter starter) {
        TitleBarActivity.goPage(starter, MessageFragment.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_layout;
    }

    @OnClick({R2.id.system_message_container, R2.id.reward_message_container})
    public void goMessageList(View view) {
        Bundle bundle = new Bundle();
        // Only the two containers bound in @OnClick reach this method. The final else returns
        // without opening anything if some other view is passed.
        if (view.getId() == R.id.system_message_container) {
            getPresenter().onEvent("click3202");
            bundle.putString("key_param_type", SYSTEM_MESSAGE);
        } else if (view.getId() == R.id.reward_message_container) {
            getPresenter().onEvent("click3201");
            bundle.putString("key_param_type", REWARD_MESSAGE);
        } else {
            return;
        }
        Intent intent = TitleBarActivity.createIntent(getPresenter().getStarter(), MessageListFragment.class);
        intent.putExtras(bundle);
        // A negative request code means no result is delivered back, so this behaves like a plain
        // start of the list screen.
        startActivityForResult(intent, -1);
    }

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        ITitleBar titleBar = getTitleBar();
        // The title bar can be null when another host shows this fragment. In that case no title
        // is set.
        if (titleBar != null) {
            titleBar.setTitleText(getString(R.string.text_user_notice));
        }
    }

    @Override
    public void hasSystemMessage(boolean hasMessage) {
        // The field is null before binding and after unbind. A call that arrives then is ignored
        // instead of throwing.
        if (systemMessageView == null) {
            return;
        }
        systemMessageView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hasRewardMessage(boolean hasMessage) {
        if (rewardMessageView == null) {
            return;
        }
        rewardMessageView.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
    }
}
