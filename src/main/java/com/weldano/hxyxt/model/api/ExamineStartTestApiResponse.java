package com.weldano.hxyxt.model.api;

/**
 * 开始考试
 */
public class ExamineStartTestApiResponse extends ApiResponse {
}
