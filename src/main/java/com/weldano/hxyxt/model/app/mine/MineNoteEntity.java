package com.weldano.hxyxt.model.app.mine;

import java.io.Serializable;

/**
 * 笔记（issue 4 的类；这里只为 CourseEntity 能编译）
 */
public class MineNoteEntity implements Serializable {

}
