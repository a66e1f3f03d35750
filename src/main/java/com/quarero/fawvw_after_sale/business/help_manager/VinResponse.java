/*
 * Holds a list of VINs, each wrapped in a one-field bean. No code here sets vinList, so it is null
 * unless it is filled from outside.
 */
package com.quarero.fawvw_after_sale.business.help_manager;

import java.util.List;

/**
 * 经销商名下车辆的VIN列表
 */
public class VinResponse {

    private List<VinListBean> vinList;

    public List<VinListBean> getVinList() {
        return vinList;
    }

    public static class VinListBean {

        private String vin;

        public String getVin() {
            return vin;
        }
    }
}
