package com.quarero.fawvw_after_sale.business.home.header_func.questionaire;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quarero.fawvw_after_sale.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 待提交调查问卷列表
 */
public class QuestionnaireListResponse extends BaseResponse {

    private List<QuestionnairesBean> questionnaires;

    public List<QuestionnairesBean> getQuestionnaires() {
        return questionnaires;
    }

    /**
     * One questionnaire with its problems. Serializable so it can be handed to the detail screen.
     */
    public static class QuestionnairesBean implements Serializable {

        private int id;
        private String title;
        private String groundingTime;
        private List<ProblemListBean> problemList;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getGroundingTime() {
            return groundingTime;
        }

        public List<ProblemListBean> getProblemList() {
            return problemList;
        }

        /**
         * One problem. type "1" is a single choice whose options are subItems in the form
         * "a","b"; type "2" is a free-text answer.
         */
        public static class ProblemListBean implements MultiItemEntity, Serializable {

            private int id;
            private int serialNumber;
            private String name;
            private String type;
            private String subItems;
            /**
             * The user's answer, kept here rather than in the row views, which are recycled: the
             * checked option's text of a choice, the trimmed text of an input. Null until given.
             */
            private transient String answer;

            public int getId() {
                return id;
            }

            public int getSerialNumber() {
                return serialNumber;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getSubItems() {
                return subItems;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            /**
             * The row type is the problem type, so the adapter and the submission read the same
             * value.
             */
            @Override
            public int getItemType() {
                return Integer.valueOf(type);
            }

            @Override
            public String toString() {
                return "ProblemListBean{" +
                        "id=" + id +
                        ", serialNumber=" + serialNumber +
                        ", name='" + name + '\'' +
                        ", type='" + type + '\'' +
                        ", subItems='" + subItems + '\'' +
                        '}';
            }
        }
    }
}
