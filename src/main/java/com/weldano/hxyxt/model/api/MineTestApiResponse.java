package com.weldano.hxyxt.model.api;

/**
 * 我的测试
 */
public class MineTestApiResponse extends ApiResponse {
}
