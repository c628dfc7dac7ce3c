/*
 * Lets a list row ask its page to open the reply input.
 */
package com.weldano.hxyxt.base;

import com.weldano.hxyxt.model.app.UserEntity;

/**
 * 列表行点击评论/回复时，通知页面打开输入框
 */
public interface OnClickReplyCallback {
    void updateUI(String hint, int position, int commentId, UserEntity user, CommentType type);
}
