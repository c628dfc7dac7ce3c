/*
 * Holds one schoolmate post: content, images, the poster, comment count, a list of replies and zan
 * state. Unlike most entities here, every field has a setter, so the object can be built or edited
 * in place.
 */
package com.weldano.hxyxt.model.app.schoolmate;

import com.weldano.hxyxt.model.app.CommentReplyEntity;
import com.weldano.hxyxt.model.app.UserEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 校友动态
 */
public class SchoolmateDynamicEntity implements Serializable {

    private int shareId;
    private String content;
    private String targetType;
    private int isAuthor;
    private String createDate;
    /**
     * shareImgList is declared as ArrayList rather than List, so setShareImgList accepts only an
     * ArrayList, while setReplyList takes any List.
     */
    private ArrayList<String> shareImgList;
    private UserEntity userEntity;
    private int commentTotal;
    /**
     * For Java serialization of a post to succeed, CommentReplyEntity, UserEntity and the list
     * classes in use must be serializable too whenever these fields are non-null.
     */
    private List<CommentReplyEntity> replyList;
    /** 自己的赞，0 为未赞 */
    private int zanId;
    private int zanTotal;

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * targetType can be set but has no getter in this class.
     */
    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public ArrayList<String> getShareImgList() {
        return shareImgList;
    }

    public void setShareImgList(ArrayList<String> shareImgList) {
        this.shareImgList = shareImgList;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public List<CommentReplyEntity> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CommentReplyEntity> replyList) {
        this.replyList = replyList;
    }

    public int getZanId() {
        return zanId;
    }

    /**
     * Setting zanId to 0 marks the post as not zanned by the current user; zanTotal is a separate
     * field and has to be updated on its own.
     */
    public void setZanId(int zanId) {
        this.zanId = zanId;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }
}
