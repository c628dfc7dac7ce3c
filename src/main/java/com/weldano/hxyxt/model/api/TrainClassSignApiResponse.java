package com.weldano.hxyxt.model.api;

/**
 * 培训班签到结果
 */
public class TrainClassSignApiResponse extends ApiResponse {
}
