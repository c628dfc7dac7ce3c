/*
 * Holds one course feedback entry: id, text, creation date and the author as a UserEntity. Every
 * field has both a getter and a setter, so a caller can build a complete entry itself.
 */
package com.weldano.hxyxt.model.app.study;

import com.weldano.hxyxt.model.app.UserEntity;

import java.io.Serializable;

/**
 * 课程反馈
 */
public class FeedbackEntity implements Serializable {

    private int id;
    private String content;
    private String createDate;
    private UserEntity userEntity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }
}
