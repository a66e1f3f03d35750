/*
 * Holds the user-info response that Gson fills from the server's JSON, wrapping the `BaseResponse`
 * status fields around a `DataBean` payload. `DataBean` nests two more beans, `ExtInfoBean` and
 * `UserBean`. Each class implements `Serializable` because the login presenter writes the whole
 * object graph to a file with `ObjectOutputStream`, and that writing fails with
 * `NotSerializableException` if any reachable class lacks the interface.
 */
package com.quarero.fawvw_after_sale.business.login;

import com.google.gson.annotations.SerializedName;
import com.quarero.fawvw_after_sale.base.BaseResponse;

import java.io.Serializable;

/**
 * Gson fills this after the user-info request. The login presenter uses it only after `timaOnNext`
 * accepts it, and stores it in `LoginInfoManager` and on disk.
 */
public class UserInfoResponse extends BaseResponse implements Serializable {

    /**
     * Null when the JSON has no "data" object, for example on an error response, so callers should
     * check before reading the nested fields.
     */
    private DataBean data;

    @Override
    public String toString() {
        // Also prints the inherited `errorCode`, `errorMessage` and `status` from `BaseResponse`,
        // so one log line shows both the outcome and the payload.
        return "UserInfoResponse{" +
                "errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", status='" + status + '\'' +
                ", data=" + data +
                '}';
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The user record itself. Its setters return this so several fields can be set in one chained
     * expression, for example `new DataBean().setId(1).setNickName("a")`.
     */
    public static class DataBean implements Serializable {

        /**
         * Fields missing from the JSON keep Java defaults after Gson parses: null for the strings
         * and objects, 0 for `isConnect` and for the long time and id fields.
         */
        private String gender;
        /**
         * Held as an int, unlike the text flag `isMember`. A JSON value that is not a number makes
         * Gson fail to parse the whole response.
         */
        private int isConnect;
        private String isMember;
        private String type;
        private ExtInfoBean extInfo;
        /**
         * Printed in plain text by this class's `toString`, like every other field.
         */
        private String password;
        /**
         * Both time fields are plain longs and are not converted or checked here.
         */
        private long createdTime;
        private String rescueStatus;
        private long id;
        private String fullName;
        private long updatedTime;
        private String nickName;
        private String mobile;
        private String userName;
        private String tenantId;
        private String userAccountType;
        /**
         * Nested user object. It is also `Serializable`, which lets the whole `DataBean` be
         * written to a file.
         */
        private UserBean user;
        /**
         * Gson maps the JSON key "status" to this field, so the renamed Java field still receives
         * it and is written back under "status" when serialised.
         */
        @SerializedName("status")
        private String statusX;

        /**
         * Nested beans are printed through their own `toString`, giving one line for the whole
         * tree; a null bean prints as "null".
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "gender='" + gender + '\'' +
                    ", isConnect=" + isConnect +
                    ", isMember='" + isMember + '\'' +
                    ", type='" + type + '\'' +
                    ", extInfo=" + extInfo +
                    ", password='" + password + '\'' +
                    ", createdTime=" + createdTime +
                    ", rescueStatus='" + rescueStatus + '\'' +
                    ", id=" + id +
                    ", fullName='" + fullName + '\'' +
                    ", updatedTime=" + updatedTime +
                    ", nickName='" + nickName + '\'' +
                    ", mobile='" + mobile + '\'' +
                    ", userName='" + userName + '\'' +
                    ", tenantId='" + tenantId + '\'' +
                    ", userAccountType='" + userAccountType + '\'' +
                    ", user=" + user +
                    ", statusX='" + statusX + '\'' +
                    '}';
        }

        public String getGender() {
            return gender;
        }

        /**
         * Like the other `DataBean` setters, this returns the same instance rather than a copy, so
         * a chain changes one object.
         */
        public DataBean setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public int getIsConnect() {
            return isConnect;
        }

        public DataBean setIsConnect(int isConnect) {
            this.isConnect = isConnect;
            return this;
        }

        public String getIsMember() {
            return isMember;
        }

        public DataBean setIsMember(String isMember) {
            this.isMember = isMember;
            return this;
        }

        public String getType() {
            return type;
        }

        public DataBean setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Returns the stored reference directly, so changes made through it show up in this bean.
         */
        public ExtInfoBean getExtInfo() {
            return extInfo;
        }

        public DataBean setExtInfo(ExtInfoBean extInfo) {
            this.extInfo = extInfo;
            return this;
        }

        public String getPassword() {
            return password;
        }

        public DataBean setPassword(String password) {
            this.password = password;
            return this;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public DataBean setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
            return this;
        }

        public String getRescueStatus() {
            return rescueStatus;
        }

        public DataBean setRescueStatus(String rescueStatus) {
            this.rescueStatus = rescueStatus;
            return this;
        }

        public long getId() {
            return id;
        }

        public DataBean setId(long id) {
            this.id = id;
            return this;
        }

        public String getFullName() {
            return fullName;
        }

        public DataBean setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public DataBean setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
            return this;
        }

        public String getNickName() {
            return nickName;
        }

        public DataBean setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public String getMobile() {
            return mobile;
        }

        public DataBean setMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public String getUserName() {
            return userName;
        }

        public DataBean setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public String getTenantId() {
            return tenantId;
        }

        public DataBean setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public String getUserAccountType() {
            return userAccountType;
        }

        public DataBean setUserAccountType(String userAccountType) {
            this.userAccountType = userAccountType;
            return this;
        }

        public UserBean getUser() {
            return user;
        }

        public DataBean setUser(UserBean user) {
            this.user = user;
            return this;
        }

        public String getStatusX() {
            return statusX;
        }

        public DataBean setStatusX(String statusX) {
            this.statusX = statusX;
            return this;
        }

        /**
         * Extra organisation details for the user. Its setters also return this for chaining.
         */
        public static class ExtInfoBean implements Serializable {

            private String jobDuty;
            private String telephone;
            private String departmentName;
            private String dealerName;
            private String post;
            private String dealerCode;
            private String departmentCode;

            /**
             * Lists the fields in a different order from their declarations; the two job fields
             * come last.
             */
            @Override
            public String toString() {
                return "ExtInfoBean{" +
                        "departmentName='" + departmentName + '\'' +
                        ", dealerName='" + dealerName + '\'' +
                        ", post='" + post + '\'' +
                        ", dealerCode='" + dealerCode + '\'' +
                        ", departmentCode='" + departmentCode + '\'' +
                        ", jobDuty='" + jobDuty + '\'' +
                        ", telephone='" + telephone + '\'' +
                        '}';
            }

            public String getJobDuty() {
                return jobDuty;
            }

            public ExtInfoBean setJobDuty(String jobDuty) {
                this.jobDuty = jobDuty;
                return this;
            }

            public String getTelephone() {
                return telephone;
            }

            public ExtInfoBean setTelephone(String telephone) {
                this.telephone = telephone;
                return this;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public ExtInfoBean setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
                return this;
            }

            public String getDealerName() {
                return dealerName;
            }

            public ExtInfoBean setDealerName(String dealerName) {
                this.dealerName = dealerName;
                return this;
            }

            public String getPost() {
                return post;
            }

            public ExtInfoBean setPost(String post) {
                this.post = post;
                return this;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public ExtInfoBean setDealerCode(String dealerCode) {
                this.dealerCode = dealerCode;
                return this;
            }

            public String getDepartmentCode() {
                return departmentCode;
            }

            public ExtInfoBean setDepartmentCode(String departmentCode) {
                this.departmentCode = departmentCode;
                return this;
            }
        }

        /**
         * Unlike the two beans above, its setters return void and so cannot be chained.
         */
        public static class UserBean implements Serializable {

            private long updatedTime;
            private String dealerCode;
            private String nickName;
            private String tenantId;
            private long createdTime;
            private long id;
            private String category;
            /**
             * Same mapping as in `DataBean`: the JSON key "status" fills this field.
             */
            @SerializedName("status")
            private String statusX;

            /**
             * Prints all eight fields, with the times and id as raw numbers.
             */
            @Override
            public String toString() {
                return "UserBean{" +
                        "updatedTime=" + updatedTime +
                        ", dealerCode='" + dealerCode + '\'' +
                        ", nickName='" + nickName + '\'' +
                        ", tenantId='" + tenantId + '\'' +
                        ", createdTime=" + createdTime +
                        ", id=" + id +
                        ", category='" + category + '\'' +
                        ", statusX='" + statusX + '\'' +
                        '}';
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            /**
             * Stores the value as given; no range or sign check is made.
             */
            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public void setDealerCode(String dealerCode) {
                this.dealerCode = dealerCode;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getTenantId() {
                return tenantId;
            }

            public void setTenantId(String tenantId) {
                this.tenantId = tenantId;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            /**
             * The id is a long here as in `DataBean`. The code does not tie the two ids together.
             */
            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getStatusX() {
                return statusX;
            }

            /**
             * Changes only the Java field. The "status" key name matters only when Gson reads or
             * writes JSON.
             */
            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }
        }
    }
}
