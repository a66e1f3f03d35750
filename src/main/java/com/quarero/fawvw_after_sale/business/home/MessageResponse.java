/*
 * Holds the message-center list. msgReceiverVos carries one bean per message, with title, push
 * time and content as strings. Each bean writes itself to a Parcel as three strings in the fixed
 * order title, time, content, and the Parcel constructor reads them back in that order. Both sides
 * must stay in step, or the fields come back swapped.
 */
package com.quarero.fawvw_after_sale.business.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.quarero.fawvw_after_sale.base.BaseResponse;

import java.util.List;

/**
 * Description 消息中心消息列表response
 */
public class MessageResponse extends BaseResponse {

    /**
     * Never assigned here, so it is null unless it is set from outside.
     */
    private List<MsgReceiverVosBean> msgReceiverVos;

    public List<MsgReceiverVosBean> getMsgReceiverVos() {
        return msgReceiverVos;
    }

    /**
     * One received message. Parcelable so the home list can hand it to MsgDetailActivity.
     */
    public static class MsgReceiverVosBean implements Parcelable {

        /**
         * msgTittle : 标题, pushTime : 2019-05-01 10:00:00, msgContent : 内容
         */
        private String msgTittle;
        private String pushTime;
        private String msgContent;

        public String getMsgTittle() {
            return msgTittle;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getMsgContent() {
            return msgContent;
        }

        /**
         * Reads title, push time and content, matching the write order in writeToParcel.
         */
        protected MsgReceiverVosBean(Parcel in) {
            msgTittle = in.readString();
            pushTime = in.readString();
            msgContent = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(msgTittle);
            dest.writeString(pushTime);
            dest.writeString(msgContent);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcelable needs this static CREATOR field to rebuild messages, for example when a
         * message travels between screens in an Intent or Bundle.
         */
        public static final Creator<MsgReceiverVosBean> CREATOR = new Creator<MsgReceiverVosBean>() {
            @Override
            public MsgReceiverVosBean createFromParcel(Parcel in) {
                return new MsgReceiverVosBean(in);
            }

            @Override
            public MsgReceiverVosBean[] newArray(int size) {
                return new MsgReceiverVosBean[size];
            }
        };
    }
}
