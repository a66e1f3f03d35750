/*
 * Response that carries staff records under data.domains, each with a name, a position, a mail
 * address and two phone numbers.
 */
package com.quarero.fawvw_after_sale.business.contract;

import com.quarero.fawvw_after_sale.base.BaseResponse;

import java.util.List;

/**
 * 根据编码查员工 响应：员工列表在 data.domains 下
 */
public class ContactDetailResponse extends BaseResponse {

    /**
     * Null when the response has no data object, so check it before reading the domains.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the data object has no domains entry.
         */
        private List<DomainsBean> domains;

        public List<DomainsBean> getDomains() {
            return domains;
        }

        /**
         * One staff member: name, position (part), email and the fixed-line and mobile numbers.
         */
        public static class DomainsBean {

            private String name;
            /**
             * Holds the staff member's position.
             */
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
}
