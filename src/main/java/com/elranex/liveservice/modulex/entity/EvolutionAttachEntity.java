/*
 * Plain holder for a title and three string values (fj, zyl, yhl), filled only through setters
 * with no JSON parsing.
 */
package com.elranex.liveservice.modulex.entity;

public class EvolutionAttachEntity {
    /**
     * Label text for the row; the other three fields are display strings.
     */
    private String title;
    private String fj;
    private String zyl;
    private String yhl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFj() {
        return fj;
    }

    public void setFj(String fj) {
        this.fj = fj;
    }

    public String getZyl() {
        return zyl;
    }

    public void setZyl(String zyl) {
        this.zyl = zyl;
    }

    public String getYhl() {
        return yhl;
    }

    public void setYhl(String yhl) {
        this.yhl = yhl;
    }
}
