/*
 * Holds one notification's id, title and content, set once in the constructor; the class has only
 * getters, so instances do not change.
 */
package com.quarero.fawvw_after_sale.push;

/**
 * 一条通知的内容
 */
public class MessageBean {
    private int id;
    private String title;
    private String content;

    public MessageBean(int id, String title, String content) {
        this.id = id;
        this.title = title;
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
