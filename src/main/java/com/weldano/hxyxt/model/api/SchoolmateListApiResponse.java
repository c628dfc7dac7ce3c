/*
 * Returns a user together with a list of dynamics from one response.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.model.app.schoolmate.SchoolmateDynamicEntity;

import java.util.List;

/**
 * 校友圈：当前用户与动态列表
 */
public class SchoolmateListApiResponse extends ApiResponse {

    private UserEntity userEntity;
    /**
     * The list reference is handed out directly, so changes a caller makes alter this response's
     * list.
     */
    private List<SchoolmateDynamicEntity> dynamicList;

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public List<SchoolmateDynamicEntity> getDynamicList() {
        return dynamicList;
    }
}
