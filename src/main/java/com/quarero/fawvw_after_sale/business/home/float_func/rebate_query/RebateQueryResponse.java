package com.quarero.fawvw_after_sale.business.home.float_func.rebate_query;

import com.quarero.fawvw_after_sale.base.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description 经销商返利年份季度分页response
 */
public class RebateQueryResponse extends BaseResponse {

    private VoPageBean voPage;

    public VoPageBean getVoPage() {
        return voPage;
    }

    public static class VoPageBean {

        /**
         * Declared as ArrayList because the presenter sorts it in place and hands it on as one.
         */
        private ArrayList<DomainsBean> domains;

        public ArrayList<DomainsBean> getDomains() {
            return domains;
        }

        /**
         * One dealer rebate record for a year and quarter. Serializable so the list and single
         * records can travel in a Bundle to the history screens.
         */
        public static class DomainsBean implements Serializable {

            private long id;
            /**
             * year : 2019, quarter : 2季度 (the first character is the quarter digit)
             */
            private String year;
            private String quarter;
            private List<RebateListBean> rebateList;

            public long getId() {
                return id;
            }

            public String getYear() {
                return year;
            }

            public String getQuarter() {
                return quarter;
            }

            public List<RebateListBean> getRebateList() {
                return rebateList;
            }

            /**
             * Amounts arrive as numeric strings.
             */
            public static class RebateListBean implements Serializable {

                private String obtain;
                private String businessPolicyRebate;
                private String debit;

                public String getObtain() {
                    return obtain;
                }

                public String getBusinessPolicyRebate() {
                    return businessPolicyRebate;
                }

                public String getDebit() {
                    return debit;
                }
            }
        }
    }
}
