package com.weldano.hxyxt.utils.eventbus;

/**
 * 问题详情需要刷新时发出的消息
 */
public class AskInfoRefreshMsgEvent {
}
