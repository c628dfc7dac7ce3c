package com.weldano.hxyxt.model.api;

/**
 * 我的小组列表
 */
public class GroupListApiResponse extends ApiResponse {
}
