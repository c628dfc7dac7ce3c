package com.weldano.hxyxt.utils.widget.loadandretry;

/**
 * 加载中、重试和空页面的管理
 */
public class LoadingAndRetryManager {

    /** 全局加载布局，BaseApplication 设置 */
    public static int BASE_LOADING_LAYOUT_ID;
}
