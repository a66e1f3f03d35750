package com.elranex.message.center.pojo.vo;

/**
 * 消息聚合类型
 */
public enum AggregationType {
    /**
     * 全部都要满足
     */
    ANDAGGREGA,
    /**
     * 满足任意一个
     */
    ORAGGREGA
}
