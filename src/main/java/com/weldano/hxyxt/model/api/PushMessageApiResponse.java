package com.weldano.hxyxt.model.api;

/**
 * 消息列表
 */
public class PushMessageApiResponse extends ApiResponse {
}
