package com.weldano.hxyxt.model.api;

/**
 * 待审批的小组成员
 */
public class GroupPendingApiResponse extends ApiResponse {
}
