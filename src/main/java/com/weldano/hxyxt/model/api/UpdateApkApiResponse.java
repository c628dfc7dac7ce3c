/*
 * Carries one UpdateAppEntity under the field name apkversion; getApkversion returns null when it
 * was never set.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.home.UpdateAppEntity;

/**
 * 新版本检查
 */
public class UpdateApkApiResponse extends ApiResponse {

    private UpdateAppEntity apkversion;

    public UpdateAppEntity getApkversion() {
        return apkversion;
    }
}
