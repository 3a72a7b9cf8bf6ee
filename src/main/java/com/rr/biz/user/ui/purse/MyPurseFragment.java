package com.rr.biz.user.ui.purse;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.ui.TabIndicatorFragment;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.ui.presenter.TabIndicatorPresenter;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.common.widget.SimpleTitleBarListener;
import com.rr.biz.user.R;
import com.rr.biz.user.R2;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.ui.purse.presenter.MyPursePresenter;
import com.rr.biz.user.ui.purse.view.MyPurseView;
import com.rr.biz.user.widget.ClipPagerTitleTextView;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.appcontext.Starter;
import com.rr.core.widget.pullablelayout.PullableLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

@Route(path = "/user/ui/mypurse")
public class MyPurseFragment extends TabIndicatorFragment implements MyPurseView {

    @BindView(R2.id.tv_dib)
    TextView tvDib;

    @BindView(R2.id.tv_withdraw)
    TextView tvWithdraw;

    @BindView(R2.id.tv_money)
    TextView tvMoney;

    @BindView(R2.id.tv_actual_money)
    TextView tvActualMoney;

    @BindView(R2.id.tv_gold_number)
    TextView tvGoldNumber;

    @BindView(R2.id.tv_dollar_number)
    TextView tvDollarNumber;

    @BindView(R2.id.view_gold)
    LinearLayout viewGold;

    @BindView(R2.id.view_line)
    View viewLine;

    @BindView(R2.id.tv_yesterday_earnings)
    TextView tvYesterdayEarnings;

    @BindView(R2.id.view_my_purse_card_bg)
    RelativeLayout viewMyPurseCardBg;

    @BindView(R2.id.tabLayout)
    MagicIndicator tabLayout;

    @BindView(R2.id.rl_header)
    RelativeLayout rlHeader;

    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    @BindView(R2.id.pullableLayout)
    PullableLayout pullableLayout;

    MyPursePresenter mPresenter;

    public static void goPage(Starter from) {
        TitleBarActivity.goPage(from, MyPurseFragment.class);
    }

    private void updateHeaderHeight() {
        pullableLayout.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        pullableLayout.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (pullableLayout != null) {
                ((ViewGroup.MarginLayoutParams) viewpager.getLayoutParams()).topMargin = rlHeader.getMeasuredHeight();
                viewpager.requestLayout();
                pullableLayout.getSetting().setMaxHeadScrollDistance(viewMyPurseCardBg.getBottom());
                pullableLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_purse;
    }

    @Override
    protected TabIndicatorPresenter onCreatePresenter() {
        mPresenter = new MyPursePresenter(this);
        return mPresenter;
    }

    @Override
    public IPagerTitleView getPagerTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        commonPagerTitleView.setContentView(R.layout.layout_pager_title);
        ImageView iv_img = commonPagerTitleView.findViewById(R.id.iv_img);
        final ClipPagerTitleTextView titleText = commonPagerTitleView.findViewById(R.id.tv_title);
        iv_img.setImageResource(index == 0 ? R.mipmap.ic_check_in_gold_s : R.mipmap.ic_dollar);
        titleText.setmText((String) adapter.getPageTitle(index));
        titleText.setmTextColor(AppContextProvider.getInstance().getContext().getResources().getColor(com.rr.biz.common.R.color.color_999999));
        titleText.setmClipColor(AppContextProvider.getInstance().getContext().getResources().getColor(com.rr.biz.common.R.color.color_222222));
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {

            }

            @Override
            public void onDeselected(int index, int totalCount) {
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                iv_img.setScaleX(-0.20000005f * leavePercent + 1.2f);
                iv_img.setScaleY(-0.20000005f * leavePercent + 1.2f);
                titleText.setmLeftToRight(!leftToRight);
                titleText.setmClipPercent(1 - leavePercent);
                titleText.invalidate();
            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                iv_img.setScaleX(0.20000005f * enterPercent + 1f);
                iv_img.setScaleY(0.20000005f * enterPercent + 1f);
                titleText.setmLeftToRight(leftToRight);
                titleText.setmClipPercent(enterPercent);
                titleText.invalidate();
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewpager.setCurrentItem(index);
            }
        });
        return commonPagerTitleView;
    }

    @Override
    protected void setViews(View view, @Nullable Bundle savedInstanceState) {
        super.setViews(view, savedInstanceState);
        if (getTitleBar() != null) {
            getTitleBar().setTitleText(getString(R.string.title_my_purse));
            getTitleBar().setRightIcon(R.mipmap.ic_share_s);
            getTitleBar().setTitleBarListener(new SimpleTitleBarListener() {
                @Override
                public void onRightClick(View v) {
                    getmPresenter().onIncomeShareClick();
                }
            });
        }
        pullableLayout.getSetting().setOverScrollEnable(false);
        pullableLayout.setChildScrollUpCallback((parent, child) -> {
            View currentChild = getCurrentChild();
            if (currentChild == null) return false;
            return currentChild.findViewById(R.id.recycleView).canScrollVertically(-1);
        });
        updateHeaderHeight();
    }

    public View getCurrentChild() {
        if (viewpager != null && viewpager.getChildCount() > viewpager.getCurrentItem()) {
            return viewpager.getChildAt(viewpager.getCurrentItem());
        }
        return null;
    }

    @Override
    public boolean getAdjustMode() {
        return true;
    }

    @Override
    public void updatePurse(UserModel userModel) {
        if (userModel.getCoinsCount() == 0) {
            tvMoney.setText("0");
            tvActualMoney.setText(getString(R.string.currency_unit_ringgit) + "(" + getString(R.string.currency_unit_dollar) + " 0 )");
        } else {
            tvMoney.setText(StringUtil.getTwoDecimalPlaces(userModel.getCoinsCount() * userModel.getMyr()));
            tvActualMoney.setText(getString(R.string.currency_unit_ringgit) + "(" + getString(R.string.currency_unit_dollar) + userModel.getCoinsCount() * 1f / 100 + ")");
        }

        tvGoldNumber.setText("" + userModel.getGoldCount());
        long dollarCount = userModel.getAccumulativeCoins() - userModel.getCoinsCount();
        if (dollarCount == 0) {
            tvDollarNumber.setText("0");
        } else {
            tvDollarNumber.setText(StringUtil.getTwoDecimalPlaces((dollarCount * 1f / 100)));
        }

    }

    @OnClick(R2.id.tv_dib)
    void onDibClick() {
        getmPresenter().onDibClick();
    }

    @OnClick(R2.id.tv_withdraw)
    void exchange() {
        getmPresenter().onExchangeClick();
    }

    @OnClick(R2.id.tv_income_list)
    void onIncomeListClick() {
        getmPresenter().onIncomeListClick();
    }

    @OnClick(R2.id.tv_yesterday_earnings)
    void onYesterdayEarningsClick() {
        getmPresenter().onYesterdayEarningsClick();
    }

    public MyPursePresenter getmPresenter() {
        return mPresenter;
    }
}
