package com.weldano.hxyxt.model.api;

/**
 * 发现小组，加入小组
 */
public class GroupDiscoverApiResponse extends ApiResponse {
}
