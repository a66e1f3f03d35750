/*
 * Enumerates task handling events, each bundling a code, a push type and a push title for a
 * notification. The constants are declared in the order of the numbers in their comments, so
 * ordinal() matches those numbers, from 0 for DEFAULT up to 8 for CHANGED_CALLER. Reordering the
 * constants changes these ordinals.
 */
package com.elranex.roadside.assistance.pojo.vo;

import org.codehaus.jackson.map.annotate.JsonSerialize;

@JsonSerialize(include= JsonSerialize.Inclusion.NON_NULL)
public enum TaskHandleType {
    /**
     * 0:默认
     */
    DEFAULT("DEFAULT", "DEFAULT", "DEFAULT"),
    /**
     * 1:创建
     */
    CREATED("CREATED", "MCenter_RoadsiceAssisatnce_TaskPush", "您有一个新任务需要处理"),
    /**
     * 2:开始
     */
    STARTED("STARTED", "MCenter_RoadsiceAssisatnce_TaskPush", "您有一个任务已开始"),
    /**
     * 3:延期
     */
    DELAYED("DELAYED", "MCenter_RoadsiceAssisatnce_TaskPush", "您有一个延期任务需要处理"),
    /**
     * 4:结束
     */
    FINISHED("FINISHED", "MCenter_RoadsiceAssisatnce_TaskPush", "您有一个任务已结束"),
    /**
     * 5:取消
     */
    CANCELED("CANCELED", "MCenter_RoadsiceAssisatnce_TaskPush", "您有一个任务已结束"),
    /**
     * 6:请求反馈
     */
    FEED_BACK("FEED_BACK", "MCenter_RoadsiceAssisatnce_TaskPush", "你有一个任务已反馈"),
    /**
     * 7:改成负责人
     */
    CHANGED_RESCUER("CHANGED_RESCUER", "MCenter_RoadsiceAssisatnce_TaskPush", "您有一个任务已转移"),
    /**
     * 8:改成发起人
     */
    CHANGED_CALLER("CHANGED_CALLER", "MCenter_RoadsiceAssisatnce_TaskPush", "您有一个任务已转移");

    private String code;

    /**
     * Every constant except DEFAULT has the same push type, so only code() tells the events apart.
     */
    private String pushType;

    /**
     * Titles are not unique: FINISHED and CANCELED share one, and so do CHANGED_RESCUER and
     * CHANGED_CALLER.
     */
    private String pushTitle;

    TaskHandleType(String code, String pushType, String pushTitle){
        this.code = code;
        this.pushType = pushType;
        this.pushTitle = pushTitle;
    }

    public String code(){
        return code;
    }

    public String pushType(){
        return pushType;
    }

    public String pushTitle(){
        return pushTitle;
    }
}
