/*
 * Wraps null checks as static methods that return the result of comparing the object with null.
 */
package com.gardevo.base_util;

/**
 * 对象帮助类
 */
public class ObjectUtil {
    /**
     * 检查对象为空
     */
    public static boolean checkNull(Object object) {
        return object == null;
    }

    /**
     * 检查对象非空
     */
    public static boolean checkNotNull(Object object) {
        return object != null;
    }
}
