package com.weldano.hxyxt.model.api;

/**
 * 话题详情
 */
public class TopicDetailApiResponse extends ApiResponse {
}
