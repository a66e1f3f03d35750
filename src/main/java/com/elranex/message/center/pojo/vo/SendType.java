/*
 * Names who a message goes to, with each constant exposing a code() string equal to its constant
 * name.
 */
package com.elranex.message.center.pojo.vo;

/**
 * 消息发送类型
 */
public enum SendType {

    /**
     * 全部用户
     */
    ALL("ALL"),
    /**
     * 指定用户
     */
    SELECTED("SELECTED");

    private final String code;

    SendType(String code){
        this.code = code;
    }

    public String code(){
        return code;
    }
}
