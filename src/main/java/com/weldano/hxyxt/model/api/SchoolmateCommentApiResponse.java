package com.weldano.hxyxt.model.api;

/**
 * 我的评论
 */
public class SchoolmateCommentApiResponse extends ApiResponse {
}
