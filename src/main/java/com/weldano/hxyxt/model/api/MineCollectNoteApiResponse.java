package com.weldano.hxyxt.model.api;

/**
 * 收藏的笔记
 */
public class MineCollectNoteApiResponse extends ApiResponse {
}
