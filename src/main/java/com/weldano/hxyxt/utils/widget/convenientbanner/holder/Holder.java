/*
 * The banner calls createView first, then UpdateUI with that page's position and data item.
 */
package com.weldano.hxyxt.utils.widget.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 广告栏一页的视图：createView 建视图，UpdateUI 填这一页的数据
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
