package com.weldano.hxyxt.model.app.examine;

import java.io.Serializable;

/**
 * 考试（issue 4 的类；这里只为 TrainClassDetailApiResponse 能编译）
 */
public class ExamineDetailEntity implements Serializable {

}
