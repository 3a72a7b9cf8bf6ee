/*
 * Runs the main screen's presenter: it starts the login route, handles the result that comes back,
 * turns bus events into view calls, and decides at view creation which tab set the screen uses.
 * login() passes its argument as the request code, and onActivityResult uses that code to choose
 * the follow-up. The tab decision is written into MainRepository, which the view reads through
 * getMainRepository(). regist() in onViewCreated and unRegist() in onViewDestroyed bracket the
 * view's lifetime, and event handlers guard against a missing view.
 */
package com.rr.hitube.ui.main.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.model.TabListModel;
import com.rr.biz.common.ui.TitleBarActivity;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.DialogParam;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.download.DownloadVideoManager;
import com.rr.biz.user.ui.purse.MyPurseFragment;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.router.Router;
import com.rr.core.utils.GsonUtil;
import com.rr.hitube.R;
import com.rr.hitube.ui.dialog.NewRewardDialog;
import com.rr.hitube.ui.main.repository.MainRepository;
import com.rr.hitube.ui.main.view.MainView;

import org.greenrobot.eventbus.Subscribe;

public class MainPresenter extends BasePagePresenter<MainView> {
    /**
     * Request codes that onActivityResult checks by value; any code not listed there, apart from
     * 4369, is treated as a tab to switch to.
     */
    public static final int JUMP_GOLD = 13000;
    public static final int JUMP_ME = 12000;
    /**
     * Not assigned in this class, yet onViewCreated writes to it, so the annotation must have
     * filled it by then.
     */
    @Repository
    MainRepository mainRepository;

    public MainPresenter(MainView uiview) {
        super(uiview);
    }
    public MainRepository getMainRepository() {
        return mainRepository;
    }

    /**
     * The argument is used unchanged as the request code, so the caller picks the follow-up; for
     * example, login(JUMP_ME) followed by a 200 result ends in goMe().
     */
    public void login(int wechatCoin) {
        Router.getInstance().buildNavigation("/user/ui/login")
                .setStarter(getStarter())
                .withInt("activity_type", 0)
                .setRequestCode(wechatCoin)
                .navigation();
    }
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only resultCode 200 triggers any follow-up; every other result is passed to super
            // and otherwise ignored.
            if (resultCode == 200) {
                if (requestCode == JUMP_ME) {
                    getUIView().goMe();
                } else if (requestCode == JUMP_GOLD) {
                    getUIView().goGold();
                }else if (requestCode == 4369 && data != null){
                    //领取福利金币结果
                    String welfaregold=data.getStringExtra("welfaregold");
                    // Any value other than "0" counts as success, including null when the extra is
                    // absent, because "0".equals(null) is false; only an explicit "0" shows the
                    // failure toast.
                    if (!"0".equals(welfaregold)){
                        // The confirm button opens MyPurseFragment in a TitleBarActivity, and
                        // cancel just closes the dialog.
                        DialogParam.createBuilder(getStarter().getAttatchContext())
                                .setContent(getString(R.string.reward_success_tip))
                                .setCancelLabel(getString(R.string.ok))
                                .setConfirmLabel(getString(R.string.reward_check))
                                .setConfirmListener(v1 -> TitleBarActivity.goPage(getStarter(), MyPurseFragment.class))
                                .setConfirmLabelTextColor(R.color.color_49A9F0).show();
                    }else {
                        getUIView().showToast(getString(R.string.reward_fail_tip));
                    }
                } else {
                // Fallback for any other code: it is handed to changeTab, so login(3) followed by
                // a 200 result calls changeTab(3).
                getUIView().changeTab(requestCode);
            }
        }
    }
    @Subscribe
    public void onBaseEvent(BaseEvent event) {
        // Both skin events lead to the same download refresh.
        if (event.getEventType().equals("skin") || event.getEventType().equals("skin_close")) {
            if (getUIView() != null) {
                getUIView().updateDownload();
            }
        }else if(event.getEventType().equals("mobile_net")){
            // Pauses every download even when the view is gone, since this branch does not touch
            // the view.
            DownloadVideoManager.getInstance().allPause();
        }else if (event.getEventType().equals("gold/boxopen")){
            //开启宝箱
            if (getUIView()!=null)
                getUIView().showGoldRet();
        }else if (event.getEventType().equals("gold/boxotime")){
            //关闭宝箱
            if (getUIView()!=null)
                getUIView().hideGoldRet();
        }else if (event.getEventType().equals("MY")){
            // Events can arrive when no view is attached, so each UI call is guarded.
            if (getUIView() != null){
                getUIView().showGoldUI();
            }
        }
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        regist();
        //初始化我的模块service
        Router.getInstance().buildExecutor("/user/service/mineinit").excute();
        // Stored tab config is only consulted when skin is closed; otherwise the default tabs are
        // always used.
        if (VersionManagementUtil.isSkinClose) {
            String tabJson = SharedPreferencesUtil.getAppTab();
            //合法性校验
            TabListModel tabModel = GsonUtil.getGson().fromJson(tabJson, TabListModel.class);
            // Custom tabs are deployed only with a non-empty list; a model whose list is empty or
            // null falls back to the default.
            if (tabModel != null && tabModel.getList() != null && tabModel.getList().size() > 0) {
                mainRepository.setDeployTab(true);
                mainRepository.setTabModels(tabModel.getList());
            } else {
                mainRepository.setDeployTab(false);
            }
        } else {
            mainRepository.setDeployTab(false);
        }
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();
        unRegist();
    }
    /**
     * Each call creates and shows a fresh dialog.
     */
    public void rewardDialog(){
        NewRewardDialog dialog = new NewRewardDialog(getStarter());
        dialog.show();
    }
}
