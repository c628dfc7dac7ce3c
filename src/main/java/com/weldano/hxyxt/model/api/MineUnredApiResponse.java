package com.weldano.hxyxt.model.api;

/**
 * 未读消息数
 */
public class MineUnredApiResponse extends ApiResponse {
}
