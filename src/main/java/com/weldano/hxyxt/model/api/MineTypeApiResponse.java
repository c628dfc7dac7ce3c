package com.weldano.hxyxt.model.api;

/**
 * 搜索类型列表
 */
public class MineTypeApiResponse extends ApiResponse {
}
