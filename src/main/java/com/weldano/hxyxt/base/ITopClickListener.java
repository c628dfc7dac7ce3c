/*
 * Callback for one top-bar button, supplied to BaseActivityWithTop.
 */
package com.weldano.hxyxt.base;

/**
 * 顶部栏按钮（返回、右侧按钮）的点击回调
 */
public interface ITopClickListener {
    void onTopClickListener();
}
