package com.weldano.hxyxt.utils.eventbus;

/**
 * 收到推送消息时发出的消息
 */
public class PushMessageEvent {
}
