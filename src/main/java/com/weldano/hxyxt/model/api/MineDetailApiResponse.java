package com.weldano.hxyxt.model.api;

/**
 * 用户详情
 */
public class MineDetailApiResponse extends ApiResponse {
}
