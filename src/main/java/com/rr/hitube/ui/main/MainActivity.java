/*
 * Hosts the app's main screen: a fragment container driven by MainFragmentAdapter, plus one of two
 * bottom tab bars chosen at creation by the presenter's repository. The native bar is a fixed
 * layout of home, gold, download and user views. The deploy bar is built from up to five TabModel
 * entries, each mapped by its position to a page tagged deploy0 to deploy4. A tab switch also sets
 * the status bar style and the content padding, and tabs that need a login hand off to the
 * presenter instead of switching. Programmatic switches set isAutomaticJump so click events are
 * not reported, and the current page tag is saved and restored across recreation.
 */
package com.rr.hitube.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rr.biz.common.model.TabModel;
import com.rr.biz.common.ui.BaseMVPActivity;
import com.rr.biz.common.util.DialogParam;
import com.rr.biz.common.util.StatusBarUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.common.viewholder.ViewHolder;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.image.ImageLoader;
import com.rr.core.image.ImageRequest;
import com.rr.core.router.Router;
import com.rr.core.utils.StrUtil;
import com.rr.hitube.R;
import com.rr.hitube.manager.AutoUpgradeHelper;
import com.rr.hitube.ui.adapter.MainFragmentAdapter;
import com.rr.hitube.ui.main.presenter.MainPresenter;
import com.rr.hitube.ui.main.view.MainView;
import com.rr.hitube.ui.search.DownloadClipboardManager;
import com.rr.hitube.ui.viewholder.AddDownloadListViewHolder;
import com.rr.hitube.utils.LoginUtil;
import com.rr.hitube.utils.NetworkReceiver;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Route(path = "/home/ui/mainActivity")
public class MainActivity extends BaseMVPActivity<MainPresenter> implements MainView {

  /**
   * Request code sent with the storage permission request in requestPermission.
   */
  private static final int PERMISSION_REQUESTCODE = 0x11;
  /**
   * Registered at the end of onCreate and unregistered in onDestroy, so it follows connectivity
   * changes for the activity's whole life.
   */
  private NetworkReceiver netReceiver;

  /**
   * Binds the fixed bottom bar inflated from vsNativeTab. Its click handler switches fragment
   * pages by tag and keeps at most one of the four tab labels selected.
   */
  class NativeTabViewHolder extends ViewHolder {
    @BindView(R.id.view_bottom_tab)
    LinearLayout viewBottomTab;

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_download)
    TextView tvDownload;

    @BindView(R.id.view_download)
    FrameLayout viewDownload;
    @BindView(R.id.view_gold)
    FrameLayout viewGold;

    @BindView(R.id.tv_gold_ret)
    TextView tvGoldRet;

    public NativeTabViewHolder(@NotNull View view) {
      super(view);
    }

    @OnClick({R.id.tv_home, R.id.tv_user, R.id.view_gold, R.id.view_download})
    public void onClick(View v) {
      // stage names the analytics event and stays null for unknown ids, so nothing is reported for
      // them. isNeedSkip becomes false when login starts instead of a page switch, which leaves
      // the selection highlight unchanged.
      String stage = null;
      boolean isNeedSkip = true;
      switch (v.getId()) {
        case R.id.tv_home:
          stage = "click1";
          StatusBarUtil.setWhiteFullStatusBar(getWindow(), getSystemBarManager());
          mainFragmentAdapter.switchPage("home");
          // Home and download keep a white status bar, so the content is pushed down by the status
          // bar height. Gold and user use a transparent bar and drop the padding so the page draws
          // under it.
          content.setPadding(0, getSystemBarManager().getConfig().getStatusBarHeight(), 0, 0);
          break;
        case R.id.view_gold:
          stage = "click2";
          if (LoginUtil.isLogin()) {
            StatusBarUtil.setTransparentFullStatusBar(getWindow(), getSystemBarManager(), false);
            mainFragmentAdapter.switchPage("gold");
            content.setPadding(0, 0, 0, 0);
          } else {
            isNeedSkip = false;
            // When the user is not logged in, the page stays as it is and the presenter starts
            // login with this code.
            getPresenter().login(13000);
          }
          break;
        case R.id.view_download:
          stage = "click3";
          StatusBarUtil.setWhiteFullStatusBar(getWindow(), getSystemBarManager());
          mainFragmentAdapter.switchPage("download");
          content.setPadding(0, getSystemBarManager().getConfig().getStatusBarHeight(), 0, 0);
          break;
        case R.id.tv_user:
          stage = "click4";
          if (LoginUtil.isLogin()) {
            StatusBarUtil.setTransparentFullStatusBar(getWindow(), getSystemBarManager(), false);
            mainFragmentAdapter.switchPage(getUserTab());
            content.setPadding(0, 0, 0, 0);
          } else {
            getPresenter().login(12000);
            isNeedSkip = false;
          }
          break;
      }

      // Programmatic switches set isAutomaticJump beforehand so they send no event. The flag is
      // cleared right after, so the next real tap is reported.
      if (!isAutomaticJump && stage != null) {
        getPresenter().onEvent(stage);
      }

      isAutomaticJump = false;
      if (isNeedSkip) {
        toggleButton(v.getId());
      }
    }

    /**
     * Clears all four labels first, then selects the one for id; an unknown id leaves none
     * selected. The view_gold and view_download ids select the tvGold and tvDownload labels inside
     * those frames.
     */
    public void toggleButton(int id) {
      tvHome.setSelected(false);
      tvGold.setSelected(false);
      tvUser.setSelected(false);
      tvDownload.setSelected(false);
      TextView textView = null;
      switch (id) {
        case R.id.tv_home:
          textView = tvHome;
          break;
        case R.id.view_gold:
          textView = tvGold;
          break;
        case R.id.tv_user:
          textView = tvUser;
          break;
        case R.id.view_download:
          textView = tvDownload;
          break;
      }
      if (textView == null) return;
      textView.setSelected(true);
    }
  }

  /**
   * One configurable tab: a title plus an icon whose image switches between the model's selected
   * and unselected images.
   */
  class DeployTabItemViewHolder extends ViewHolder {
    @BindView(R.id.iv_tab)
    ImageView ivTab;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.tv_tab_ret)
    TextView tvTabRet;

    /**
     * Starts true so that setSelected(false) in initData gets past the equality guard and actually
     * applies the unselected text state and image.
     */
    boolean isSelected = true;
    TabModel tabModel;

    public DeployTabItemViewHolder(@NotNull View view) {
      super(view);
    }

    public void initData(TabModel tabModel) {
      this.tabModel = tabModel;
      tvTab.setText(tabModel.getTitle());
      setSelected(false);
    }

    public boolean isSelected() {
      return isSelected;
    }

    public void setSelected(boolean selected) {
      // Returns early when the state is unchanged, so repeated calls do not reload the image.
      if (selected == isSelected) {
        return;
      }
      isSelected = selected;
      tvTab.setSelected(selected);
      imageRequest.load(selected
          ? tabModel.getSelectImage() : tabModel.getUnselectImage())
          .into(ivTab);
    }
  }

  /**
   * Builds the configurable bar from tab models and routes each tap by the URI host of the model's
   * page URL.
   */
  class DeployTabViewHolder extends ViewHolder {
    @BindView(R.id.view_bottom_tab)
    LinearLayout viewBottomTab;

    private List<DeployTabItemViewHolder> tabItemViewHolders;
    View download;

    public DeployTabViewHolder(@NotNull View view) {
      super(view);
    }

    public void showView(List<TabModel> tabModels) {
      // The bar is rebuilt from scratch: old children are removed, and each previous item holder
      // is destroyed before the list is reused.
      viewBottomTab.removeAllViews();
      if (tabItemViewHolders == null) {
        tabItemViewHolders = new ArrayList<>();
      } else if (tabItemViewHolders.size() > 0) {
        for (DeployTabItemViewHolder deployTabItemViewHolder : tabItemViewHolders) {
          deployTabItemViewHolder.destory();
        }
        tabItemViewHolders.clear();
      }
      for (TabModel tabModel : tabModels) {
        // Shows at most five items, matching the five page tags deploy0 to deploy4 in onTabClick;
        // further models are ignored. With seven models, the loop returns while handling the
        // sixth.
        if (viewBottomTab.getChildCount() >= 5) return;
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.layout_deploy_tab_item, null);
        DeployTabItemViewHolder deployTabItemViewHolder = new DeployTabItemViewHolder(view);
        deployTabItemViewHolder.initData(tabModel);
        view.setOnClickListener(v -> onDeployTabClick(deployTabItemViewHolder));
        tabItemViewHolders.add(deployTabItemViewHolder);
        // Weight 1 gives every item an equal share of the bar width.
        viewBottomTab.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
      }
    }

    /**
     * Matches on the model id rather than on position; if no id matches, the bar is left
     * untouched.
     */
    public void changeTab(int tabType) {
      for (DeployTabItemViewHolder deployTabItemViewHolder : tabItemViewHolders) {
        if (deployTabItemViewHolder.tabModel.getId() == tabType) {
          isAutomaticJump = true;
          onDeployTabClick(deployTabItemViewHolder);
          return;
        }
      }
    }

    public void changeTab(String tabHost) {
      for (DeployTabItemViewHolder deployTabItemViewHolder : tabItemViewHolders) {
        try {
          TabModel tabModel = deployTabItemViewHolder.tabModel;
          // The prefix turns a stored page URL such as "coins?x=1" into a URI whose host is
          // "coins", so it can be compared with tab host names. A model that fails to parse is
          // skipped.
          Uri uri = Uri.parse("thor://" + tabModel.getPageUrl());
          if (tabHost.equals(uri.getHost())) {
            onDeployTabClick(deployTabItemViewHolder);
            return;
          }
        } catch (Exception e) {
        }
      }
    }

    /**
     * Picks the status bar, padding and login need from the URI host. It then either requests
     * login or moves the selection and switches the page. Any exception is swallowed, and the bar
     * stays as it was.
     */
    public void onDeployTabClick(DeployTabItemViewHolder deployTabItemViewHolder) {
      try {
        TabModel tabModel = deployTabItemViewHolder.tabModel;
        Uri uri = Uri.parse("thor://" + tabModel.getPageUrl());
        boolean isSkipPage = false;
        boolean isNeedLogin = false;
        switch (uri.getHost()) {
          case "coins":
            if (LoginUtil.isLogin()) {
              StatusBarUtil.setTransparentFullStatusBar(getWindow(), getSystemBarManager(), false);
              content.setPadding(0, 0, 0, 0);
            } else {
              isNeedLogin = true;
            }
            break;
          case "mine":
            if (LoginUtil.isLogin()) {
              StatusBarUtil.setTransparentFullStatusBar(getWindow(), getSystemBarManager(), false);
              content.setPadding(0, 0, 0, 0);
              // Outside the gold version, the mine tab shows the user_pro page directly.
              // isSkipPage then stops the positional deployN switch below from replacing that
              // page.
              if (!VersionManagementUtil.isGoldVersion) {
                mainFragmentAdapter.switchPage("user_pro");
                isSkipPage = true;
              }
            } else {
              isNeedLogin = true;
            }
            break;
          case "webview":
            String showNavibar = uri.getQueryParameter("titleBar");
            // Reads the query of the URI parsed before the change. Appending "&titleBar=1" stores
            // the parameter in the model, so later taps find it and do not append it again. The
            // case then falls through into default.
            if (tabModel.getShowNavibar() && StrUtil.isEmpty(showNavibar)) {
              tabModel.setPageUrl(tabModel.getPageUrl() + "&titleBar=1");
            }
          default:
            // Tabs flagged as needing login wait for login; otherwise a visible navigation bar
            // gets the white status bar and padding, and a hidden one gets the transparent bar.
            if (tabModel.getShouldLogin() && !LoginUtil.isLogin()) {
              isNeedLogin = true;
            } else {
              if (tabModel.getShowNavibar()) {
                StatusBarUtil.setWhiteFullStatusBar(getWindow(), getSystemBarManager());
                content.setPadding(0, getSystemBarManager().getConfig().getStatusBarHeight(), 0, 0);
              } else {
                StatusBarUtil.setTransparentFullStatusBar(getWindow(), getSystemBarManager(), false);
                content.setPadding(0, 0, 0, 0);
              }
            }
            break;
        }
        // Only real taps on tabs with a click id send that id as an event.
        if (!isAutomaticJump && !StrUtil.isEmpty(tabModel.getClickId())) {
          getPresenter().onEvent(tabModel.getClickId());
        }
        isAutomaticJump = false;
        if (isNeedLogin) {
          // Login is requested with the tab's id, and the selection and page stay unchanged.
          getPresenter().login(tabModel.getId());
        } else {
          // Selects the tapped holder, deselects the others and switches to page deployN, where N
          // is the holder's index. Tapping the third item switches to "deploy2".
          if (tabItemViewHolders.size() > 0) {
            for (int i = 0; i < tabItemViewHolders.size(); i++) {
              DeployTabItemViewHolder deployTabItemViewHolder1 = tabItemViewHolders.get(i);
              if (deployTabItemViewHolder1 == deployTabItemViewHolder) {
                deployTabItemViewHolder1.setSelected(true);
                if (!isSkipPage)
                  onTabClick(i);
              } else {
                deployTabItemViewHolder1.setSelected(false);
              }
            }
          }
        }
      } catch (Exception e) {
      }
    }

    /**
     * Positions above 4 do nothing; showView never creates more than five items.
     */
    private void onTabClick(int position) {
      switch (position) {
        case 0:
          mainFragmentAdapter.switchPage("deploy0");
          break;
        case 1:
          mainFragmentAdapter.switchPage("deploy1");
          break;
        case 2:
          mainFragmentAdapter.switchPage("deploy2");
          break;
        case 3:
          mainFragmentAdapter.switchPage("deploy3");
          break;
        case 4:
          mainFragmentAdapter.switchPage("deploy4");
          break;
      }
    }

    /**
     * The list lookup is outside onDeployTabClick's try block, so a position at or beyond the item
     * count throws IndexOutOfBoundsException.
     */
    public void performClick(int position) {
      onDeployTabClick(tabItemViewHolders.get(position));
    }
  }

  /**
   * Owns the fragment pages, keyed by string tags such as "home", "gold" or "deploy2", and tracks
   * the current tag.
   */
  MainFragmentAdapter mainFragmentAdapter;
  @BindView(R.id.content)
  FrameLayout content;
  @BindView(R.id.main_line)
  View mainLine;
  @BindView(R.id.view_content)
  FrameLayout viewContent;

  @BindView(R.id.vs_native_tab)
  ViewStub vsNativeTab;
  @BindView(R.id.vs_deploy_tab)
  ViewStub vsDeployTab;
  private NativeTabViewHolder nativeTabViewHolder;
  private DeployTabViewHolder deployTabViewHolder;

  @BindView(R.id.vs_add_list)
  ViewStub vsAddList;
  AddDownloadListViewHolder addDownloadListViewHolder;

  /**
   * Image loader bound to this activity. It is created in onCreate before any deploy tab item
   * loads its icon.
   */
  ImageRequest.RequestManager imageRequest;
  /**
   * True while code, rather than the user, triggers a tab switch. Click handlers then skip
   * analytics and reset the flag to false.
   */
  private boolean isAutomaticJump;

  @Override
  public void onBackPressed() {
    // The current fragment gets the first chance to consume back; the activity handles it only if
    // the fragment declines.
    if (mainFragmentAdapter.getCurrentFragment() != null && mainFragmentAdapter.getCurrentFragment().onBackPressed()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_main;
  }

  @Override
  public void updateDownload() {
    // Only the native bar has a download view, so in deploy mode this does nothing.
    if (!getPresenter().getMainRepository().isDeployTab() && nativeTabViewHolder != null)
      nativeTabViewHolder.viewDownload.setVisibility(View.VISIBLE);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new AutoUpgradeHelper().upgrade();
    StatusBarUtil.setWhiteFullStatusBar(getWindow(), getSystemBarManager());
    imageRequest = ImageLoader.with(this);
    // The adapter must exist before either bar is built, because changeToDeployTab hands it the
    // tab models.
    mainFragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager());
    if (getPresenter().getMainRepository().isDeployTab()) {
      changeToDeployTab();
    } else {
      changeToNativeTab();
      // When isSkinClose is false, the download entry is hidden. The gold entry appears only in
      // the gold version.
      if (!VersionManagementUtil.isSkinClose) {
        nativeTabViewHolder.viewDownload.setVisibility(View.GONE);
      }
      if (VersionManagementUtil.isGoldVersion) {
        nativeTabViewHolder.viewGold.setVisibility(View.VISIBLE);
      }
    }

    // On recreation, the adapter restores its saved tag and the matching tab is reselected without
    // reporting an event. A saved tag of "deploy3" gives the substring "3" and performClick(3).
    if (savedInstanceState != null) {
      mainFragmentAdapter.onRestoreInstanceState(savedInstanceState);
      String currentTag = mainFragmentAdapter.getmCurrentTag();
      if (deployTabViewHolder != null && currentTag != null && currentTag.startsWith("deploy")) {
        isAutomaticJump = true;
        deployTabViewHolder.performClick(Integer.parseInt(currentTag.substring("deploy".length())));
        isAutomaticJump = false;
      } else {
        changeTab(currentTag);
      }
    } else {
      // On a fresh start, the first tab of whichever bar exists is opened.
      if (nativeTabViewHolder != null) {
        nativeTabViewHolder.tvHome.performClick();
      }

      if (deployTabViewHolder != null) {
        deployTabViewHolder.performClick(0);
      }
    }

    requestPermission();
    // 语言切换
    String language = getIntent().getStringExtra("language");
    // When started with a language extra, shows a toast-style dialog whose success text is
    // formatted with that extra.
    if (!TextUtils.isEmpty(language)) {
      DialogParam.createBuilder(getApplicationContext()).setLayoutId(R.layout.dialog_reward_success).setStyleId(R.style
          .transparent_dialog).setContent
          (String.format(getString(R.string
              .switch_language_success), language)).setImageReourceId(R.drawable.ic_check_number)
          .isToast().show();
    }

    // Logged-out users of the gold version get the reward dialog, unless the activity is already
    // finishing.
    if (!LoginUtil.isLogin() && !isFinishing() && VersionManagementUtil.isGoldVersion) {
      getPresenter().rewardDialog();
    }
    registerNetReceiver();
  }

  private void registerNetReceiver() {
    /* 注册广播 */
    netReceiver = new NetworkReceiver();
    IntentFilter filter = new IntentFilter();
    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    registerReceiver(netReceiver, filter);

  }

  /**
   * The gold version uses the "user" page; other versions use "user_pro".
   */
  private String getUserTab() {
    return VersionManagementUtil.isGoldVersion ? "user" : "user_pro";
  }

  /**
   * A ViewStub can be inflated only once. The holder is created on the first call, later calls
   * only show the existing bar, and the other bar is hidden.
   */
  private void changeToNativeTab() {
    if (nativeTabViewHolder == null) {
      nativeTabViewHolder = new NativeTabViewHolder(vsNativeTab.inflate());
    } else {
      nativeTabViewHolder.viewBottomTab.setVisibility(View.VISIBLE);
    }

    if (deployTabViewHolder != null) {
      deployTabViewHolder.viewBottomTab.setVisibility(View.GONE);
    }
  }

  private void changeToDeployTab() {
    if (deployTabViewHolder == null) {
      deployTabViewHolder = new DeployTabViewHolder(vsDeployTab.inflate());
    } else {
      deployTabViewHolder.viewBottomTab.setVisibility(View.VISIBLE);
    }

    if (nativeTabViewHolder != null) {
      nativeTabViewHolder.viewBottomTab.setVisibility(View.GONE);
    }

    // The adapter and the bar get the same tab list, so positions in the bar line up with the
    // deployN pages.
    mainFragmentAdapter.setTabTabModel(getPresenter().getMainRepository().getTabModels());
    deployTabViewHolder.showView(getPresenter().getMainRepository().getTabModels());
  }

  @Override
  public void showGoldUI() {
    showGoldRet();
    // If the non-gold user page is showing, it is replaced by the gold-version user page.
    if (mainFragmentAdapter.getmCurrentTag().equals("user_pro")) {
      changeTab("user");
    }
  }

  @Override
  public void showGoldRet() {
    if (!getPresenter().getMainRepository().isDeployTab() && nativeTabViewHolder != null)
      nativeTabViewHolder.tvGoldRet.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideGoldRet() {
    if (!getPresenter().getMainRepository().isDeployTab() && nativeTabViewHolder != null)
      nativeTabViewHolder.tvGoldRet.setVisibility(View.GONE);
  }

  @Override
  public void goGold() {
    changeTab("gold");
  }

  @Override
  public void goMe() {
    changeTab(getUserTab());
  }

  /**
   * Only acts in deploy mode; native mode ignores the tab type.
   */
  @Override
  public void changeTab(int tabType) {
    if (getPresenter().getMainRepository().isDeployTab()) {
      if (deployTabViewHolder == null) return;
      deployTabViewHolder.changeTab(tabType);
    }
  }

  /**
   * Maps a page name to a tab and triggers it by code, either as a click on the native view or by
   * host on the deploy bar. Unknown names leave tabType at -1, and nothing happens. "user_pro"
   * gives 3, which shares the user branch, so deploy mode looks up host "mine".
   */
  public void changeTab(String str) {
    isAutomaticJump = true;
    int tabType = -1;
    switch (str) {
      case "home":
        tabType = 0;
        break;
      case "gold":
        tabType = 1;
        break;
      case "user":
        tabType = 2;
        break;
      case "user_pro":
        tabType = 3;
        break;
      case "download":
        tabType = 4;
        break;
    }

    switch (tabType) {
      case 0:
        if (!getPresenter().getMainRepository().isDeployTab() && nativeTabViewHolder != null) {
          nativeTabViewHolder.tvHome.performClick();
        } else {
          if (deployTabViewHolder != null) {
            deployTabViewHolder.changeTab("home");
          }
        }
        break;
      case 1:
        if (!getPresenter().getMainRepository().isDeployTab() && nativeTabViewHolder != null) {
          nativeTabViewHolder.viewGold.performClick();
        } else {
          if (deployTabViewHolder != null) {
            deployTabViewHolder.changeTab("coins");
          }
        }
        break;
      case 2:
      case 3:
        if (!getPresenter().getMainRepository().isDeployTab() && nativeTabViewHolder != null) {
          nativeTabViewHolder.tvUser.performClick();
        } else {
          if (deployTabViewHolder != null) {
            deployTabViewHolder.changeTab("mine");
          }
        }
        break;
      case 4:
        if (!getPresenter().getMainRepository().isDeployTab() && nativeTabViewHolder != null) {
          nativeTabViewHolder.viewDownload.performClick();
        } else {
          if (deployTabViewHolder != null) {
            deployTabViewHolder.changeTab("download");
          }
        }
        break;
    }
    isAutomaticJump = false;
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent == null) {
      return;
    }
    // key_param_data chooses the action: "need_login" returns to the first tab and opens the login
    // page, while "gold_page" and "home_page" switch tabs. Any other value is ignored.
    String data = intent.getStringExtra("key_param_data");
    if (StrUtil.isEmpty(data)) {
      return;
    }
    if (data.equals("need_login")) {
      if (getPresenter().getMainRepository().isDeployTab()) {
        if (deployTabViewHolder != null) {
          deployTabViewHolder.performClick(0);
        }
      } else {
        changeTab("home");
      }
      // Opens the login route with activity_type 0, after the first tab has been shown.
      Router.getInstance()
          .buildNavigation("/user/ui/login")
          .setStarter(AppContextProvider.getInstance().getStarter())
          .withInt("activity_type", 0)
          .navigation();
    } else if (data.equals("gold_page")) {
      changeTab("gold");
    } else if (data.equals("home_page")) {
      changeTab("home");
    }
  }

  @Override
  public void finish() {
    super.finish();
  }

  private void requestPermission() {

    // Runtime permission checks exist only from API 23; on earlier versions the permission is
    // granted at install.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUESTCODE);
    }
    // The return value is not kept; the call only obtains the shared clipboard manager instance
    // here at startup.
    DownloadClipboardManager.Companion.getInstance();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A pending download count above zero shows the add-list bar, inflated from its stub only
    // once, and refreshes its number. Otherwise an existing bar is hidden.
    if (AddDownloadListViewHolder.Companion.getDownloadBeansSize() > 0) {
      if (addDownloadListViewHolder == null) {
        addDownloadListViewHolder = AddDownloadListViewHolder.Companion.createdViewHolder(vsAddList.inflate());
      }
      addDownloadListViewHolder.updateNum();
    } else {
      if (addDownloadListViewHolder != null) {
        addDownloadListViewHolder.hide();
      }
    }
  }

  public void createTranslationAnimation() {
    createTranslationAnimation(true);
  }

  /**
   * Inflates the add-list bar on first use. Passing false only refreshes the count without
   * animating.
   */
  public void createTranslationAnimation(boolean isAnimation) {
    if (addDownloadListViewHolder == null) {
      addDownloadListViewHolder = AddDownloadListViewHolder.Companion.createdViewHolder(vsAddList.inflate());
    }
    if (isAnimation) {
      addDownloadListViewHolder.createTranslationAnimation();
    } else {
      addDownloadListViewHolder.updateNum();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
      grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the adapter's current tag so onCreate can reselect the same tab after recreation.
    if (mainFragmentAdapter != null) {
      mainFragmentAdapter.onSaveInstanceState(outState);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Pairs with registerNetReceiver, which is called at the end of onCreate.
    unregisterReceiver(netReceiver);
  }
}
