/*
 * Gold rewards screen built from a list driven by GoldAdapter, a TextSwitcher for reward messages
 * and an empty-state layout, wired to GoldPresenter through the GoldView callbacks. Taps on daily
 * items, the box and sign-in go to the presenter. The presenter pushes data back through
 * updateView, countdown, canDraw and the dialog methods. The page reloads its view models whenever
 * it becomes visible, or resumes while visible. The last created dialog is kept in dialog, and
 * timeText points into the open-box dialog so countdown ticks can update it until that dialog
 * closes.
 */
package com.rr.biz.gold.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.BaseMVPFragment;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.StatusBarUtil;
import com.rr.biz.common.widget.emptylayout.EmptyDisplayLayout;
import com.rr.biz.gold.ui.adapter.GoldAdapter;
import com.rr.biz.gold.ui.presenter.GoldPresenter;
import com.rr.biz.gold.ui.view.GoldView;
import com.rr.biz.gold.ui.viewmodel.DailyViewModel;
import com.rr.biz.gold.ui.viewmodel.GoldViewModel;
import com.rr.core.uiframe.view.EmptyDisplayView;
import com.rr.core.utils.DisplayUtil;
import com.rr.hitube.R;

import java.util.List;

@Route(path = "/gold/ui/gold")
public class GoldFragment extends BaseMVPFragment<GoldPresenter> implements GoldView {
    @BindView(R.id.tv_reward)
    TextSwitcher tvReward;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.emptyLayout)
    EmptyDisplayLayout emptyLayout;
    /**
     * Subtitle of the open-box dialog while that dialog is shown, and null otherwise, so countdown
     * writes to it only while the dialog is open.
     */
    TextView timeText;

    private GoldAdapter goldAdapter;
    /**
     * Most recently created dialog; onDestroyView dismisses it if set.
     */
    Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gold;
    }

    @Override
    protected void setViews(View rootView, @Nullable Bundle savedInstanceState) {
        super.setViews(rootView, savedInstanceState);
        setStatusBar(true);
        // The status bar height pushes the reward switcher below the status bar and is also passed
        // to the adapter.
        int statusHeight = getSystemBarTintManager().getConfig().getStatusBarHeight();
        ((FrameLayout.LayoutParams) tvReward.getLayoutParams()).topMargin = statusHeight;

        goldAdapter = new GoldAdapter(statusHeight);

        // Builds each TextView the switcher alternates between, with 14sp white centred text 30dp
        // high; the factory must be set before showReward calls setText.
        tvReward.setFactory(() -> {
            TextView t = new TextView(getAttachActivity());
            t.setTextSize(14);
            t.setTextColor(Color.WHITE);
            t.setGravity(Gravity.CENTER);
            t.setHeight(DisplayUtil.convertDIP2PX(30));
            return t;
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        recyclerview.setAdapter(goldAdapter);

        // Every adapter callback forwards straight to the presenter, with no view state changed
        // here.
        goldAdapter.setOnGoldListener(new GoldAdapter.OnGoldListener() {
            @Override
            public void onDailyItemClick(DailyViewModel viewModel) {
                getPresenter().onItemClick(viewModel);
            }

            @Override
            public void onOpenBoxClick() {
                getPresenter().onOpenBoxClick();
            }

            @Override
            public void onSignInClick() {
                getPresenter().onSignInClick();
            }
        });
        // Retry from the empty-state layout re-requests the data through the presenter.
        emptyLayout.setOnRetryListener(() -> getPresenter().onRetry());
    }

    /**
     * White mode is applied on first setup, and updateView switches to the transparent variant
     * once data arrives. Below Lollipop both branches add the translucent status flag first.
     */
    private void setStatusBar(boolean isWhite) {
        if (isWhite) {

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            StatusBarUtil.setWhiteFullStatusBar(getActivity().getWindow(), getSystemBarTintManager());
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            StatusBarUtil.setTransparentFullStatusBar(getActivity().getWindow(), getSystemBarTintManager(), false);
        }

    }

    @Override
    public void showReward(String money) {
        // Makes the switcher visible on each call; setText then switches to the other child view
        // showing the new text.
        tvReward.setVisibility(View.VISIBLE);
        tvReward.setText(money);
    }

    @Override
    public void updateHeadView() {
        // Refreshes only the adapter's first row instead of the whole list.
        goldAdapter.notifyItemChanged(0);
    }

    @Override
    public void udateDailyView() {
        goldAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateView(List<GoldViewModel> list) {
        // The status bar turns transparent once data is shown, replacing the white mode set in
        // setViews.
        setStatusBar(false);
        goldAdapter.setData(list);
    }

    @Override
    public void countdown(String time) {
        // Each tick goes both to the adapter and, if the open-box dialog is showing, to its
        // subtitle.
        goldAdapter.countdown(time);

        if (timeText != null) {
            timeText.setText(getString(R.string.gold_open_box_tips, time));
        }
    }

    @Override
    public void canDraw() {
        goldAdapter.canDraw();
    }

    @Override
    public EmptyDisplayView getEmptyDisplayView() {
        return emptyLayout;
    }

    @Override
    public boolean isAutomaticBurying() {
        return false;
    }

    @Override
    public void showBoxDialog(String coins) {
        showDialog(true, coins, null, null);
    }

    @Override
    public void showSignIn(String content, String description, String coins) {
        showDialog(false, content, description, coins);
    }

    /**
     * One code path builds either the open-box success dialog or the sign-in dialog, and
     * isUnboxing picks the layout and the extra views to fill. In the box dialog, content is the
     * coin text. In the sign-in dialog, content, description and coins fill the title, the
     * subtitle and the confirm button.
     */
    private void showDialog(boolean isUnboxing, String content, String description, String coins) {
        View view = LayoutInflater.from(getAttachActivity()).inflate(isUnboxing ? R.layout.dialog_open_reward_success : R.layout.dialog_sign_in, null);
        dialog = new Dialog(getAttachActivity(), R.style.simple_dialog);
        View v = view.findViewById(R.id.view_dialog);
        TextView contentText = view.findViewById(R.id.dialog_content);
        TextView confirmText = view.findViewById(R.id.dialog_confirm);
        View closeBtn = view.findViewById(R.id.dialog_close);

        if (isUnboxing) {
            timeText = view.findViewById(R.id.dialog_subtitle);
            // The subtitle starts at a fixed 03:59:59 until the next countdown call overwrites it
            // through timeText.
            timeText.setText(getString(R.string.gold_open_box_tips, "03:59:59"));
        } else {
            CheckBox checkBox = view.findViewById(R.id.dialog_checkbox);
            // The checkbox shows the saved sign-in tips preference, and each toggle saves it again
            // at once.
            checkBox.setChecked(SharedPreferencesUtil.getSignInTips());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                SharedPreferencesUtil.setSignInTips(isChecked);
            });

            ((TextView) view.findViewById(R.id.dialog_subtitle)).setText(description);
            confirmText.setText(coins);
        }
        contentText.setText(content);
        dialog.setContentView(view);
        // The empty listener on the inner panel takes in taps so they don't reach the root view's
        // dismiss listener.
        v.setOnClickListener(view1 -> {
        });

        // Each dismiss path clears timeText first, so later countdown calls stop writing into a
        // closed dialog.
        closeBtn.setOnClickListener(v1 -> {
            timeText = null;
            dialog.dismiss();
        });

        // The root view fills the window, since it is set to MATCH_PARENT below, so a tap anywhere
        // outside the panel closes the dialog.
        view.setOnClickListener(view1 -> {
            timeText = null;
            dialog.dismiss();
        });

        // Only the sign-in dialog calls signInShare on confirm; the box dialog just closes.
        confirmText.setOnClickListener(v12 -> {
            if (!isUnboxing) {
                getPresenter().signInShare();
            }
            timeText = null;
            dialog.dismiss();
        });

        dialog.show();

        // Window size is set after show(), and the method returns early if the dialog has no
        // window.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Full-screen size lets the root view act as the tap-to-close backdrop.
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(p);
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog so it does not outlive the fragment's views, and clears timeText
        // with it.
        if (dialog != null) {
            timeText = null;
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // In a pager, a visibility change drives loading: becoming visible reloads the view models
        // and calls onPageStart, and hiding calls onPageEnd.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getPresenter().getGoldViewModels();
            onPageStart();
        } else {
            onPageEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause repeat the same pair only while this page is the visible one, so
        // returning to the screen reloads data as well.
        if (isUserVisibleHint) {
            getPresenter().getGoldViewModels();
            onPageStart();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isUserVisibleHint) {
            onPageEnd();
        }
    }
}
