/*
 * Attaches the reply bar of SchoolmateListActivity to its fields on top of what the base list
 * binder sets up, and clears those fields again on unbind.
 */
package com.weldano.hxyxt.schoolmate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class SchoolmateListActivity$$ViewBinder<T extends SchoolmateListActivity> extends BaseRelativeListActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binder runs first, so the base list views are bound before the reply views.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the given field description when the layout lacks the id, so
        // all four reply views must exist in the layout.
        view = finder.findRequiredView(source, R.id.ll_reply, "field 'mLlReply'");
        target.mLlReply = finder.castView(view, R.id.ll_reply, "field 'mLlReply'");
        view=finder.findRequiredView(source, R.id.et_content_reply, "field 'mEtContentReply'");
        target.mEtContentReply = finder.castView(view, R.id.et_content_reply, "field 'mEtContentReply'");
        view=finder.findRequiredView(source, R.id.tv_publish_reply, "field 'mTvPublishReply'");
        target.mTvPublishReply = finder.castView(view, R.id.tv_publish_reply, "field 'mTvPublishReply'");
        // The divider is kept as a plain View, so no cast step is needed.
        target.mVLineReply = finder.findRequiredView(source, R.id.v_line_reply, "field 'mVLineReply'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields drops the activity's references to its views.
        target.mLlReply = null;
        target.mEtContentReply = null;
        target.mTvPublishReply = null;
        target.mVLineReply = null;
    }
}
