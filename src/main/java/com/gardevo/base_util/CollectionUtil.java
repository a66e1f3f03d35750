/*
 * Null-safe emptiness checks for any Collection, where null and a size of zero both count as
 * empty.
 */
package com.gardevo.base_util;

import java.util.Collection;

/**
 * 集合帮助类
 */
public class CollectionUtil {
    /**
     * 检查集合非空
     */
    public static boolean checkNotEmpty(Collection<?> list) {
        return !(list == null || list.size() == 0);
    }

    /**
     * 检查集合空
     */
    public static boolean checkEmpty(Collection<?> list) {
        return !checkNotEmpty(list);
    }
}
