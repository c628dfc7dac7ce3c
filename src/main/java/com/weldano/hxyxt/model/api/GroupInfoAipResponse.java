package com.weldano.hxyxt.model.api;

/**
 * 小组信息
 */
public class GroupInfoAipResponse extends ApiResponse {
}
