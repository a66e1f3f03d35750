/*
 * Holds the logged-in user's organization data in one process-wide instance. setUserInfoShare
 * builds a complete new instance and then replaces the static reference, and getUserInfoShare
 * returns whichever instance is current. Before any set call, it returns an instance whose fields
 * are all zero or null.
 */
package com.gardevo.androidutil.user;

/**
 * 登录用户的组织信息，进程内共享
 */
public class UserInfoShare {

    /**
     * Starts as an empty instance and is only ever replaced with a new one, so getUserInfoShare
     * never returns null.
     */
    private static UserInfoShare sUserInfoShare = new UserInfoShare();

    private long aid;
    private int permissionLevel;
    private String mobile;
    private String regionCode;
    private String regionName;
    private String areaCode;
    private String areaName;
    private String dealerName;
    private String dealerCode;
    private String department;
    private String qmData;
    private String qmHost;

    public static UserInfoShare getUserInfoShare() {
        return sUserInfoShare;
    }

    public static void setUserInfoShare(long aid, int permissionLevel, String mobile, String regionCode, String regionName,
                                        String areaCode, String areaName, String dealerName, String dealerCode,
                                        String department, String qmData, String qmHost) {
        // The fresh object is filled first and assigned last, so the current instance is never
        // seen half-updated; code that kept the old reference still sees the old values.
        UserInfoShare share = new UserInfoShare();
        share.aid = aid;
        share.permissionLevel = permissionLevel;
        share.mobile = mobile;
        share.regionCode = regionCode;
        share.regionName = regionName;
        share.areaCode = areaCode;
        share.areaName = areaName;
        share.dealerName = dealerName;
        share.dealerCode = dealerCode;
        share.department = department;
        share.qmData = qmData;
        share.qmHost = qmHost;
        sUserInfoShare = share;
    }

    public long getAid() {
        return aid;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getAreaCode() {
        return areaCode;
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

    public String getQmHost() {
        return qmHost;
    }
}
