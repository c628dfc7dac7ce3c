package com.weldano.hxyxt.model.api;

/**
 * 考试详情
 */
public class ExamineTestDetailApiResponse extends ApiResponse {
}
