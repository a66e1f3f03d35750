/*
 * Request body for a questionnaire submission, serialized with Gson. It carries the account aid,
 * dealer, user name and questionnaire id, plus one AnswerListBean per answered question. Every
 * setter in both classes stores its argument and returns the same object, so a body can be built
 * in one chained expression. Both classes override toString to print every field.
 */
package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionnaireSubmitBean {

    private long aid;
    private String dealer;
    /**
     * The annotation makes Gson write and read this field under the key username rather than
     * userName.
     */
    @SerializedName("username")
    private String userName;
    /**
     * questionnaireId and aid stay 0 if never set, and Gson still writes them, since primitives
     * are never null.
     */
    private int questionnaireId;
    /**
     * Null until setAnswerList is called. The setter keeps the caller's list itself, so later
     * changes to that list show up in this body.
     */
    private List<AnswerListBean> answerList;

    public long getAid() {
        return aid;
    }

    public QuestionnaireSubmitBean setAid(long aid) {
        this.aid = aid;
        return this;
    }

    public String getDealer() {
        return dealer;
    }

    public QuestionnaireSubmitBean setDealer(String dealer) {
        this.dealer = dealer;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * The parameter is named fullName but is stored as userName, which goes out as username.
     */
    public QuestionnaireSubmitBean setUserName(String fullName) {
        this.userName = fullName;
        return this;
    }

    public int getQuestionnaireId() {
        return questionnaireId;
    }

    public QuestionnaireSubmitBean setQuestionnaireId(int questionnaireId) {
        this.questionnaireId = questionnaireId;
        return this;
    }

    public List<AnswerListBean> getAnswerList() {
        return answerList;
    }

    public QuestionnaireSubmitBean setAnswerList(List<AnswerListBean> answerList) {
        this.answerList = answerList;
        return this;
    }

    /**
     * One answered question inside answerList; its setters chain the same way as the outer bean's.
     */
    public static class AnswerListBean {
        /**
         * problemId : 0
         * problemName : string
         * result : string
         * type : string
         */

        private int serialNumber;
        private int problemId;
        private String problemName;
        private String type;
        private String result;

        public int getSerialNumber() {
            return serialNumber;
        }

        public AnswerListBean setSerialNumber(int serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        public int getProblemId() {
            return problemId;
        }

        public AnswerListBean setProblemId(int problemId) {
            this.problemId = problemId;
            return this;
        }

        public String getProblemName() {
            return problemName;
        }

        public AnswerListBean setProblemName(String problemName) {
            this.problemName = problemName;
            return this;
        }

        public String getType() {
            return type;
        }

        public AnswerListBean setType(String type) {
            this.type = type;
            return this;
        }

        public String getResult() {
            return result;
        }

        public AnswerListBean setResult(String result) {
            this.result = result;
            return this;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes, so a null one prints as 'null' while
            // numbers print bare.
            return "AnswerListBean{" +
                "serialNumber=" + serialNumber +
                ", problemId=" + problemId +
                ", problemName='" + problemName + '\'' +
                ", type='" + type + '\'' +
                ", result='" + result + '\'' +
                '}';
        }
    }


    @Override
    public String toString() {
        // answerList prints through List.toString, which calls each AnswerListBean.toString; an
        // unset list prints as null.
        return "QuestionaireSubmitBean{" +
            "aid=" + aid +
            ", dealer='" + dealer + '\'' +
            ", userName='" + userName + '\'' +
            ", questionnaireId=" + questionnaireId +
            ", answerList=" + answerList +
            '}';
    }
}
