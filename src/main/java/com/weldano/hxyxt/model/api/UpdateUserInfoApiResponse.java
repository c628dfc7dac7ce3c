/*
 * Returns the avatar and background image strings after a profile update; either may be null when
 * unset.
 */
package com.weldano.hxyxt.model.api;

/**
 * 修改头像、背景图、昵称、签名后的用户图片
 */
public class UpdateUserInfoApiResponse extends ApiResponse {

    private String img;
    private String backgroundimg;

    public String getImg() {
        return img;
    }

    public String getBackgroundimg() {
        return backgroundimg;
    }
}
