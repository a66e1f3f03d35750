/*
 * JSON payload for one upload, which TimaAnalysis.uploadNow serializes with Gson, so the field
 * names below become the JSON keys. The nested Builder fills a single UploadModel through chained
 * setters, and build hands that same object back. The event list holds the Event rows loaded from
 * the database, and each is serialized by its own field names.
 */
package com.elranex.audisuper.behavioral.analysis.sdk;

import java.util.List;

class UploadModel {
    private String appid;//应用ID
    private String userId;//用户编号
    private String deviceId;//手机设备ID
    private String longitude;//经度
    private String latitude;//纬度
    private String clientType;//客户端类型
    /**
     * Filled by setIsConnect. TimaAnalysis passes "0" when connected and "1" when not.
     */
    private String isConnNet;//是否能够联网
    private String clientBrand;//客户端品牌
    private String clientModel;//客户端型号
    private String clientOS;//客户端系统版本
    private String clientOper;//客户端运营商
    private String clientResolution;//手机分辨率
    private String appVersion;//app版本
    private String appInstallChannel;//安装渠道
    /**
     * Keeps "M" unless setLogType is called.
     */
    private String logType = "M";//日志类型 默认M

    /**
     * Holds the rows loaded by EventDao.loadAll, which are then deleted after a successful upload.
     */
    private List<Event> dynamicEventList;

    public static class Builder {
        /**
         * Created once per builder and changed in place by every setter. Calls made after build
         * still alter the model already returned, so each model needs its own builder.
         */
        private UploadModel uploadModel = new UploadModel();

        public Builder setLogType(String logType) {
            uploadModel.logType = logType;
            return this;
        }

        public Builder setAppid(String appid) {
            uploadModel.appid = appid;
            return this;
        }

        public Builder setUserId(String userId) {
            uploadModel.userId = userId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            uploadModel.deviceId = deviceId;
            return this;
        }

        public Builder setLongitude(String longitude) {
            uploadModel.longitude = longitude;
            return this;
        }

        public Builder setLatitude(String latitude) {
            uploadModel.latitude = latitude;
            return this;
        }

        public Builder setClientType(String clientType) {
            uploadModel.clientType = clientType;
            return this;
        }


        /**
         * The setter name differs from the field, but the JSON key comes from the field,
         * isConnNet.
         */
        public Builder setIsConnect(String isConnect) {
            uploadModel.isConnNet = isConnect;
            return this;
        }

        public Builder setClientBrand(String clientBrand) {
            uploadModel.clientBrand = clientBrand;
            return this;
        }

        public Builder setClientModel(String clientModel) {
            uploadModel.clientModel = clientModel;
            return this;
        }

        public Builder setClientOS(String clientOS) {
            uploadModel.clientOS = clientOS;
            return this;
        }

        public Builder setClientOper(String clientOper) {
            uploadModel.clientOper = clientOper;
            return this;
        }

        public Builder setClientResolution(String clientResolution) {
            uploadModel.clientResolution = clientResolution;
            return this;
        }

        /**
         * Called twice in uploadNow's chain. The later call wins, though both pass the same value.
         */
        public Builder setAppVersion(String appVersion) {
            uploadModel.appVersion = appVersion;
            return this;
        }

        public Builder setAppInstallChannel(String appInstallChannel) {
            uploadModel.appInstallChannel = appInstallChannel;
            return this;
        }

        public Builder setDynamicEventList(List<Event> dynamicEventList) {
            uploadModel.dynamicEventList = dynamicEventList;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy.
         */
        public UploadModel build() {
            return uploadModel;
        }
    }
}
