/*
 * Tests whether a point lies in or on a circle, rejecting a non-positive radius; e.g. (3,4)
 * against center (0,0) and radius 5 gives distance 5, so true.
 */
package com.gardevo.base_util;

/**
 * 图像帮助类
 */
public class GraphUtil {

    // 点是否在圆内（考虑到圆边界上的点）
    public static boolean isPointInCircle(float point_x, float point_y,
                                          float center_x, float center_y, float radius) {
        if (!MathUtil.isPositiveNumber(radius))
            throw new IllegalArgumentException("the radius can not be negative or 0");
        double distance = Math.sqrt(Math.pow((center_x - point_x), 2)
                + Math.pow((center_y - point_y), 2));
        return distance <= radius;
    }

}
