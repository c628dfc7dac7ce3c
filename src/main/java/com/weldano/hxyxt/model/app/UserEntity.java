package com.weldano.hxyxt.model.app;

import java.io.Serializable;

/**
 * 用户信息（此处只有列表头部用到的字段）
 */
public class UserEntity implements Serializable {
    private String nickName;
    private String userImg;

    public String getNickName() {
        return nickName;
    }

    public String getUserImg() {
        return userImg;
    }
}
