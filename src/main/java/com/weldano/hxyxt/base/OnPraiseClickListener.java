/*
 * Reports a successful like with its view, id and row.
 */
package com.weldano.hxyxt.base;

import android.widget.TextView;

/**
 * 点赞成功回调
 */
public interface OnPraiseClickListener {
    void zanSuccess(TextView tvPraise, int zanId, int position);
}
