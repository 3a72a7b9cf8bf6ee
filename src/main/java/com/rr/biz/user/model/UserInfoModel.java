/*
 * Holds one user's profile as plain mutable fields, each with a getter and a setter, on top of
 * BaseModel. Nothing is checked or derived, so each value is whatever was last stored. The keys in
 * the block comment below match these fields one for one, so a field renamed here stops lining up
 * with that list.
 */
package com.rr.biz.user.model;

import com.rr.biz.common.model.BaseModel;

public class UserInfoModel extends BaseModel {

    /*
     * audit : true countryCode : gemail : gfamilyName : ggivenName : gid : glink : glocale : gname : gpicture :
     * invitationCode : mobile : nickName : sex : 0 walletForbid : false
     */

    private String countryCode;
    private String gemail;
    private String gfamilyName;
    private String ggivenName;
    private String gid;
    private String glink;
    private String glocale;
    private String gname;
    private String gpicture;
    private String invitationCode;
    private String mobile;
    private String nickName;
    /**
     * The field is named isAudit but is reached through isAudit() and setAudit(), so access by
     * field name and access through the accessors use different names. Check both when renaming.
     */
    private boolean isAudit;
    /**
     * A primitive int, so an unset value reads as 0, the same as the sample in the key list. This
     * class does not define what each number means.
     */
    private int sex;
    /**
     * Like isAudit, the field carries an is prefix but is reached through isWalletForbid() and
     * setWalletForbid(). As a primitive it defaults to false.
     */
    private boolean isWalletForbid;

    public String getCountryCode() {

        return this.countryCode;
    }

    public String getGemail() {

        return this.gemail;
    }

    public String getGfamilyName() {

        return this.gfamilyName;
    }

    public String getGgivenName() {

        return this.ggivenName;
    }

    public String getGid() {

        return this.gid;
    }

    public String getGlink() {

        return this.glink;
    }

    public String getGlocale() {

        return this.glocale;
    }

    public String getGname() {

        return this.gname;
    }

    public String getGpicture() {

        return this.gpicture;
    }

    public String getInvitationCode() {

        return this.invitationCode;
    }

    public String getMobile() {

        return this.mobile;
    }

    public String getNickName() {

        return this.nickName;
    }

    public int getSex() {

        return this.sex;
    }

    public boolean isAudit() {

        return this.isAudit;
    }

    public boolean isWalletForbid() {

        return this.isWalletForbid;
    }

    public void setAudit(boolean audit) {

        this.isAudit = audit;
    }

    public void setCountryCode(String countryCode) {

        this.countryCode = countryCode;
    }

    public void setGemail(String gemail) {

        this.gemail = gemail;
    }

    public void setGfamilyName(String gfamilyName) {

        this.gfamilyName = gfamilyName;
    }

    public void setGgivenName(String ggivenName) {

        this.ggivenName = ggivenName;
    }

    public void setGid(String gid) {

        this.gid = gid;
    }

    public void setGlink(String glink) {

        this.glink = glink;
    }

    public void setGlocale(String glocale) {

        this.glocale = glocale;
    }

    public void setGname(String gname) {

        this.gname = gname;
    }

    public void setGpicture(String gpicture) {

        this.gpicture = gpicture;
    }

    public void setInvitationCode(String invitationCode) {

        this.invitationCode = invitationCode;
    }

    public void setMobile(String mobile) {

        this.mobile = mobile;
    }

    public void setNickName(String nickName) {

        this.nickName = nickName;
    }

    public void setSex(int sex) {

        this.sex = sex;
    }

    public void setWalletForbid(boolean walletForbid) {

        this.isWalletForbid = walletForbid;
    }
}
