package com.weldano.hxyxt.model.api;

/**
 * 小组公告与话题列表
 */
public class GroupDetailApiResponse extends ApiResponse {
}
