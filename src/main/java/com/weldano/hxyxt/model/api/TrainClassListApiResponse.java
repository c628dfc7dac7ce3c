package com.weldano.hxyxt.model.api;

/**
 * 培训班列表
 */
public class TrainClassListApiResponse extends ApiResponse {
}
