package com.rr.biz.user.ui.me.presenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.rr.biz.common.constants.BuriedPointConstants;
import com.rr.biz.common.interactor.CommonFunction;
import com.rr.biz.common.interactor.observer.UpdateUIObserver;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.ui.presenter.BasePagePresenter;
import com.rr.biz.common.util.AppAddressUtils;
import com.rr.biz.common.util.ClickUtil;
import com.rr.biz.common.util.GoPageUtil;
import com.rr.biz.common.util.ShareUtil;
import com.rr.biz.common.util.SharedPreferencesUtil;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.user.MyUserManager;
import com.rr.biz.user.R;
import com.rr.biz.user.api.MessageApi;
import com.rr.biz.user.interactor.GetMineView;
import com.rr.biz.user.interactor.GetUserInfoMerge;
import com.rr.biz.user.model.MessageUnReadModel;
import com.rr.biz.user.model.MineModel;
import com.rr.biz.user.model.RecordModel;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.ui.me.repository.MeRepository;
import com.rr.biz.user.ui.me.view.MeView;
import com.rr.biz.user.ui.me.viewmodel.MineViewModel;
import com.rr.biz.user.ui.message.MessageFragment;
import com.rr.biz.user.ui.purse.MyPurseFragment;
import com.rr.biz.user.util.UserSharedPreferencesUtil;
import com.rr.core.inject.annotation.Repository;
import com.rr.core.inject.annotation.UseCase;
import com.rr.core.network.HttpManager;
import com.rr.core.router.Router;
import com.rr.core.utils.GsonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class MePresenter extends BasePagePresenter<MeView> implements BuriedPointConstants {

    private static final int REQUEST_CODE_HEAD = 10001;

    Disposable disposable;

    Disposable mineViewDisposable;

    @UseCase
    GetUserInfoMerge getUserInfoMerge;

    Disposable messageDDisposable;
    @Repository
    MeRepository repository;

    public MePresenter(MeView uiView) {
        super(uiView);
    }

    /**
     * 取消请求
     */
    private void dispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * 取消获取未读消息
     */
    private void disposeMessageDDisposable() {
        if (messageDDisposable != null) {
            messageDDisposable.dispose();
            messageDDisposable = null;
        }
    }

    /**
     * 收徒有钱拿跳转
     */
    private void goReceive() {
        GoPageUtil.goPageWebView(getStarter(), "apprentice-list", getString(R.string.title_apprentices_receive_cash), "/setting/ui/feedback");
    }

    public void getCoinsRecord() {
        dispose();
        disposable = HttpManager.getInstance()
                .getRetrofit(MessageApi.class)
                .create(MessageApi.class)
                .getCoinsRecord()
                .map(new CommonFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<RecordModel>(getUIView(), false, false) {
                    @Override
                    public void onNext(RecordModel response) {
                        super.onNext(response);
                        if (response != null) {
                            SharedPreferencesUtil.saveLastCoinsCount(response.getGoldRemainderCount() + response.getGoldCount());
                            SharedPreferencesUtil.saveLastChargeCount(response.getCoinsCount() * MyUserManager.getInstance().getUser().getMyr()
                            );
                            MePresenter.this.getUIView().runAnimation();
                            MePresenter.this.getUserInfo();
                        }
                    }

                    @Override
                    public void onNoDataError() {
                        super.onNoDataError();
                        MePresenter.this.getUserInfo();
                    }
                });
    }

    public MeRepository getMeRepository() {
        return repository;
    }


    /**
     * 获取未读消息
     */
    @SuppressLint("CheckResult")
    public void getMessageCount() {
        disposeMessageDDisposable();
        messageDDisposable = HttpManager.getInstance()
                .getRetrofit(MessageApi.class)
                .create(MessageApi.class)
                .getUnReadMessage()
                .map(BaseResponse::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<MessageUnReadModel>(null) {
                    @Override
                    public void onNext(MessageUnReadModel data) {
                        MePresenter.this.getUIView().hasMessage(Integer.parseInt(data.getReward()) != 0 || Integer.parseInt(data.getSystem()) != 0);
                    }
                });
    }

    public void getUserInfo() {
        dispose();
        disposable = getUserInfoMerge.buildUseCaseObservable(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new UpdateUIObserver<UserModel>(getUIView(), false, false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(UserModel user) {
                        if (MePresenter.this.getUIView() != null) {
                            MePresenter.this.getUIView().updateLoginStatus(user);
                        }
                    }
                });
    }

    /**
     * 关于点击事件
     */
    public void onAboutClick() {
        Router.getInstance()
                .buildNavigation("/setting/ui/about")
                .setStarter(getStarter())
                .navigation();
    }

    /**
     * 分销跳转
     */
    public void onAdvertisingClick() {
        onEvent("click3005");
        goReceive();
    }

    /**
     * 广告跳转
     *
     * @param path 地址
     */
    public void onAdvertisingClick(String path) {
        AppAddressUtils.jump(path, getStarter());
    }

    /**
     * 头像点击
     */
    public void onAvatarClick() {
        onEvent("click3002");
    }

    /**
     * 新手指导
     */
    public void onBeginnerTutorialClick() {
        onEvent("click3010");
        GoPageUtil.goPageWebView(getStarter(), "beginner-tutorial");
    }

    /**
     * 帮助与反馈跳转
     */
    public void onFeedClick() {
        onEvent("v125tab1c9");
        Router.getInstance()
                .buildNavigation("/setting/ui/feedback")
                .setStarter(getStarter())
                .withInt("activity_type", 0)
                .navigation();
    }

    /**
     * 历史跳转
     */
    public void onHistoryClick() {
        onEvent("v125tab1c10");
        Router.getInstance()
                .buildNavigation("/me/ui/history")
                .setStarter(getStarter())
                .navigation();
    }

    /**
     * 邀请码
     */
    public void onInvitationCodeClick() {
        onEvent("click3004");
        GoPageUtil.goPageWebView(getStarter(), "invite-code-desc", getString(R.string.text_invitation_code));
    }

    /**
     * 跳转
     */
    public void onItemClick(String path) {
        AppAddressUtils.jump(path, getStarter());
    }

    /**
     * 消息点击
     */
    public void onMessageClick() {
        onEvent("click3007");
        MessageFragment.goPage(getStarter());
    }

    /**
     * 我的任务跳转
     */
    public void onMyTaskClick() {
        onEvent("click3008");
        if (getStarter() != null) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("context", getStarter().getAttatchContext());
            map.put("tab", "gold");
            Router.getInstance()
                    .buildExecutor("/home/main/tab")
                    .putParams(map)
                    .notTransParam()
                    .excute();
        }
    }

    /**
     * 钱包点击
     */
    public void onPurseClick() {
        if (MyUserManager.getInstance().getUser().isWalletForbid()) {
            GoPageUtil.goPageWebView(getStarter(), "banned-instructions", getString(R.string.title_note));
            return;
        }
        onEvent("click3001");
        MyPurseFragment.goPage(getStarter());
    }

    /**
     * 招募跳转
     */
    public void onRecruitClick() {
        onEvent("click3006");
        goReceive();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (repository != null && repository.isHead() && getUIView() != null) {
            getUIView().hideHead();
            repository.setHead(false);
        }
    }

    /**
     * 设置点击
     */
    public void onSettingClick() {
        onEvent("click3009");
        Bundle bundle = new Bundle();
        bundle.putString("key_param_phone", MyUserManager.getInstance().getUser().getMobile());
        bundle.putString("key_param_mail", MyUserManager.getInstance().getUser().getEmail());
        Router.getInstance()
                .buildNavigation("/setting/ui/setting")
                .setStarter(getStarter())
                .withInt("activity_type", 0)
                .with(bundle)
                .navigation();
    }

    /**
     * 分享
     */
    public void onShareClick() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        ShareUtil.share("videoSharing", getUIView().getAttachActivity());
    }

    /**
     * 用户名点击
     */
    public void onUserNameClick() {
        onEvent("click3003");
    }

    @Override
    public void onViewCreated(Bundle arguments, Bundle savedInstanceState) {
        super.onViewCreated(arguments, savedInstanceState);
        if (VersionManagementUtil.isGoldVersion) {
            mineViewDisposable = new GetMineView().buildUseCaseObservable("")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new UpdateUIObserver<List<MineViewModel>>(getUIView()) {
                        @Override
                        public void onNext(List<MineViewModel> response) {
                            if (MePresenter.this.getUIView() != null) {
                                MePresenter.this.getUIView().updateUI(response);
                            }
                        }
                    });
        } else {
            if (MyUserManager.getInstance().getUser() != null)
                getUIView().updateLoginStatus(MyUserManager.getInstance().getUser());
        }
    }

    @Override
    public void onViewDestroyed() {
        super.onViewDestroyed();

        disposeMessageDDisposable();
        dispose();
        if (mineViewDisposable != null) {
            mineViewDisposable.dispose();
            mineViewDisposable = null;
        }
    }

    public void onViewHeadClick(String path) {
        repository.setHead(true);
        AppAddressUtils.jump(path, getStarter());
        String sp = UserSharedPreferencesUtil.getMine();
        Gson gson = GsonUtil.getGson();
        MineModel model = gson.fromJson(sp, MineModel.class);
        model.getHeader().setSeen(true);
        UserSharedPreferencesUtil.setMine(gson.toJson(model));
    }

}
