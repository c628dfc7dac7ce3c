package com.weldano.hxyxt.model.app.examine;

import java.io.Serializable;

/**
 * 培训班的考试（TrainClassDetailApiResponse 的 testList；成员随 examine 的页面补上）
 */
public class ExamineDetailEntity implements Serializable {
}
