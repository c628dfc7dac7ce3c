package com.weldano.hxyxt.model.api;

/**
 * 项目列表
 */
public class ProjectListApiResponse extends ApiResponse {
}
