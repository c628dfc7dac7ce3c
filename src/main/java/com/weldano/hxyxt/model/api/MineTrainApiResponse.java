package com.weldano.hxyxt.model.api;

/**
 * 我的培训
 */
public class MineTrainApiResponse extends ApiResponse {
}
