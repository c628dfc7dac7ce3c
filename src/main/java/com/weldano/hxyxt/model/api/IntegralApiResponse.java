package com.weldano.hxyxt.model.api;

/**
 * 我的积分与排名
 */
public class IntegralApiResponse extends ApiResponse {
}
