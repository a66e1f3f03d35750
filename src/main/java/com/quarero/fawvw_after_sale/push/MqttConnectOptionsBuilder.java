/*
 * Builds Paho MqttConnectOptions through a fluent Builder nested inside an outer class that cannot
 * be instantiated. Each option setter writes straight into the one MqttConnectOptions created by
 * the Builder constructor, and build returns that same object, so setters called after build still
 * change it. Host, port and client id are only held on the Builder for the caller to read back;
 * they never reach the options object. Will bundles the four arguments that setWill passes to the
 * options.
 */
package com.quarero.fawvw_after_sale.push;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/**
 * Mqtt连接选项构造器
 *
 */

public class MqttConnectOptionsBuilder {

    /**
     * Private, so the outer class serves only as a namespace for Will and Builder.
     */
    private MqttConnectOptionsBuilder() {

    }

    /**
     * 遗嘱
     */
    public static class Will {
        public String topic;
        public byte[] payload;
        public int qos;
        public boolean retained;

        public Will(String topic, byte[] payload, int qos, boolean retained) {
            this.topic = topic;
            this.payload = payload;
            this.qos = qos;
            this.retained = retained;
        }
    }

    public static class Builder {
        private MqttConnectOptions mqttConnectOptions;
        private String host;
        private int port;
        private String clientId;

        public Builder() {
            mqttConnectOptions = new MqttConnectOptions();
        }

        public Builder setUserName(String userName) {
            // A null user name is skipped, leaving whatever the options object already holds.
            if (userName != null) mqttConnectOptions.setUserName(userName);
            return this;
        }

        public Builder setPassword(String password) {
            // The password is passed as a char array, as the Paho setter expects.
            if (password != null) mqttConnectOptions.setPassword(password.toCharArray());
            return this;
        }

        public Builder setCleanSession(boolean cleanSession) {
            mqttConnectOptions.setCleanSession(cleanSession);
            return this;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            mqttConnectOptions.setConnectionTimeout(connectionTimeout);
            return this;
        }

        public Builder setKeepAliveInterval(int keepAliveInterval) {
            mqttConnectOptions.setKeepAliveInterval(keepAliveInterval);
            return this;
        }

        public Builder setMqttVersion(int mqttVersion) {
            mqttConnectOptions.setMqttVersion(mqttVersion);
            return this;
        }

        /**
         * will must not be null, because its fields are read directly.
         */
        public Builder setWill(Will will) {
            mqttConnectOptions.setWill(will.topic, will.payload, will.qos, will.retained);
            return this;
        }

        public MqttConnectOptions build() {
            return mqttConnectOptions;
        }

        public String getHost() {
            return host;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public int getPort() {
            return port;
        }

        public Builder setPort(int port) {
            this.port = port;
            return this;
        }

        public String getClientId() {
            return clientId;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }
    }
}
