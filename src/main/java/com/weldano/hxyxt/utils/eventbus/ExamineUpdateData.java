/*
 * Event giving a list position, a test-history id and a status. The three constructors fill
 * progressively more of these. Any field that is not passed keeps its initializer, which is -1 for
 * the two ints and null for status. For example, new ExamineUpdateData(7, s) leaves position at
 * -1.
 */
package com.weldano.hxyxt.utils.eventbus;

/**
 * 提交测试或问卷后发出的消息：列表位置、测试历史 id 和状态；未给出的位置和 id 为 -1
 */
public class ExamineUpdateData {

    private int position = -1;
    private int actTestHistoryId = -1;
    private String status;

    public ExamineUpdateData() {
    }

    public ExamineUpdateData(int actTestHistoryId, String status) {
        this.actTestHistoryId = actTestHistoryId;
        this.status = status;
    }

    /**
     * Delegates to the two-argument constructor first, then overrides the default -1 position.
     */
    public ExamineUpdateData(int position, int actTestHistoryId, String status) {
        this(actTestHistoryId, status);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public int getActTestHistoryId() {
        return actTestHistoryId;
    }

    public String getStatus() {
        return status;
    }
}
