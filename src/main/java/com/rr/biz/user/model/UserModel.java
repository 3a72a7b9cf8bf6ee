/*
 * Mutable holder for one user's profile, sign-in token, wallet figures and exchange rate, with a
 * plain getter and setter per field and no logic of its own. After construction every field holds
 * its Java default except myr, which holds DEFAULT_MYR. LoginPresenter reads the user id and
 * welfare gold from an instance it receives after sign-in.
 */
package com.rr.biz.user.model;

/**
 * The signed-in user as MyUserManager stores it (Gson JSON). Coins are US cents; myr is the
 * coins-to-ringgit rate.
 */
public class UserModel {
    /**
     * Stored as a float, so the value held is the nearest float to 0.041655 rather than that exact
     * decimal, and any conversion done with it inherits that rounding.
     */
    public static final float DEFAULT_MYR = 0.041655f;

    private String token;
    /**
     * LoginPresenter treats 0, the value when nothing set it, as no user and then skips starting
     * the notice service.
     */
    private long userId;
    private String gId;
    private String name;
    private String nickName;
    private String countryCode;
    private String picture;
    private String link;
    private String locale;
    private int sex;
    private String email;
    private String mobile;
    private String familyName;
    private String givenName;
    private String invitationCode;
    private boolean walletForbid;
    /**
     * Held as text, not a number, and it may be null or empty; in that case LoginPresenter passes
     * "0" to the caller instead.
     */
    private String welfareGold;
    /**
     * An int, while the two coin counters below are long, so only the coin counters can hold
     * counts above 2147483647.
     */
    private int goldCount;
    private long coinsCount;
    private long accumulativeCoins;
    /**
     * The initializer runs on every construction, so a new instance never starts with a zero rate
     * until setMyr replaces it.
     */
    private float myr = DEFAULT_MYR;

    public UserModel() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getgId() {
        return gId;
    }

    public void setgId(String gId) {
        this.gId = gId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public boolean isWalletForbid() {
        return walletForbid;
    }

    public void setWalletForbid(boolean walletForbid) {
        this.walletForbid = walletForbid;
    }

    public String getWelfareGold() {
        return welfareGold;
    }

    public void setWelfareGold(String welfareGold) {
        this.welfareGold = welfareGold;
    }

    public int getGoldCount() {
        return goldCount;
    }

    public void setGoldCount(int goldCount) {
        this.goldCount = goldCount;
    }

    public long getCoinsCount() {
        return coinsCount;
    }

    public void setCoinsCount(long coinsCount) {
        this.coinsCount = coinsCount;
    }

    public long getAccumulativeCoins() {
        return accumulativeCoins;
    }

    public void setAccumulativeCoins(long accumulativeCoins) {
        this.accumulativeCoins = accumulativeCoins;
    }

    public float getMyr() {
        return myr;
    }

    /**
     * There is no range check, so zero or a negative rate is kept as given.
     */
    public void setMyr(float myr) {
        this.myr = myr;
    }
}
