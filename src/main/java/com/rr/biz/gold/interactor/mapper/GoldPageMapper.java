/*
 * Turns a GoldPageModel into the ordered GoldViewModel rows of the gold page and stores derived
 * state in the in-memory GoldService along the way. convert builds the sign-in header from the
 * sign info and per-day rewards and works out the box countdown. It then adds the task rows:
 * withdraw cash, an invitation-code row only when none is bound, watch video and share, closed by
 * a type-2 row. Each task title is a SpannableStringBuilder that the append overloads assemble
 * from styled text and inline images.
 */
package com.rr.biz.gold.interactor.mapper;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.event.EventController;
import com.rr.biz.common.interactor.Mapper;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.StringUtil;
import com.rr.biz.common.widget.CenterAlignImageSpan;
import com.rr.biz.gold.DailyType;
import com.rr.biz.gold.R;
import com.rr.biz.gold.model.BoxModel;
import com.rr.biz.gold.model.GoldInfoModel;
import com.rr.biz.gold.model.GoldPageModel;
import com.rr.biz.gold.model.SignInfoModel;
import com.rr.biz.gold.ui.repository.service.GoldService;
import com.rr.biz.gold.ui.viewmodel.DailyViewModel;
import com.rr.biz.gold.ui.viewmodel.GoldHeadViewModel;
import com.rr.biz.gold.ui.viewmodel.GoldViewModel;
import com.rr.biz.gold.ui.viewmodel.SignInViewModel;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.repository.IRepositoryManager;
import com.rr.core.router.Executor;
import com.rr.core.router.Router;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class GoldPageMapper extends Mapper<List<GoldViewModel>, GoldPageModel> implements
    DailyType {

  public GoldPageMapper(IRepositoryManager repositoryManager,
      Scheduler subscribeScheduler,
      Scheduler observeScheduler) {
    super(repositoryManager, subscribeScheduler, observeScheduler);
  }

  /**
   * Invitation-code row, DailyViewModel type 2; its title is the label and a space, then "+gold"
   * styled from the label's end, then the gold icon.
   */
  private void addEnter(List<GoldViewModel> viewModels, int gold) {
    DailyViewModel viewModel = new DailyViewModel();
    viewModel.setType(2);
    viewModel.setContent(getString(R.string.gold_content_invitation_code));
    viewModel.setGold(gold);
    String strTitle = getString(R.string.gold_text_invitation_code) + " ";
    final String strGold = "+" + gold;
    SpannableStringBuilder styleBuilder = new SpannableStringBuilder();
    append(styleBuilder, strTitle);
    append(styleBuilder, strGold, styleBuilder.length());
    append(styleBuilder, R.mipmap.ic_check_in_gold_s);
    viewModel.setStyleName(styleBuilder);
    GoldViewModel goldViewModel = new GoldViewModel();
    goldViewModel.setDailyViewModel(viewModel);
    viewModels.add(goldViewModel);
  }

  /**
   * Share row, type 4; the title is built like the invitation row, and the reward is also
   * substituted into the gold_content_sun_income format string as its content.
   */
  private void addShare(List<GoldViewModel> viewModels, int gold) {
    DailyViewModel viewModel = new DailyViewModel();
    viewModel.setType(4);
    viewModel.setContent(String
        .format(getString(R.string.gold_content_sun_income), gold));
    String strTitle = getString(R.string.gold_text_sun_income) + " ";
    final String strGold = "+" + gold;
    SpannableStringBuilder styleBuilder = new SpannableStringBuilder();
    append(styleBuilder, strTitle);
    append(styleBuilder, strGold, styleBuilder.length());
    append(styleBuilder, R.mipmap.ic_check_in_gold_s);
    viewModel.setStyleName(styleBuilder);
    GoldViewModel goldViewModel = new GoldViewModel();
    goldViewModel.setDailyViewModel(viewModel);
    viewModels.add(goldViewModel);
  }

  /**
   * Watch-video row, type 3; the server-supplied tip text is used as the content as given.
   */
  private void addWatch(List<GoldViewModel> viewModels, String contentVideo, int gold) {
    DailyViewModel viewModel = new DailyViewModel();
    viewModel.setType(3);
    viewModel.setContent(contentVideo);
    String strTitle = getString(R.string.gold_text_watch_video) + " ";
    final String strGold = "+" + gold;
    SpannableStringBuilder styleBuilder = new SpannableStringBuilder();
    append(styleBuilder, strTitle);
    append(styleBuilder, strGold, styleBuilder.length());
    append(styleBuilder, R.mipmap.ic_check_in_gold_s);
    viewModel.setStyleName(styleBuilder);
    GoldViewModel goldViewModel = new GoldViewModel();
    goldViewModel.setDailyViewModel(viewModel);
    viewModels.add(goldViewModel);
  }

  /**
   * Withdraw-cash row, type 1; cent 150 shows as "(" + currency_unit_dollar + "1.5)" in
   * color_999999 at size 12, followed by the dollar icon.
   */
  private void addWithdrawCash(List<GoldViewModel> viewModels, final int cent) {
    DailyViewModel viewModel = new DailyViewModel();
    viewModel.setType(1);
    viewModel.setContent(
        getString(R.string.gold_content_apprentice));
    final SpannableStringBuilder styleBuilder = new SpannableStringBuilder();
    append(styleBuilder, getString(R.string.gold_text_apprentice));
    // The exchange rate arrives through the router executor; onCall appends cent times rate, with
    // two decimals and the ringgit unit, at the builder's current end, while onFail adds nothing.
    Router.getInstance().buildExecutor("/user/service/getexchangerate")
        .callback(new Executor.Callback<Float>() {
          @Override
          public void onCall(Float rate) {
            String strDollar = " \u2248" + StringUtil.getTwoDecimalPlaces(cent * rate)
                + getString(R.string.currency_unit_ringgit);
            append(styleBuilder, strDollar, styleBuilder.length());
          }

          @Override
          public void onFail(Executor.ExecutionError executionError) {

          }
        }).excute();

    String strGold =
        "(" + getString(R.string.currency_unit_dollar) + (cent * 1.0f / 100) + ")";
    append(styleBuilder, strGold, styleBuilder.length(), R.color.color_999999, 12);
    append(styleBuilder, R.mipmap.ic_dollar);
    viewModel.setStyleName(styleBuilder);
    GoldViewModel goldViewModel = new GoldViewModel();
    goldViewModel.setDailyViewModel(viewModel);
    viewModels.add(goldViewModel);
  }

  /**
   * Appends one space and covers only that character with a CenterAlignImageSpan of the drawable
   * at its intrinsic size, so the image is drawn in place of the space.
   */
  private void append(SpannableStringBuilder builder, int image) {
    builder.append(" ");
    Drawable dw =
        AppContextProvider.getInstance().getContext().getResources().getDrawable(image);
    dw.setBounds(0, 0, dw.getIntrinsicWidth(), dw.getIntrinsicHeight());
    CenterAlignImageSpan span = new CenterAlignImageSpan(dw);
    builder.setSpan(span, builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  /**
   * Body text in color_222222 at size 14; since its start is index 0, the spans cover the whole
   * builder up to the new end.
   */
  private void append(SpannableStringBuilder builder, String str) {
    append(builder, str, 0, R.color.color_222222, 14);
  }

  /**
   * Highlight text in color_FF9600 at size 12; callers pass the builder length taken before
   * appending, so only the new text is covered.
   */
  private void append(SpannableStringBuilder builder, String str, int start) {
    append(builder, str, start, R.color.color_FF9600, 12);
  }

  /**
   * The true flag makes the size dip. The color span is exclusive-inclusive, so text later
   * inserted at its end also takes the color.
   */
  private void append(SpannableStringBuilder builder, String str, int start, int color, int size) {
    builder.append(str);
    builder.setSpan(new ForegroundColorSpan(getColor(color)),
        start,
        builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    builder.setSpan(new AbsoluteSizeSpan(size, true), start, builder.length(),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
  }

  private int getColor(int color) {
    return ContextCompat.getColor(AppContextProvider.getInstance().getContext(), color);
  }

  private String getString(int id) {
    return AppContextProvider.getInstance().getContext().getString(id);
  }

  @Override
  protected List<GoldViewModel> convert(GoldPageModel goldPageModel) {
    List<GoldViewModel> modelList = new ArrayList<>();
    GoldService goldService = getRepositoryManager().obtainMemoryService(GoldService.class);
    GoldHeadViewModel goldHeadViewModel = new GoldHeadViewModel();
    SignInfoModel signInfo = goldPageModel.getSignInfo();
    if (signInfo != null) {
      goldHeadViewModel.setSigned(signInfo.isIsSigned());
      int signedDays = signInfo.getSignedDays();
      // When today is signed but the server reports 0 signed days, the header shows 7; otherwise
      // the server count is used as is.
      goldHeadViewModel.setSignedDays(
          signInfo.isIsSigned() && signInfo.getSignedDays() == 0 ? 7 : signedDays);
    }
    // A page without the gold info section gets its rows with the model's default rewards of 0.
    GoldInfoModel goldInfoModel =
        goldPageModel.getGoldInfo() == null ? new GoldInfoModel() : goldPageModel.getGoldInfo();
    List<Integer> signGold = goldInfoModel.getSignGolds();
    List<SignInViewModel> list = new ArrayList<>();
    // A null reward list yields no days. Days before signedDays are marked signed; today is the
    // last signed day if signed, else the next one. Example: signedDays 3 and signed marks indices
    // 0-2 and flags 2; unsigned flags 3.
    for (int i = 0; signGold != null && i < signGold.size(); i++) {
      SignInViewModel signInViewModel = new SignInViewModel();
      signInViewModel.setNum(signGold.get(i));
      if (i < goldHeadViewModel.getSignedDays()) {
        signInViewModel.setSignIn(true);
      }
      if ((goldHeadViewModel.isSigned() && i + 1 == goldHeadViewModel.getSignedDays())
          || (!goldHeadViewModel.isSigned() && i == goldHeadViewModel.getSignedDays())) {
        signInViewModel.setToday(true);
      }
      list.add(signInViewModel);
    }
    goldHeadViewModel.setSignInViewModels(list);
    goldService.setHeadViewModel(goldHeadViewModel);
    BoxModel box = goldPageModel.getBox();
    // A missing box gives Long.MAX_VALUE, which always takes the else branch, so box is
    // dereferenced below only when it exists.
    long time = box == null ? Long.MAX_VALUE : (box.getCurrentTime() - box.getLatestTime()) / 1000;
    int box_time = 14400;
    // Example: a difference of 3,600,000 gives time 3600, so the countdown is 14400 - 3600 =
    // 10800, the latest time is saved and gold/boxotime is posted. At 14400 or more the countdown
    // is 0 and nothing is saved or posted.
    if (time < box_time) {//14400
      SharedPreferencesUtil.setOpenBoxTime(box.getLatestTime());
      box_time = (int) (box_time - time);
      EventController.postEvent(new BaseEvent("gold/boxotime"));
    } else {
      box_time = 0;
    }
    goldService.setBoxCountdown(box_time);
    GoldViewModel signInModel = new GoldViewModel();
    signInModel.setGoldHeadViewModel(goldHeadViewModel);
    signInModel.setType(1);
    modelList.add(signInModel);
    addWithdrawCash(modelList, goldInfoModel.getApprentice());
    if (!goldPageModel.isHasBindInvitationCode()) {
      addEnter(modelList, goldInfoModel.getInvitation());
    }
    addWatch(modelList, goldInfoModel.getVideoTip(), goldInfoModel.getWatchVideo());
    addShare(modelList, goldInfoModel.getShare());
    GoldViewModel goldViewModel = new GoldViewModel();
    goldViewModel.setType(2);
    modelList.add(goldViewModel);
    goldService.setShareGold(goldInfoModel.getShare());
    return modelList;
  }
}
