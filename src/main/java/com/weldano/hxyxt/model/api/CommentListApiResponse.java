package com.weldano.hxyxt.model.api;

/**
 * 评论列表
 */
public class CommentListApiResponse extends ApiResponse {
}
