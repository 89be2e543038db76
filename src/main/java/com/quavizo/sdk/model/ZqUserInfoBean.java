package com.quavizo.sdk.model;

import org.json.JSONObject;

/**
 * 用户信息的bean (the "data" object of a user-info answer)
 */
public class ZqUserInfoBean {
    private String uid;
    private String username;
    private String token;

    /**
     * A null object gives a bean whose fields are all null, while missing keys become "".
     */
    public static ZqUserInfoBean parse(JSONObject jsonObject) {
        ZqUserInfoBean userInfo = new ZqUserInfoBean();
        if (jsonObject == null) {
            return userInfo;
        }
        userInfo.setUid(jsonObject.optString("uid"));
        userInfo.setUsername(jsonObject.optString("username"));
        userInfo.setToken(jsonObject.optString("token"));
        return userInfo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
