/*
 * Pairs a product number with how many units of it were sold, and is sent as one element of the
 * orderInfos array in ProductOrderVerifyRequest.
 */
package com.elranex.tshop.pojo;

import java.io.Serializable;

public class OrderVerifyInfo implements Serializable {
    private static final long serialVersionUID = -5791753713551510631L;

    private String productNumber; // 商品编号

    /**
     * As an int, this count defaults to 0 when never set, so a missing value cannot be told apart
     * from a real zero.
     */
    private int productOrderCount; // 商品卖出个数

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public int getProductOrderCount() {
        return productOrderCount;
    }

    public void setProductOrderCount(int productOrderCount) {
        this.productOrderCount = productOrderCount;
    }

}
