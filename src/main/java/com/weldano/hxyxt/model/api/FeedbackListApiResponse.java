/*
 * Carries course feedback entities, held under the field name adviceList.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.study.FeedbackEntity;

import java.util.List;

/**
 * 课程反馈列表
 */
public class FeedbackListApiResponse extends ApiResponse {

    private List<FeedbackEntity> adviceList;

    public List<FeedbackEntity> getAdviceList() {
        return adviceList;
    }
}
