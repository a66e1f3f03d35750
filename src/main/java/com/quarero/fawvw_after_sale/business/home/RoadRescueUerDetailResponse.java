/*
 * Carries one rescuer's account as a UserInfoResponse.DataBean. The getter returns the stored bean
 * itself rather than a copy.
 */
package com.quarero.fawvw_after_sale.business.home;

import com.quarero.fawvw_after_sale.base.BaseResponse;
import com.quarero.fawvw_after_sale.business.login.UserInfoResponse;

/**
 * Description 救援员账户详情response，userInfo 与登录时的用户信息同形
 */
public class RoadRescueUerDetailResponse extends BaseResponse {

    private UserInfoResponse.DataBean userInfo;

    public UserInfoResponse.DataBean getUserInfo() {
        return userInfo;
    }
}
