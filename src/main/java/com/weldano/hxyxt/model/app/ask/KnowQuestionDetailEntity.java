/*
 * Question detail that extends ApiResponse, so the detail arrives as a response object itself. It
 * holds the question's fields, its author, a separate best answer and the list of answers, both
 * answer fields typed as KnowAnswerEntity. Only alreadyShare has a setter; every other field is
 * read-only.
 */
package com.weldano.hxyxt.model.app.ask;

import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.app.UserEntity;

import java.util.List;

/**
 * 问题详情与答复列表
 */
public class KnowQuestionDetailEntity extends ApiResponse {

    private int knowQuestionId;
    private String title;
    private String createDate;
    /**
     * goldCoins, collectId and shareId are int, so each reads 0 when unset.
     */
    private int goldCoins;
    private String knowStatus;
    private int isAuthor;
    /**
     * The only field with a setter, so it is the one value that can change after the response
     * arrives.
     */
    private int alreadyShare;
    private int collectId;
    private int shareId;
    private String addText;
    private String addTextCreateDate;
    private List<String> knowImgList;
    /**
     * Read-only here, unlike KnowQuestionEntity, whose author can be replaced through
     * setUserEntity.
     */
    private UserEntity userEntity;
    /**
     * Typed like the list entries, and null when unset.
     */
    private KnowAnswerEntity bestAnswerEntity;
    private List<KnowAnswerEntity> knowAnswerList;

    public int getKnowQuestionId() {
        return knowQuestionId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getGoldCoins() {
        return goldCoins;
    }

    public String getKnowStatus() {
        return knowStatus;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public int getAlreadyShare() {
        return alreadyShare;
    }

    public void setAlreadyShare(int alreadyShare) {
        this.alreadyShare = alreadyShare;
    }

    public int getCollectId() {
        return collectId;
    }

    public int getShareId() {
        return shareId;
    }

    public String getAddText() {
        return addText;
    }

    public String getAddTextCreateDate() {
        return addTextCreateDate;
    }

    public List<String> getKnowImgList() {
        return knowImgList;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public KnowAnswerEntity getBestAnswerEntity() {
        return bestAnswerEntity;
    }

    public List<KnowAnswerEntity> getKnowAnswerList() {
        return knowAnswerList;
    }
}
