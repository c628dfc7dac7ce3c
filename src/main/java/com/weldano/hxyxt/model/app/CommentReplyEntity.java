/*
 * Serializable reply linking a replier and the user being replied to by id and nickname, with
 * text, date, images and an author flag. Unlike the response classes it has setters, so client
 * code can fill in a reply locally; replyUserId and flgReplyOther have getters only, while
 * beReplyUserId has a setter but no getter. A reply built with the default constructor starts with
 * null strings, 0 ints and a null image list.
 */
package com.weldano.hxyxt.model.app;

import java.io.Serializable;
import java.util.List;

/**
 * 评论和回复
 */
public class CommentReplyEntity implements Serializable {

    private int replyId;
    private int replyUserId;
    private String replyNickName;
    private int beReplyUserId;
    private String beReplyNickName;
    private int flgReplyOther;
    private int isAuthor;
    private String replyContent;
    private String createDate;
    /**
     * Has no setter, so a reply built locally keeps this list null.
     */
    private List<String> replyImgList;

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    /**
     * Write-only: no getter in this class reads this field back.
     */
    public void setBeReplyUserId(int beReplyUserId) {
        this.beReplyUserId = beReplyUserId;
    }

    public String getBeReplyNickName() {
        return beReplyNickName;
    }

    public void setBeReplyNickName(String beReplyNickName) {
        this.beReplyNickName = beReplyNickName;
    }

    public int getFlgReplyOther() {
        return flgReplyOther;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<String> getReplyImgList() {
        return replyImgList;
    }
}
