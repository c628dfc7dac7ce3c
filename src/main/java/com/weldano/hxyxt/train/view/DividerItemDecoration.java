package com.weldano.hxyxt.train.view;

import android.content.Context;

/**
 * RecyclerView 列表项之间的分隔线（主题的 listDivider）；orientation 1 为竖直列表。
 * 即支持库 recyclerview-v7 的 DividerItemDecoration。
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
