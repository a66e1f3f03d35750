/*
 * Reports the current inventory of one product, identified by its serial number, on top of the
 * shared BaseResponse fields.
 */
package com.elranex.tshop.pojo;

import com.elranex.common.server.pojo.BaseResponse;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * 
 * get current inventory response
 *
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class ProductInventoryResponse extends BaseResponse {
    private static final long serialVersionUID = -7742884762268914264L;    
    
    /**
     * A null serial number is left out of the JSON output.
     */
    private String productSerialNumber;
    
    /**
     * As a primitive int, the inventory is always serialized and reads 0 if the setter was never
     * called, which looks the same as a product with no stock.
     */
    private int productInventory;

    public String getProductSerialNumber() {
        return productSerialNumber;
    }

    public void setProductSerialNumber(String productSerialNumber) {
        this.productSerialNumber = productSerialNumber;
    }

    public int getProductInventory() {
        return productInventory;
    }

    public void setProductInventory(int productInventory) {
        this.productInventory = productInventory;
    }

}
