package com.weldano.hxyxt.model.api;

/**
 * 发布问题时可指向的用户列表
 */
public class AskWhoUserApiResponse extends ApiResponse {
}
