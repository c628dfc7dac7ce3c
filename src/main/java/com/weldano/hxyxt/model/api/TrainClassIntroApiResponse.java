package com.weldano.hxyxt.model.api;

/**
 * 培训班介绍
 */
public class TrainClassIntroApiResponse extends ApiResponse {
}
