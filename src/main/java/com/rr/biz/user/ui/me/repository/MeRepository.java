/*
 * Holds the state of the "me" page in memory: the page model, the logged-in user, a login flag and
 * a head flag. The banner, header and items getters read through to the page model and return null
 * until setMineModel has been given a non-null value. Setters only store values and getters only
 * return them. Nothing here loads data. MeService exposes just the user and login setters, so a
 * caller typed as that interface cannot reach the rest.
 */
package com.rr.biz.user.ui.me.repository;

import com.rr.biz.common.ui.repository.MemoryRepository;
import com.rr.biz.user.model.MineDetailModel;
import com.rr.biz.user.model.MineModel;
import com.rr.biz.user.model.UserModel;
import com.rr.biz.user.ui.me.repository.service.MeService;

import java.util.List;

public class MeRepository extends MemoryRepository implements MeService {
    /**
     * Source for getBanner, getHeader and getItems. While it is null, all three return null
     * instead of throwing.
     */
    private MineModel mineModel;
    private UserModel userModel;
    /**
     * Both flags start false and change only through their setters.
     */
    private boolean isLogin;
    private boolean isHead;


    public MineDetailModel getBanner() {
        return mineModel != null ? mineModel.getBanner() : null;
    }

    public MineDetailModel getHeader() {
        return mineModel != null ? mineModel.getHeader() : null;
    }

    public List<MineDetailModel> getItems() {
        return mineModel != null ? mineModel.getItems() : null;
    }

    public MineModel getMineModel() {
        return mineModel;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    /**
     * Part of the MeService contract. It only records the flag.
     */
    @Override
    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setMineModel(MineModel value) {
        this.mineModel = value;
    }

    public boolean isLogin() {
        return isLogin;
    }

    @Override
    public void setUserModel(UserModel value) {
        this.userModel = value;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setHead(boolean head) {
        isHead = head;
    }
}
