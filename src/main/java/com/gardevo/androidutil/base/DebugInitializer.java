package com.gardevo.androidutil.base;

/**
 * used for init debug data
 */
public interface DebugInitializer {

    /**
     * init data
     */
    void initData();

}
