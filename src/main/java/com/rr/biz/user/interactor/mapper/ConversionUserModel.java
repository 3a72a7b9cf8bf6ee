/*
 * Abstract use case that turns a response of type T into the app's UserModel.
 * buildUseCaseObservable wraps the response in a one-item Observable and maps it through
 * buildFunction, which hands it to the subclass's convert. Subclasses call conversionUserModel
 * inside convert to copy profile fields from a UserInfoModel onto a UserModel. When asked to,
 * conversionUserModel also updates static skin flags in VersionManagementUtil, which are shared
 * process-wide.
 */
package com.rr.biz.user.interactor.mapper;

import com.rr.biz.common.event.BaseEvent;
import com.rr.biz.common.event.EventController;
import com.rr.biz.common.response.BaseResponse;
import com.rr.biz.common.util.VersionManagementUtil;
import com.rr.biz.user.model.UserInfoModel;
import com.rr.biz.user.model.UserModel;
import com.rr.core.interactor.BaseUseCase;
import com.rr.core.repository.IRepositoryManager;
import com.rr.core.router.Router;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

public abstract class ConversionUserModel<T extends BaseResponse>
        extends BaseUseCase<UserModel, T> {

    public ConversionUserModel() {
    }

    public ConversionUserModel(IRepositoryManager manager,
                               Scheduler subscribeScheduler,
                               Scheduler observeScheduler) {
        super(manager, subscribeScheduler, observeScheduler);
    }

    /**
     * The anonymous Function only forwards to convert, so an exception thrown by convert reaches
     * subscribers as onError.
     */
    public Function<T, UserModel> buildFunction() {
        return new Function<T, UserModel>() {
            @Override
            public UserModel apply(T t) throws Exception {
                return convert(t);
            }
        };
    }

    @Override
    public Observable<UserModel> buildUseCaseObservable(T t) {
        // The response is emitted once and then the stream completes, so each call converts
        // exactly one response.
        return Observable.just(t).map(buildFunction());
    }

    /**
     * Returns the UserModel to emit; the model is built or reused by the subclass.
     */
    protected abstract UserModel convert(T t);

    /**
     * Mutates the given model in place and returns nothing; callers keep using their own
     * reference.
     */
    protected void conversionUserModel(UserModel model,
                                       UserInfoModel userInfoModel,
                                       boolean skinTell) {
        model.setMobile(userInfoModel.getMobile());
        model.setUserId(userInfoModel.getId());
        model.setgId(userInfoModel.getGid());
        model.setName(userInfoModel.getGname());
        model.setNickName(userInfoModel.getNickName());
        model.setCountryCode(userInfoModel.getCountryCode());
        model.setPicture(userInfoModel.getGpicture());
        model.setLink(userInfoModel.getGlink());
        model.setLocale(userInfoModel.getGlocale());
        model.setSex(userInfoModel.getSex());
        model.setEmail(userInfoModel.getGemail());
        model.setFamilyName(userInfoModel.getGfamilyName());
        model.setGivenName(userInfoModel.getGgivenName());
        model.setInvitationCode(userInfoModel.getInvitationCode());
        model.setWalletForbid(userInfoModel.isWalletForbid());

        // With skinTell false only the field copy happens, and the skin flags stay as they were.
        if (!skinTell) {
            return;
        }

        // Three outcomes: a US IP changes nothing. A saved skin status of true forces isSkinClose
        // on and, for a user not audited, runs the audit route. Otherwise an audited user triggers
        // a "skin" event and clears the saved status.
        if (VersionManagementUtil.isUsIp) {
            return;
        } else if (VersionManagementUtil.getSkinStatus()) {
            VersionManagementUtil.isSkinClose = true;
            if (!userInfoModel.isAudit()) {
                Router.getInstance().buildExecutor("/user/service/audit").excute();
            }
        } else {
            // 非us ip 开始切皮肤逻辑
            if (userInfoModel.isAudit()) {
                EventController.postEvent(new BaseEvent("skin"));
                VersionManagementUtil.saveSkinStatus(false);
            }

            // Once isSkinClose is true this branch never turns it back off; it only adopts the
            // audit flag while it is still false.
            if (!VersionManagementUtil.isSkinClose) {
                VersionManagementUtil.isSkinClose = userInfoModel.isAudit();
            }
        }
    }
}
