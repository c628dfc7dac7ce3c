/*
 * Receives the position of the clicked page, which is also its data index.
 */
package com.weldano.hxyxt.utils.widget.convenientbanner.listener;

/**
 * 广告栏某一页的点击
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
