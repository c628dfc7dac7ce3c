/*
 * Holds one note with its owner object, type, title, content, creation date and flags for
 * authorship, deletion and zan. Setters exist for the note id, type, title, content and the zan
 * fields, so a caller can fill in a new note or update its zan state locally. The target, date and
 * the author and delete flags stay read-only.
 */
package com.weldano.hxyxt.model.app.mine;

import java.io.Serializable;

/**
 * 笔记
 */
public class MineNoteEntity implements Serializable {

    private int noteId;
    /** 笔记所属对象ID（如课程id） */
    private int targetId;
    private String noteType;
    private String title;
    private String content;
    private String createDate;
    private int isAuthor;
    private int isDelete;
    private int alreadyZan;
    private int zanTotal;
    /**
     * zanId has a setter but no getter in this class, so it can be written here but not read back.
     */
    private int zanId;

    public int getNoteId() {
        return noteId;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getAlreadyZan() {
        return alreadyZan;
    }

    public void setAlreadyZan(int alreadyZan) {
        this.alreadyZan = alreadyZan;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }

    public void setZanId(int zanId) {
        this.zanId = zanId;
    }
}
