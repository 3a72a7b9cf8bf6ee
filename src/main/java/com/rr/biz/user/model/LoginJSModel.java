/*
 * Holds fields parsed from the web login JSON; LoginJS only reads the access token.
 */
package com.rr.biz.user.model;

public class LoginJSModel {

    /**
     * access_token : string
     * id_token : string
     * providerId : string
     * signInMethod : string
     */

    private String accessToken;
    private String access_token;
    private String idToken;
    private String id_token;
    private String providerId;

    /**
     * Reads the snake_case field access_token, so that field is the one a parse must fill. LoginJS
     * treats null or empty here as a failed login.
     */
    public String getAccessToken() {
        return access_token;
    }

    /**
     * Reads the snake_case field id_token.
     */
    public String getIdToken() {
        return id_token;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getSignInMethod() {
        return signInMethod;
    }

    public void setAccessToken(String accessToken) {
        this.access_token = accessToken;
    }

    public void setIdToken(String idToken) {
        this.id_token = idToken;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public void setSignInMethod(String signInMethod) {
        this.signInMethod = signInMethod;
    }

    /**
     * Declared after the methods but still backs getSignInMethod and setSignInMethod.
     */
    private String signInMethod;

}
