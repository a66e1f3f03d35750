package com.gardevo.androidutil.resource;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardevo.androidutil.other.ApplicationUtil;

/**
 * SP存储工具类
 */

public class SPUtil {
    /**
     * All values share one app-private preferences file with this name.
     */
    private static final String SP_NAME = "sp";
    private static SharedPreferences sInstance;
    private static Context sContext;

    /**
     * 双重置锁保证线程安全
     *
     * @return
     */
    public static SharedPreferences getInstance() {
        // Created lazily on first access from the application context, which comes from
        // ApplicationUtil's reflection.
        if (sInstance == null) {
            synchronized (SPUtil.class) {
                if (sInstance == null) {
                    sContext = ApplicationUtil.getContext();
                    sInstance = sContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
                }
            }
        }
        return sInstance;
    }

    /**
     * Changes on the returned editor are saved only after commit or apply is called.
     */
    public static SharedPreferences.Editor getEditor() {
        return getInstance().edit();
    }

    /**
     * 存储值转为String类型
     * @param key
     * @param value
     * @return
     */
    public static boolean putAsString(String key, Object value) {
        SharedPreferences.Editor editor = getEditor();
        // value must be non-null. It is stored as its toString, so the type is lost; for example,
        // 12 is stored as "12".
        editor.putString(key, value.toString());
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    /**
     * 获取值
     *
     * @param key   键
     * @return 默认空字符串
     */
    public static String getAsString(String key) {
        // A missing key returns "" here, while getString(key) returns null.
        return getAsString(key,"");
    }

    /**
     * 获取值
     *
     * @param key   键
     * @param defaultValue 默认值
     * @return
     */
    public static String getAsString(String key, String defaultValue) {
        SharedPreferences instance = getInstance();
        // An absent key returns defaultValue. A key stored with a non-String type still makes
        // getString throw ClassCastException.
        return !instance.contains(key) ? defaultValue : instance.getString(key, defaultValue);
    }

    /**
     * 获取值
     *
     * @param key   键
     * @return 默认返回null
     */
    public static String getString(String key){
        return getString(key,null);
    }

    /**
     * 获取值
     *
     * @param key   键
     * @param defaultValue 默认值
     * @return
     */
    public static String getString(String key,String defaultValue){
        return getInstance().getString(key,defaultValue);
    }

    /**
     * 是否包含指定的键
     * @param key
     * @return
     */
    public static boolean contains(String key) {
        return getInstance().contains(key);
    }
}
