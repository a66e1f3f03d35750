/*
 * Lists the server environments, each with a display name, an API base address, a parts-price base
 * address and a push application id.
 */
package com.quarero.fawvw_after_sale.app;

/**
 * 服务器环境。地址都以"/"结尾；MQTT主机取"//"之后到第一个"com"为止的部分
 */
public enum Env {
    /**
     * Constructor arguments are, in order, the display name, the API host, the QM host and the
     * push application id; a new environment needs all four.
     */
    TEST("测试环境", "http://aftersale-test.example.com/", "http://qm-test.example.com/test-access/", "fawvw_aftersale_test"),
    UAT("UAT环境", "http://aftersale-uat.example.com/", "http://qm-uat.example.com/uat-access/", "fawvw_aftersale_uat"),
    PRE("预生产环境", "http://aftersale-pre.example.com/", "http://qm-pre.example.com/pre-access/", "fawvw_aftersale_pre"),
    PROD("生产环境", "http://aftersale-prod.example.com/", "http://qm-prod.example.com/prod-access/", "fawvw_aftersale_prod");

    private final String envName;
    private final String host;
    private final String qmHost;
    private final String pushApplicationId;

    /**
     * The fields are final, so an environment's values can't change at runtime; switching
     * environments means picking another constant through AppConfigManager.
     */
    Env(String envName, String host, String qmHost, String pushApplicationId) {
        this.envName = envName;
        this.host = host;
        this.qmHost = qmHost;
        this.pushApplicationId = pushApplicationId;
    }

    public String getEnvName() {
        return envName;
    }

    /**
     * 接口根地址
     */
    public String getHost() {
        return host;
    }

    /**
     * 备件价格(QM)接口根地址
     */
    public String getQmHost() {
        return qmHost;
    }

    /**
     * 推送绑定时上报的应用id
     */
    public String getPushApplicationId() {
        return pushApplicationId;
    }
}
