package com.weldano.hxyxt.utils.eventbus;

/**
 * 引导页看完时发出的消息
 */
public class GuideMsgEvent {
}
