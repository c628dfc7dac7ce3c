package com.weldano.hxyxt.model.api;

/**
 * 考试报名
 */
public class ExamineEnrollApiResponse extends ApiResponse {
}
