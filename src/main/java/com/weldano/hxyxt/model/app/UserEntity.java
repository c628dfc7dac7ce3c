/*
 * Serializable user profile with id, login and account names, nickname, images, signature and a
 * list of posts. Setters exist only for the id, login name, nickname and both images; userAccount,
 * sign and the post list are read-only. loginName has a setter but no getter, so a value set here
 * cannot be read back from this class.
 */
package com.weldano.hxyxt.model.app;

import com.weldano.hxyxt.model.app.mine.MinePostEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户
 */
public class UserEntity implements Serializable {

    private int userId;
    /**
     * Only setLoginName touches this field; no getter reads it back.
     */
    private String loginName;
    private String userAccount;
    private String nickName;
    private String userImg;
    private String bgImg;
    private String sign;
    /**
     * Has no setter, so the post list comes only from how the object was filled.
     */
    private List<MinePostEntity> userPostList;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getSign() {
        return sign;
    }

    public List<MinePostEntity> getUserPostList() {
        return userPostList;
    }
}
