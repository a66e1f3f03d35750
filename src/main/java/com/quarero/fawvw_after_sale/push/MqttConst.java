/*
 * Shared MQTT push settings: the push keys, the topic name, and port 1883, the standard
 * unencrypted MQTT port.
 */
package com.quarero.fawvw_after_sale.push;

public class MqttConst {
    public static final String PUSH_KEY = "YOUR_PUSH_KEY";
    public static final String PUSH_SECRET_KEY = "YOUR_PUSH_SECRET_KEY";
    public static final String TOPIC = "fawvw_aftersale";
    public static final int PORT = 1883;
}
