package com.weldano.hxyxt.model.api;

/**
 * 培训班报名结果
 */
public class TrainClassEnrollApiResponse extends ApiResponse {
}
