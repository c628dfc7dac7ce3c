package com.weldano.hxyxt.model.app;

import com.weldano.hxyxt.model.app.mine.MinePostEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 用户
 */
public class UserEntity implements Serializable {

    private int userId;
    private String loginName;
    private String userAccount;
    private String nickName;
    private String userImg;
    private String bgImg;
    private List<MinePostEntity> userPostList;

    public int getUserId() {
        return userId;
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

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public List<MinePostEntity> getUserPostList() {
        return userPostList;
    }
}
