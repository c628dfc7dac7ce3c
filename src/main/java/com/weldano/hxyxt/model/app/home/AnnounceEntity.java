/*
 * Holds one announcement: id, title, image, last modified date, comment and zan totals, and the
 * body content. The totals are plain ints and the date is a string, and with getters only the
 * object is read-only once built.
 */
package com.weldano.hxyxt.model.app.home;

import java.io.Serializable;

/**
 * 公告
 */
public class AnnounceEntity implements Serializable {

    private int announceId;
    private String title;
    private String img;
    private String modifiedDate;
    private int commentTotal;
    private int zanTotal;
    private String content;

    public int getAnnounceId() {
        return announceId;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public String getContent() {
        return content;
    }
}
