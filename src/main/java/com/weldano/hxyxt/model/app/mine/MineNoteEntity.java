package com.weldano.hxyxt.model.app.mine;

import java.io.Serializable;

/**
 * 笔记（CourseEntity 的 noteEntity；成员随 mine 的页面补上）
 */
public class MineNoteEntity implements Serializable {
}
