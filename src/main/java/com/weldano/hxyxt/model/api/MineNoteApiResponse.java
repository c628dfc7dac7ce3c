/*
 * Wraps a list of notes; getNoteList hands back the stored list itself, not a copy.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.mine.MineNoteEntity;

import java.util.List;

/**
 * 笔记列表
 */
public class MineNoteApiResponse extends ApiResponse {

    private List<MineNoteEntity> noteList;

    public List<MineNoteEntity> getNoteList() {
        return noteList;
    }
}
