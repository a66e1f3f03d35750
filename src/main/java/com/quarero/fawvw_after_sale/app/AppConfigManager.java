/*
 * Process-wide holder of the selected server environment, read and changed through one eagerly
 * created instance.
 */
package com.quarero.fawvw_after_sale.app;

/**
 * 应用配置：当前使用的服务器环境，默认生产环境
 */
public class AppConfigManager {

    private static final AppConfigManager sInstance = new AppConfigManager();

    /**
     * Starts at PROD; setEnv stores whatever it is given, including null.
     */
    private Env mEnv = Env.PROD;

    public static AppConfigManager getInstance() {
        return sInstance;
    }

    public Env getEnv() {
        return mEnv;
    }

    public void setEnv(Env env) {
        mEnv = env;
    }
}
