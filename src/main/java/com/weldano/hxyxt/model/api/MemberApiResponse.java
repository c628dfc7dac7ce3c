package com.weldano.hxyxt.model.api;

/**
 * 小组成员列表
 */
public class MemberApiResponse extends ApiResponse {
}
