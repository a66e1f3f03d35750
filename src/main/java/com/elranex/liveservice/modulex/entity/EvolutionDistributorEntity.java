/*
 * Holds one display row: a title and five column values (bj, gdjy, yq, lt, byj), filled through
 * setters without any parsing. RL_SparePartFragmentAdapter renders these rows and chooses
 * percentage, decimal or "--" formatting by row position.
 */
package com.elranex.liveservice.modulex.entity;

public class EvolutionDistributorEntity {
    //显示文案
    private String title;
    /**
     * Kept as strings; formatting is left entirely to the adapter, which may replace any of these
     * with "--" depending on the row.
     */
    private String bj;
    private String gdjy;
    private String yq;
    private String lt;
    private String byj;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBj() {
        return bj;
    }

    public void setBj(String bj) {
        this.bj = bj;
    }

    public String getGdjy() {
        return gdjy;
    }

    public void setGdjy(String gdjy) {
        this.gdjy = gdjy;
    }

    public String getYq() {
        return yq;
    }

    public void setYq(String yq) {
        this.yq = yq;
    }

    public String getLt() {
        return lt;
    }

    public void setLt(String lt) {
        this.lt = lt;
    }

    public String getByj() {
        return byj;
    }

    public void setByj(String byj) {
        this.byj = byj;
    }
}
