package com.weldano.hxyxt.model.api;

/**
 * 分享列表
 */
public class SchoolmateShareApiResponse extends ApiResponse {
}
