package com.weldano.hxyxt.model.api;

/**
 * 可加入小组的好友列表
 */
public class AddMemberApiResponse extends ApiResponse {
}
