/*
 * Screen for entering an invitation code inside a title-bar activity. A tap on the entry area or
 * the field shows the keyboard, and the reward button is enabled only while the field holds text.
 * A tap on the button hides the keyboard and passes the trimmed code to InvitationCodePresenter.
 * The presenter reports back through update, which writes the reward amount into the button text.
 * goPage opens the screen and puts the invite reward in the extras.
 */
package com.rr.biz.gold.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.widget.SimpleTextChangedListener;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.biz.gold.ui.presenter.InvitationCodePresenter;
import com.rr.biz.gold.ui.view.InvitationCodeView;
import com.rr.core.appcontext.Starter;
import com.rr.biz.common.util.KeyboardUtil;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.R;

public class InvitationCodeFragment extends BaseMVPFragment<InvitationCodePresenter> implements InvitationCodeView {
    @BindView(R.id.view_enter)
    FrameLayout viewEnter;
    @BindView(R.id.et_enter)
    EditText etEnter;
    @BindView(R.id.tv_open_reward)
    TextView tvOpenReward;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invitation_code;
    }

    @Override
    protected void setViews(View rootView, @Nullable Bundle savedInstanceState) {
        super.setViews(rootView, savedInstanceState);
        if (getTitleBar() != null) {
            getTitleBar().setTitleText(getString(R.string.gold_text_invitation_code));
            getTitleBar().setTitleBarListener(new SimpleTitleBarListener());
        }
        // The button starts disabled because the field starts empty; the watcher below enables it.
        tvOpenReward.setEnabled(false);
        // The cursor stays hidden until a tap, when onEnter or onViewEnter shows it along with the
        // keyboard.
        etEnter.setCursorVisible(false);

        SpannableString ss = new SpannableString(getString(R.string.gold_text_invitation_code));//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);//设置字体大小 true表示单位是dip
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etEnter.setHint(new SpannedString(ss));
        etEnter.addTextChangedListener(textWatcher);
    }

    /**
     * Kept as a field so the same instance can be removed in onDestroyView.
     */
    private TextWatcher textWatcher = new SimpleTextChangedListener() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            tvOpenReward.setEnabled(!StrUtil.isEmpty(s.toString()));
        }
    };

    @OnClick(R.id.view_enter)
    void onViewEnter() {
        etEnter.setCursorVisible(true);
        KeyboardUtil.showKeyBoard(etEnter);
    }

    @OnClick(R.id.et_enter)
    void onEnter() {
        etEnter.setCursorVisible(true);
        KeyboardUtil.showKeyBoard(etEnter);
    }

    @OnClick(R.id.tv_open_reward)
    void onOpenRewardClick() {
        KeyboardUtil.hideKeyBoard(etEnter);
        // The text is trimmed before the presenter receives it.
        getPresenter().onOpenRewardClick(etEnter.getText().toString().trim());
    }

    @Override
    public boolean onBackPressed() {
        // The null check covers the case where the view field has already been cleared.
        if (etEnter != null) {
            KeyboardUtil.hideKeyBoard(etEnter);
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because the bound field may already be null after super.onDestroyView.
        if (etEnter != null) {
            etEnter.removeTextChangedListener(textWatcher);
        }
    }

    @Override
    public void openRewardSuccess() {

    }

    @Override
    public void update(int amount) {
        // Fills amount into the format string, so for example 50 replaces the string's integer
        // placeholder.
        tvOpenReward.setText(String.format(getString(R.string.gold_text_red_envelope), amount));
    }

    /**
     * Puts inviteReward under "key_param_data" and launches this fragment hosted in
     * TitleBarActivity through the starter.
     */
    public static void goPage(Starter starter, int inviteReward) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_param_data", inviteReward);
        Intent intent = TitleBarActivity.createIntent(starter, InvitationCodeFragment.class);
        intent.putExtras(bundle);
        starter.startActivityForResult(intent, -1);
    }
}
