package com.weldano.hxyxt.model.api;

/**
 * 课程列表
 */
public class StudyCourseListApiResponse extends ApiResponse {
}
