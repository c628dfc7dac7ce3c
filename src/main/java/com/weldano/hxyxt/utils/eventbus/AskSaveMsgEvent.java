package com.weldano.hxyxt.utils.eventbus;

/**
 * 保存了问题时发出的消息
 */
public class AskSaveMsgEvent {
}
