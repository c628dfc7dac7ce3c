package com.weldano.hxyxt.model.api;

/**
 * 保存话题
 */
public class GroupTopicApiResponse extends ApiResponse {
}
