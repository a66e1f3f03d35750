package com.quarero.fawvw_after_sale.business.contract;

import com.quarero.fawvw_after_sale.base.BaseResponse;

import java.util.List;

/**
 * 根据姓名查员工 响应：符合条件的员工列表在 data 下
 */
public class ContactSearchResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One staff member, in the same fields as a row found by code.
     */
    public static class DataBean extends ContactDetailResponse.DataBean.DomainsBean {
    }
}
