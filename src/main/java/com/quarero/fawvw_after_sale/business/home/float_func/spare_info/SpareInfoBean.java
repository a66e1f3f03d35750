/*
 * Holds the four display strings for one spare part, with getters and setters, a no-argument
 * constructor and a constructor that takes all fields.
 */
package com.quarero.fawvw_after_sale.business.home.float_func.spare_info;

class SpareInfoBean {
    /**
     * spareName : 滤芯
     * spareNo : 03H KISYNOO
     * suitableCarType : CC
     * recommandPrice : 1898.99
     */

    private String spareName;
    /**
     * Every field is a string, including the price, which the adapter shows as given without any
     * number formatting.
     */
    private String spareNo;
    private String suitableCarType;
    private String recommandPrice;

    /**
     * Formats the bean as SpareInfoBean{spareName='...', ...} with each value quoted, so a null
     * field appears as 'null'.
     */
    @Override
    public String toString() {
        return
                "SpareInfoBean{" +
                        "spareName='" + spareName + '\'' +
                        ", spareNo='" + spareNo + '\'' +
                        ", suitableCarType='" + suitableCarType + '\'' +
                        ", recommandPrice='" + recommandPrice + '\'' +
                        '}';
    }

    public String getSpareName() {
        return spareName;
    }

    public void setSpareName(String spareName) {
        this.spareName = spareName;
    }

    public String getSpareNo() {
        return spareNo;
    }

    public void setSpareNo(String spareNo) {
        this.spareNo = spareNo;
    }

    public String getSuitableCarType() {
        return suitableCarType;
    }

    public void setSuitableCarType(String suitableCarType) {
        this.suitableCarType = suitableCarType;
    }

    public String getRecommandPrice() {
        return recommandPrice;
    }

    public void setRecommandPrice(String recommandPrice) {
        this.recommandPrice = recommandPrice;
    }

    /**
     * The empty constructor leaves every field null until the setters are called.
     */
    public SpareInfoBean() {
    }

    /**
     * Arguments are taken in display order: name, part number, suitable car type, recommended
     * price.
     */
    public SpareInfoBean(String spareName, String spareNo, String suitableCarType, String recommandPrice) {
        this.spareName = spareName;
        this.spareNo = spareNo;
        this.suitableCarType = suitableCarType;
        this.recommandPrice = recommandPrice;
    }
}
