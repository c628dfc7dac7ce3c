/*
 * Holds the header's four top-bar text views, which ButterKnife sets when the constructor receives
 * the inflated view; only the two right-side views have public getters.
 */
package com.weldano.hxyxt.base.app;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

/**
 * desc：封装app头部的布局
 */

public class TopViewHolder {
    @Nullable
    @Bind(R.id.topbar_tv_title)
    TextView topbarTvTitle;
    @Nullable
    @Bind(R.id.topbar_tv_left)
    TextView topbarTvLeft;
    @Nullable
    @Bind(R.id.topbar_tv_right1)
    TextView topbarTvRight1;
    @Nullable
    @Bind(R.id.topbar_tv_right2)
    TextView topbarTvRight2;

    TopViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * May return null if the header layout lacks this id.
     */
    @Nullable
    public TextView getTopbarTvRight1() {
        return topbarTvRight1;
    }

    @Nullable
    public TextView getTopbarTvRight2() {
        return topbarTvRight2;
    }
}
