package com.weldano.hxyxt.model.api;

/**
 * 创建或修改小组
 */
public class GroupCreateApiResponse extends ApiResponse {
}
