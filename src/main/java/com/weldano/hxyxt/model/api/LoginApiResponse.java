/*
 * Login result carrying a token string, the user and a default project, each read through a getter
 * and null if absent.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.ProjectEntity;
import com.weldano.hxyxt.model.app.UserEntity;

/**
 * 登录：口令、用户和默认项目
 */
public class LoginApiResponse extends ApiResponse {

    /**
     * Has no setter, so nothing in this class changes the token after it is filled.
     */
    private String token;
    private UserEntity userEntity;
    private ProjectEntity defaultProject;

    public String getToken() {
        return token;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public ProjectEntity getDefaultProject() {
        return defaultProject;
    }
}
