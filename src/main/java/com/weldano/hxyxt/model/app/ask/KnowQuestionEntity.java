/*
 * Serializable question summary with title, date, coin count, answer count, status, flags, collect
 * and share ids and the author. Setters cover the id, title, date, coins, collect id, share id and
 * author, so a question can be built or updated in the client; answerTotal, knowStatus, flgTop and
 * isDelete are read-only.
 */
package com.weldano.hxyxt.model.app.ask;

import com.weldano.hxyxt.model.app.UserEntity;

import java.io.Serializable;

/**
 * 问题
 */
public class KnowQuestionEntity implements Serializable {

    private int knowQuestionId;
    private String title;
    private String createDate;
    private int goldCoins;
    private int answerTotal;
    /**
     * A String, whereas the flags flgTop and isDelete are int.
     */
    private String knowStatus;
    private int flgTop;
    private int isDelete;
    private int collectId;
    private int shareId;
    /**
     * Settable through setUserEntity, unlike the detail entity's author, which has no setter.
     */
    private UserEntity userEntity;

    public int getKnowQuestionId() {
        return knowQuestionId;
    }

    public void setKnowQuestionId(int knowQuestionId) {
        this.knowQuestionId = knowQuestionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getGoldCoins() {
        return goldCoins;
    }

    public void setGoldCoins(int goldCoins) {
        this.goldCoins = goldCoins;
    }

    public int getAnswerTotal() {
        return answerTotal;
    }

    public String getKnowStatus() {
        return knowStatus;
    }

    public int getFlgTop() {
        return flgTop;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }
}
