package com.weldano.hxyxt.model.api;

/**
 * 收藏的课程
 */
public class MineCollectCourseApiResponse extends ApiResponse {
}
