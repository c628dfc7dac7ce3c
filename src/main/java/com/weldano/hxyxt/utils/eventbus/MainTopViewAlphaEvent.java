package com.weldano.hxyxt.utils.eventbus;

/**
 * 首页顶栏透明度变化时发出的消息
 */
public class MainTopViewAlphaEvent {
}
