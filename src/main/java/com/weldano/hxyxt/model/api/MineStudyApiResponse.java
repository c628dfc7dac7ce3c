package com.weldano.hxyxt.model.api;

/**
 * 我的课程
 */
public class MineStudyApiResponse extends ApiResponse {
}
