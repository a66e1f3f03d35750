/*
 * Holds one record of monthly and quarterly sales figures for a city circle, all kept as strings
 * exactly as JsonUtil.getJsonString returns them. analyseJson fills every field from a JSONObject,
 * and the getters and setters expose the fields one to one. No numeric parsing happens here, so
 * callers converting these values must handle the string form the source delivers.
 */
package com.elranex.liveservice.modulex.entity;

import com.elranex.liveservice.modulex.util.JsonUtil;

import org.json.JSONObject;

public class AttachEntity {
    private String rp_MONTH;  //月份
    private String zqy;       //城市圈编码
    private String zqy_TXT;   //城市圈名称
    private String ztype;     //维度
    private String net_VALUE_DY;  //当月销售额
    private String zwcl_DY;       //完成率（当月）
    private String net_VALUE_DJ;  //当季度销售额
    private String zwcl_DJ;       //完成率（当季度）
    private String zzl_DJ;        //增长率（当季度）
    private String net_VALUE_QNDJ; //去年当季度销售额


    /**
     * These three merged figures use upper-case field and accessor names, unlike the rest of the
     * class.
     */
    private String ZWCL_DY_HZ;//完成率（当月）（进行港台合并之后）
    private String ZWCL_DJ_HZ;//完成率（当季度）(进行港台合并之后)
    private String ZZL_DJ_HZ;//增长率（当季度）（进行港台合并之后）

    /**
     * Assigns all thirteen fields once each, overwriting anything set earlier through setters.
     * Every key except the three merged ones matches its field name exactly and is case-sensitive.
     */
    public void analyseJson(JSONObject reader) {
        rp_MONTH = JsonUtil.getJsonString(reader, "rp_MONTH");
        zqy = JsonUtil.getJsonString(reader, "zqy");
        zqy_TXT = JsonUtil.getJsonString(reader, "zqy_TXT");
        ztype = JsonUtil.getJsonString(reader, "ztype");
        net_VALUE_DY = JsonUtil.getJsonString(reader, "net_VALUE_DY");
        zwcl_DY = JsonUtil.getJsonString(reader, "zwcl_DY");
        net_VALUE_DJ = JsonUtil.getJsonString(reader, "net_VALUE_DJ");
        zwcl_DJ = JsonUtil.getJsonString(reader, "zwcl_DJ");
        zzl_DJ = JsonUtil.getJsonString(reader, "zzl_DJ");
        net_VALUE_QNDJ = JsonUtil.getJsonString(reader, "net_VALUE_QNDJ");
        // The JSON keys here are lower-case (zwcl_DY_HZ and so on) even though the fields are
        // upper-case. Any change must follow the JSON key, not the field name.
        ZWCL_DY_HZ = JsonUtil.getJsonString(reader, "zwcl_DY_HZ");
        ZWCL_DJ_HZ = JsonUtil.getJsonString(reader, "zwcl_DJ_HZ");
        ZZL_DJ_HZ = JsonUtil.getJsonString(reader, "zzl_DJ_HZ");
    }

    public String getRp_MONTH() {
        return rp_MONTH;
    }

    public void setRp_MONTH(String rp_MONTH) {
        this.rp_MONTH = rp_MONTH;
    }

    public String getZqy() {
        return zqy;
    }

    public void setZqy(String zqy) {
        this.zqy = zqy;
    }

    public String getZqy_TXT() {
        return zqy_TXT;
    }

    public void setZqy_TXT(String zqy_TXT) {
        this.zqy_TXT = zqy_TXT;
    }

    public String getZtype() {
        return ztype;
    }

    public void setZtype(String ztype) {
        this.ztype = ztype;
    }

    public String getNet_VALUE_DY() {
        return net_VALUE_DY;
    }

    public void setNet_VALUE_DY(String net_VALUE_DY) {
        this.net_VALUE_DY = net_VALUE_DY;
    }

    public String getZwcl_DY() {
        return zwcl_DY;
    }

    public void setZwcl_DY(String zwcl_DY) {
        this.zwcl_DY = zwcl_DY;
    }

    public String getNet_VALUE_DJ() {
        return net_VALUE_DJ;
    }

    public void setNet_VALUE_DJ(String net_VALUE_DJ) {
        this.net_VALUE_DJ = net_VALUE_DJ;
    }

    public String getZwcl_DJ() {
        return zwcl_DJ;
    }

    public void setZwcl_DJ(String zwcl_DJ) {
        this.zwcl_DJ = zwcl_DJ;
    }

    public String getZzl_DJ() {
        return zzl_DJ;
    }

    public void setZzl_DJ(String zzl_DJ) {
        this.zzl_DJ = zzl_DJ;
    }

    public String getNet_VALUE_QNDJ() {
        return net_VALUE_QNDJ;
    }

    public void setNet_VALUE_QNDJ(String net_VALUE_QNDJ) {
        this.net_VALUE_QNDJ = net_VALUE_QNDJ;
    }

    /**
     * The accessor names keep the upper-case field spelling, so callers use getZWCL_DY_HZ rather
     * than a camel-case form.
     */
    public String getZWCL_DY_HZ() {
        return ZWCL_DY_HZ;
    }

    public void setZWCL_DY_HZ(String ZWCL_DY_HZ) {
        this.ZWCL_DY_HZ = ZWCL_DY_HZ;
    }

    public String getZWCL_DJ_HZ() {
        return ZWCL_DJ_HZ;
    }

    public void setZWCL_DJ_HZ(String ZWCL_DJ_HZ) {
        this.ZWCL_DJ_HZ = ZWCL_DJ_HZ;
    }

    public String getZZL_DJ_HZ() {
        return ZZL_DJ_HZ;
    }

    public void setZZL_DJ_HZ(String ZZL_DJ_HZ) {
        this.ZZL_DJ_HZ = ZZL_DJ_HZ;
    }
}
