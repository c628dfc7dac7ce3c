/*
 * Binds the three reply-bar views of StudyCourseFeedbackActivity to its fields after the base
 * class's bindings, and clears them again on unbind. Each view is looked up as required by its
 * resource id, then cast to the field's type.
 */
package com.weldano.hxyxt.study;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.base.app.BaseActivityWithTopList$$ViewBinder;

public class StudyCourseFeedbackActivity$$ViewBinder<T extends com.weldano.hxyxt.study.StudyCourseFeedbackActivity> extends BaseActivityWithTopList$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the list and top-bar views are bound before the reply bar.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fd_rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.fd_rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.fd_et_content_reply, "field 'mEtContentReply'");
    target.mEtContentReply = finder.castView(view, R.id.fd_et_content_reply, "field 'mEtContentReply'");
    view = finder.findRequiredView(source, R.id.fd_tv_publish_reply, "field 'mTvPublishReply'");
    target.mTvPublishReply = finder.castView(view, R.id.fd_tv_publish_reply, "field 'mTvPublishReply'");
  }

  @Override public void unbind(T target) {
    // The base fields are released first, and then the three fields bound here are set to null so
    // the destroyed views are no longer held.
    super.unbind(target);

    target.rlContent = null;
    target.mEtContentReply = null;
    target.mTvPublishReply = null;
  }
}
