package com.weldano.hxyxt.model.api;

/**
 * 收藏的问题
 */
public class MineCollectAskApiResponse extends ApiResponse {
}
