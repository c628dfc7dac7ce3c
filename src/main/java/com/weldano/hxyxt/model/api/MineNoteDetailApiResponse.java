package com.weldano.hxyxt.model.api;

/**
 * 笔记详情
 */
public class MineNoteDetailApiResponse extends ApiResponse {
}
