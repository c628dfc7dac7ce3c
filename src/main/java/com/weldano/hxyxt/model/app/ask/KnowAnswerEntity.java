/*
 * Serializable answer to a question with text, images, author, like data, replies and a
 * best-answer flag. The like id and total, the reply list and the best-answer flag have setters,
 * so the client can change them in place; the other fields are read-only.
 */
package com.weldano.hxyxt.model.app.ask;

import com.weldano.hxyxt.model.app.CommentReplyEntity;
import com.weldano.hxyxt.model.app.UserEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 问题的答复
 */
public class KnowAnswerEntity implements Serializable {

    private int knowAnswerId;
    private int knowQuestionId;
    private String answerText;
    private List<String> answerImgList;
    private String createDate;
    private UserEntity userEntity;
    /**
     * An int like id; 0 is what reads back when none was set.
     */
    private int zanId;
    private int zanTotal;
    /**
     * Has no setter, so setZanTotal changes the count without touching this list.
     */
    private List<UserEntity> zanList;
    private List<CommentReplyEntity> replyList;
    /**
     * A primitive boolean, so it reads false unless set.
     */
    private boolean bestAnswer;

    public int getKnowAnswerId() {
        return knowAnswerId;
    }

    public int getKnowQuestionId() {
        return knowQuestionId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public List<String> getAnswerImgList() {
        return answerImgList;
    }

    public String getCreateDate() {
        return createDate;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public int getZanId() {
        return zanId;
    }

    public void setZanId(int zanId) {
        this.zanId = zanId;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }

    public List<UserEntity> getZanList() {
        return zanList;
    }

    public List<CommentReplyEntity> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CommentReplyEntity> replyList) {
        this.replyList = replyList;
    }

    public boolean isBestAnswer() {
        return bestAnswer;
    }

    public void setBestAnswer(boolean bestAnswer) {
        this.bestAnswer = bestAnswer;
    }
}
