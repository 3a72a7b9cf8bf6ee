package com.rr.biz.user.ui.purse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rr.biz.user.R;
import com.rr.core.widget.pullablelayout.PullableLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyPurseFragment_ViewBinding<T extends MyPurseFragment> implements Unbinder {
  protected T target;

  private View dibView;

  private View withdrawView;

  private View yesterdayEarningsClickView;

  private View incomeListView;

  @UiThread
  public MyPurseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dib, "field 'tvDib' and method 'onDibClick'");
    target.tvDib = Utils.castView(view, R.id.tv_dib, "field 'tvDib'", TextView.class);
    dibView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDibClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'exchange'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exchange();
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tvActualMoney'", TextView.class);
    target.tvGoldNumber = Utils.findRequiredViewAsType(source, R.id.tv_gold_number, "field 'tvGoldNumber'", TextView.class);
    target.tvDollarNumber = Utils.findRequiredViewAsType(source, R.id.tv_dollar_number, "field 'tvDollarNumber'", TextView.class);
    target.viewGold = Utils.findRequiredViewAsType(source, R.id.view_gold, "field 'viewGold'", LinearLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_yesterday_earnings, "field 'tvYesterdayEarnings' and method 'onYesterdayEarningsClick'");
    target.tvYesterdayEarnings = Utils.castView(view, R.id.tv_yesterday_earnings, "field 'tvYesterdayEarnings'", TextView.class);
    yesterdayEarningsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYesterdayEarningsClick();
      }
    });
    target.viewMyPurseCardBg = Utils.findRequiredViewAsType(source, R.id.view_my_purse_card_bg, "field 'viewMyPurseCardBg'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.pullableLayout = Utils.findRequiredViewAsType(source, R.id.pullableLayout, "field 'pullableLayout'", PullableLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_income_list, "method 'onIncomeListClick'");
    incomeListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIncomeListClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDib = null;
    target.tvWithdraw = null;
    target.tvMoney = null;
    target.tvActualMoney = null;
    target.tvGoldNumber = null;
    target.tvDollarNumber = null;
    target.viewGold = null;
    target.viewLine = null;
    target.tvYesterdayEarnings = null;
    target.viewMyPurseCardBg = null;
    target.tabLayout = null;
    target.rlHeader = null;
    target.viewpager = null;
    target.pullableLayout = null;

    dibView.setOnClickListener(null);
    dibView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    yesterdayEarningsClickView.setOnClickListener(null);
    yesterdayEarningsClickView = null;
    incomeListView.setOnClickListener(null);
    incomeListView = null;

    this.target = null;
  }
}
