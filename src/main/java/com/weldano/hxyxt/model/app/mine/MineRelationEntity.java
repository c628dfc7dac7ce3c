/*
 * Holds one user row for follow and discover lists: id, avatar, nickname, department and position
 * text, and an attention status. Only attentionStatus has a setter, so a caller can change the
 * follow state in place.
 */
package com.weldano.hxyxt.model.app.mine;

/**
 * 关注、发现列表中的用户
 */
public class MineRelationEntity {

    private int userId;
    private String userImg;
    private String nickName;
    private String departPosition;
    private int attentionStatus;

    public int getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getDepartPosition() {
        return departPosition;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }
}
