/*
 * Process-wide store for the current login session: token, aid, mobile, uid, the road rescue login
 * data and the user info response. Each setter returns the same instance, so a caller can set
 * several values in one chained statement after login.
 */
package com.quarero.fawvw_after_sale.app;

import com.quarero.fawvw_after_sale.business.login.LoginResponse;
import com.quarero.fawvw_after_sale.business.login.UserInfoResponse;

/**
 * 当前登录会话：token、aid和用户信息
 */
public class LoginInfoManager {

    private static final LoginInfoManager sInstance = new LoginInfoManager();

    private String token;
    /**
     * Stays 0 until setAid is called; StatisticesUtil treats 0 as no logged-in user.
     */
    private long aid;
    private String mobile;
    private String uid;
    private LoginResponse.RoadLoginRespBean roadLoginRespBean;
    private UserInfoResponse userInfoBean;

    public static LoginInfoManager getInstance() {
        return sInstance;
    }

    public String getToken() {
        return token;
    }

    public LoginInfoManager setToken(String token) {
        this.token = token;
        return this;
    }

    public long getAid() {
        return aid;
    }

    public LoginInfoManager setAid(long aid) {
        this.aid = aid;
        return this;
    }

    public LoginInfoManager setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public LoginInfoManager setUid(String uid) {
        this.uid = uid;
        return this;
    }

    /**
     * 道路救援系统的登录信息(token、aid、uid)
     */
    public LoginResponse.RoadLoginRespBean getRoadLoginRespBean() {
        return roadLoginRespBean;
    }

    public LoginInfoManager setRoadLoginRespBean(LoginResponse.RoadLoginRespBean roadLoginRespBean) {
        this.roadLoginRespBean = roadLoginRespBean;
        return this;
    }

    public UserInfoResponse getUserInfoBean() {
        return userInfoBean;
    }

    public LoginInfoManager setUserInfoBean(UserInfoResponse userInfoBean) {
        this.userInfoBean = userInfoBean;
        return this;
    }

    /**
     * 账号类型：FAWVW_STAFF、DEALER_STAFF、ROAD_RESCUE、SUPPLIER
     */
    public String getUserAccountype() {
        // Dereferences userInfoBean and its data without checks, so calling this before
        // setUserInfoBean, or when the response has no data, throws NullPointerException.
        return userInfoBean.getData().getUserAccountType();
    }
}
