package com.weldano.hxyxt.model.api;

/**
 * 公告详情
 */
public class AnnounceDetailApiResponse extends ApiResponse {
}
