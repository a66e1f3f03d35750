/*
 * Holds the login reply: the platform token and ids, the user's permission level, region, area,
 * dealer and department, a QM JSON string, and an optional road-rescue login with its own token,
 * aid and uid. Only getters are declared, so every value comes from the parsed response.
 */
package com.quarero.fawvw_after_sale.business.login;

import com.quarero.fawvw_after_sale.base.BaseResponse;

import java.io.Serializable;

/**
 * 登录(loginByUserNameWithPermissionLevel)的返回。LoginPresenter用ObjectOutputStream保存，所以内部类也都可序列化
 */
public class LoginResponse extends BaseResponse implements Serializable {

    private String token;
    private long aid;
    private String mobile;
    private String uid;
    /**
     * 道路救援系统的登录信息，非救援账号可能为空
     */
    private RoadLoginRespBean roadLoginResp;
    /**
     * A primitive int, so it reads 0 rather than null when no value was set.
     */
    private int permissionLevel;
    private String regionCode;
    private String regionName;
    private String areaCode;
    private String areaName;
    private String dealerName;
    private String dealerCode;
    private String department;
    /**
     * 备件价格(QM)系统的用户数据(JSON字符串)
     */
    private String qmData;

    public String getToken() {
        return token;
    }

    public long getAid() {
        return aid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUid() {
        return uid;
    }

    public RoadLoginRespBean getRoadLoginResp() {
        return roadLoginResp;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDepartment() {
        return department;
    }

    public String getQmData() {
        return qmData;
    }

    /**
     * A second set of token, aid and uid, kept apart from the top-level ones. It must stay
     * Serializable, because ObjectOutputStream throws NotSerializableException when it reaches a
     * non-null field whose class is not serializable.
     */
    public static class RoadLoginRespBean implements Serializable {
        private String token;
        private long aid;
        private String uid;

        public String getToken() {
            return token;
        }

        public long getAid() {
            return aid;
        }

        public String getUid() {
            return uid;
        }
    }
}
