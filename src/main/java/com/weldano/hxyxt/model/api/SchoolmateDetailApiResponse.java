package com.weldano.hxyxt.model.api;

/**
 * 动态详情
 */
public class SchoolmateDetailApiResponse extends ApiResponse {
}
