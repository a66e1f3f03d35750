/*
 * Response to the unread-count request. On top of the BaseResponse fields, it carries a nested
 * count map with separate unread totals for documents and questionnaires.
 */
package com.quarero.fawvw_after_sale.business.home;

import com.quarero.fawvw_after_sale.base.BaseResponse;

public class NotReadResponse extends BaseResponse {

    private CountMapBean countMap;

    public CountMapBean getCountMap() {
        return countMap;
    }

    public void setCountMap(CountMapBean countMap) {
        this.countMap = countMap;
    }

    /**
     * Both counts are plain ints, so a count that is never set reads as 0 rather than null.
     */
    public static class CountMapBean {

        private int documentNumber;
        private int questionnaireNumber;

        public int getQuestionnaireNumber() {
            return questionnaireNumber;
        }

        public void setQuestionnaireNumber(int QUESTIONNAIRENUMBER) {
            this.questionnaireNumber = QUESTIONNAIRENUMBER;
        }

        public int getDocumentNumber() {
            return documentNumber;
        }

        public void setDocumentNumber(int DOCUMENTNUMBER) {
            this.documentNumber = DOCUMENTNUMBER;
        }
    }
}
