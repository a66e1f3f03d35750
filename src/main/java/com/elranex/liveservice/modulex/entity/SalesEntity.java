/*
 * Holds one sales line for a war zone or city circle and a product KPI. Unlike the string-only
 * entities, the rates and amounts are doubles read with JsonUtil.getJsonDouble.
 * RL_SalesTrackingAdapter uses zqy for permission checks and drill-down extras, zqy_TXT and kpi as
 * row text, and zwcl or zwcl_HZ as the completion rate.
 */
package com.elranex.liveservice.modulex.entity;

import com.elranex.liveservice.modulex.util.JsonUtil;

import org.json.JSONObject;

public class SalesEntity {
    private String rp_MONTH;     //月份
    private String zqy;          //战区、城市圈编码
    private String zqy_TXT;      //战区、城市圈名称
    private String sp_VALUE;     //产品编码
    private String kpi;          //产品名称
    /**
     * The adapter treats this as a fraction: 0.85 displays as 85.00% and sets the progress to 85.
     */
    private double zwcl;        //完成率
    private double net_VALUE;   //金额
    private double value_DIV;   //纳入完成率的目标金额
    private String ztype;       //标注需要显示的指标类型，产品组的产品名前面的标记
    /**
     * Shown instead of zwcl when the hosting activity's getIsHZ returns true.
     */
    private double zwcl_HZ;     //完成率港台合并之后

    /**
     * Assigns each of the ten fields once from keys matching their names, overwriting earlier
     * values; the order of reads has no effect.
     */
    public void analyseJson(JSONObject reader) {
        rp_MONTH = JsonUtil.getJsonString(reader, "rp_MONTH");
        zqy = JsonUtil.getJsonString(reader, "zqy");
        zqy_TXT = JsonUtil.getJsonString(reader, "zqy_TXT");
        net_VALUE = JsonUtil.getJsonDouble(reader, "net_VALUE");
        sp_VALUE = JsonUtil.getJsonString(reader, "sp_VALUE");
        value_DIV = JsonUtil.getJsonDouble(reader, "value_DIV");
        kpi = JsonUtil.getJsonString(reader, "kpi");
        zwcl = JsonUtil.getJsonDouble(reader, "zwcl");
        ztype = JsonUtil.getJsonString(reader, "ztype");
        zwcl_HZ = JsonUtil.getJsonDouble(reader, "zwcl_HZ");
    }

    public String getRp_MONTH() {
        return rp_MONTH;
    }

    public void setRp_MONTH(String rp_MONTH) {
        this.rp_MONTH = rp_MONTH;
    }

    /**
     * The adapter compares this with the user's region or area code via equals, so a null value
     * would throw there.
     */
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

    public String getSp_VALUE() {
        return sp_VALUE;
    }

    public void setSp_VALUE(String sp_VALUE) {
        this.sp_VALUE = sp_VALUE;
    }

    public String getKpi() {
        return kpi;
    }

    public void setKpi(String kpi) {
        this.kpi = kpi;
    }

    public double getZwcl() {
        return zwcl;
    }

    public void setZwcl(double zwcl) {
        this.zwcl = zwcl;
    }

    public double getNet_VALUE() {
        return net_VALUE;
    }

    public void setNet_VALUE(double net_VALUE) {
        this.net_VALUE = net_VALUE;
    }

    public double getValue_DIV() {
        return value_DIV;
    }

    public void setValue_DIV(double value_DIV) {
        this.value_DIV = value_DIV;
    }

    public double getZwcl_HZ() {
        return zwcl_HZ;
    }

    public void setZwcl_HZ(double zwcl_HZ) {
        this.zwcl_HZ = zwcl_HZ;
    }
}
