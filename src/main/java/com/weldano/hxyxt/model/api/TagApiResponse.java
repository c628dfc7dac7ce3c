package com.weldano.hxyxt.model.api;

/**
 * 标签列表
 */
public class TagApiResponse extends ApiResponse {
}
