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

    public static class DataBean {

        private String name;
        private String part;
        private String mail;
        private String phone;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getPart() {
            return part;
        }

        public String getMail() {
            return mail;
        }

        public String getPhone() {
            return phone;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
