/*
 * Wraps a single note entity; getNoteEntity returns null when no note was set.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.mine.MineNoteEntity;

/**
 * 笔记详情
 */
public class MineNoteDetailApiResponse extends ApiResponse {

    private MineNoteEntity noteEntity;

    public MineNoteEntity getNoteEntity() {
        return noteEntity;
    }
}
