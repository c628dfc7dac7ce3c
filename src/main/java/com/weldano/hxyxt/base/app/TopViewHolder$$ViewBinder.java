/*
 * Fills and clears the title, left and two right top-bar text views of a TopViewHolder;
 * ButterKnife picks this binder for TopViewHolder by its class name and runs bind when the
 * holder's constructor calls ButterKnife.bind, while unbind drops all four references.
 */
package com.weldano.hxyxt.base.app;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class TopViewHolder$$ViewBinder<T extends TopViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is optional, so a layout lacking an id leaves that field null instead of
        // failing the bind.
        view = finder.findOptionalView(source, R.id.topbar_tv_title, null);
        target.topbarTvTitle = finder.castView(view, R.id.topbar_tv_title, "field 'topbarTvTitle'");
        view = finder.findOptionalView(source, R.id.topbar_tv_left, null);
        target.topbarTvLeft = finder.castView(view, R.id.topbar_tv_left, "field 'topbarTvLeft'");
        view = finder.findOptionalView(source, R.id.topbar_tv_right1, null);
        target.topbarTvRight1 = finder.castView(view, R.id.topbar_tv_right1, "field 'topbarTvRight1'");
        view = finder.findOptionalView(source, R.id.topbar_tv_right2, null);
        target.topbarTvRight2 = finder.castView(view, R.id.topbar_tv_right2, "field 'topbarTvRight2'");
    }

    @Override
    public void unbind(T target) {
        target.topbarTvTitle = null;
        target.topbarTvLeft = null;
        target.topbarTvRight1 = null;
        target.topbarTvRight2 = null;
    }
}
