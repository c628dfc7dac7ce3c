package com.weldano.hxyxt.model.api;

/**
 * 其余回复
 */
public class ReplyApiResponse extends ApiResponse {
}
