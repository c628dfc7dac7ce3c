/*
 * Immutable event carrying only the id of the deleted question.
 */
package com.weldano.hxyxt.utils.eventbus;

/**
 * 删除了问题后发出的消息
 */
public class AskDelMsgEvent {

    private final int askId;

    public AskDelMsgEvent(int askId) {
        this.askId = askId;
    }

    public int getAskId() {
        return askId;
    }
}
