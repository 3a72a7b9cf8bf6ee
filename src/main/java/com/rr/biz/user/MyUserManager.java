/*
 * Keeps the signed-in user in memory and mirrors it as JSON in the private SharedPreferences file
 * "sp_user". The user is loaded lazily by getUser on first use. saveUserInfo updates the in-memory
 * copy first and then writes it. getMyr, getToken and getUserId all read through getUser and fall
 * back to defaults when no user is stored. removeUser swaps in an empty user that keeps only the
 * current myr value, then clears WebView cookies.
 */
package com.rr.biz.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.CookieManager;

import com.rr.biz.user.model.UserModel;
import com.rr.core.appcontext.AppContextProvider;
import com.rr.core.debug.loger.Log;
import com.rr.core.utils.GsonUtil;
import com.rr.core.utils.StrUtil;

public class MyUserManager {
    /**
     * Preference key that holds the Gson-serialised UserModel.
     */
    static final String STR_SP_USER_BEAN = "sp_user_bean";
    private SharedPreferences sp;

    /**
     * Cached user; stays null until a stored user is loaded or one is saved.
     */
    private UserModel userModel;

    private MyUserManager() {
        sp = AppContextProvider.getInstance().getContext().getSharedPreferences("sp_user", Context.MODE_PRIVATE);
    }

    public static MyUserManager getInstance() {
        return SingleTon.instance;
    }

    /**
     * Returns null when the key is missing or empty; a Gson parse failure is thrown to getUser,
     * which logs it.
     */
    private UserModel getUserBeanFromSp() {
        UserModel userBean = null;
        String userStr = sp.getString(STR_SP_USER_BEAN, null);
        if (!StrUtil.isEmpty(userStr)) {
            userBean = GsonUtil.getGson().fromJson(userStr, UserModel.class);
        }
        return userBean;
    }


    /**
     * A null model deletes the key; commit writes synchronously and reports success, while an
     * empty JSON string returns false without writing.
     */
    private boolean saveUserToSp(UserModel userModel) {
        SharedPreferences.Editor editor;
        if (userModel == null) {
            editor = sp.edit().remove(STR_SP_USER_BEAN);
        } else {
            String userBean = GsonUtil.getGson().toJson(userModel);
            if (StrUtil.isEmpty(userBean)) {
                return false;
            }
            editor = sp.edit().putString(STR_SP_USER_BEAN, userBean);
        }
        return editor.commit();
    }

    public float getMyr() {
        float myr = 0.041655f;
        // Fallback used only when no user exists; a stored user's own myr always wins.
        if (getUser() != null) {
            myr = getUser().getMyr();
        }
        return myr;
    }

    public String getToken() {
        String token = "";
        if (getUser() != null) {
            token = getUser().getToken();
        }
        return token;
    }

    private static class SingleTon {
        public static final MyUserManager instance = new MyUserManager();
    }

    /**
     * If loading fails or nothing is stored, the field stays null, so each later call tries the
     * preferences again.
     */
    public UserModel getUser() {
        if (userModel == null) {
            try {
                userModel = getUserBeanFromSp();
            } catch (Throwable e) {
                Log.e(e, "userModel is null");
            }
        }
        return userModel;
    }

    public String getUserId() {
        // An id of 0 counts as no user and yields ""; an id of 42 yields "42".
        if (getUser() != null && getUser().getUserId() != 0) {
            return "" + getUser().getUserId();
        }
        return "";
    }


    /**
     * Copies myr into the fresh user so the value survives sign-out, while token and id are
     * dropped.
     */
    public void removeUser() {
        UserModel newModel = new UserModel();
        newModel.setMyr(getMyr());
        userModel = newModel;
        saveUserInfo(userModel);
        //清除cookie
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * Null is ignored; memory is updated before the write, so a failed write is only logged and
     * the in-memory user still changes.
     */
    public void saveUserInfo(UserModel user) {
        if (user != null) {
            userModel = user;
            try {
                saveUserToSp(user);
            } catch (Throwable e) {
                Log.e(e, "");
            }
        }
    }

    /**
     * With no user yet, this creates and persists a user that holds nothing but myr.
     */
    public void setMyr(float myr) {
        UserModel user = getUser();
        if (user == null) {
            user = new UserModel();
        }
        user.setMyr(myr);
        saveUserInfo(user);
    }


}
