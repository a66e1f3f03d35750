/*
 * Holds one distributor record of monthly and quarterly purchase, completion and growth figures
 * plus a risk type and its description. Every value is kept as a string from
 * JsonUtil.getJsonString. analyseJson fills the JSON-backed fields, and plain getters and setters
 * expose them.
 */
package com.elranex.liveservice.modulex.entity;

import com.elranex.liveservice.modulex.util.JsonUtil;

import org.json.JSONObject;

public class DistributorEntity {

    private String rp_MONTH;            //月份
    private String zas_WXZ;             //经销商类型
    private String z_WCL_DY;            //当月完成率
    private String z_FXLX;              //风险类型
    private String z_FXLX_MS;           //风险类型描述
    private String z_CGE_DY;            //承购额（当月）
    private String z_CGE_DJ;            //承购额（当季度）
    private String z_WCL_DJ;            //完成率（当季度）
    private String z_CGE_QNDJ;          //去年承购额（当季度）
    private String z_ZZL_DJ;            //增长率（当季度）
    private String z_CGE_DJZB;          //承购额（当季度）占比

    private String title;


    /**
     * Reads eleven keys whose names match the fields exactly and case-sensitively, overwriting
     * earlier values. title is not read here.
     */
    public void analyseJson(JSONObject reader) {

        rp_MONTH = JsonUtil.getJsonString(reader, "rp_MONTH");
        zas_WXZ = JsonUtil.getJsonString(reader, "zas_WXZ");
        z_WCL_DY = JsonUtil.getJsonString(reader, "z_WCL_DY");
        z_FXLX = JsonUtil.getJsonString(reader, "z_FXLX");
        z_FXLX_MS = JsonUtil.getJsonString(reader, "z_FXLX_MS");
        z_CGE_DY = JsonUtil.getJsonString(reader, "z_CGE_DY");
        z_CGE_DJ = JsonUtil.getJsonString(reader, "z_CGE_DJ");
        z_WCL_DJ = JsonUtil.getJsonString(reader, "z_WCL_DJ");
        z_CGE_QNDJ = JsonUtil.getJsonString(reader, "z_CGE_QNDJ");
        z_ZZL_DJ = JsonUtil.getJsonString(reader, "z_ZZL_DJ");
        z_CGE_DJZB = JsonUtil.getJsonString(reader, "z_CGE_DJZB");

    }

    public String getZas_WXZ() {
        return zas_WXZ;
    }

    public void setZas_WXZ(String zas_WXZ) {
        this.zas_WXZ = zas_WXZ;
    }

    public String getRp_MONTH() {
        return rp_MONTH;
    }

    public void setRp_MONTH(String rp_MONTH) {
        this.rp_MONTH = rp_MONTH;
    }

    public String getZ_WCL_DY() {
        return z_WCL_DY;
    }

    public void setZ_WCL_DY(String z_WCL_DY) {
        this.z_WCL_DY = z_WCL_DY;
    }

    /**
     * The risk code and its text description arrive as separate keys and are not linked or checked
     * against each other here.
     */
    public String getZ_FXLX() {
        return z_FXLX;
    }

    public void setZ_FXLX(String z_FXLX) {
        this.z_FXLX = z_FXLX;
    }

    public String getZ_FXLX_MS() {
        return z_FXLX_MS;
    }

    public void setZ_FXLX_MS(String z_FXLX_MS) {
        this.z_FXLX_MS = z_FXLX_MS;
    }

    public String getZ_CGE_DY() {
        return z_CGE_DY;
    }

    public void setZ_CGE_DY(String z_CGE_DY) {
        this.z_CGE_DY = z_CGE_DY;
    }

    public String getZ_CGE_DJ() {
        return z_CGE_DJ;
    }

    public void setZ_CGE_DJ(String z_CGE_DJ) {
        this.z_CGE_DJ = z_CGE_DJ;
    }

    public String getZ_WCL_DJ() {
        return z_WCL_DJ;
    }

    public void setZ_WCL_DJ(String z_WCL_DJ) {
        this.z_WCL_DJ = z_WCL_DJ;
    }

    public String getZ_CGE_QNDJ() {
        return z_CGE_QNDJ;
    }

    public void setZ_CGE_QNDJ(String z_CGE_QNDJ) {
        this.z_CGE_QNDJ = z_CGE_QNDJ;
    }

    public String getZ_ZZL_DJ() {
        return z_ZZL_DJ;
    }

    public void setZ_ZZL_DJ(String z_ZZL_DJ) {
        this.z_ZZL_DJ = z_ZZL_DJ;
    }

    /**
     * The quarterly share stays a raw string; no conversion to a number or percentage happens in
     * this class.
     */
    public String getZ_CGE_DJZB() {
        return z_CGE_DJZB;
    }

    public void setZ_CGE_DJZB(String z_CGE_DJZB) {
        this.z_CGE_DJZB = z_CGE_DJZB;
    }
}
