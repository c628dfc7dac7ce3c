/*
 * Binds the views of one course card in the horizontal course rows onto a CourseViewHolderV2, and
 * nulls the same nine fields on unbind. It binds one course slot plus a right-hand view and a
 * rating bar.
 */
package com.weldano.hxyxt.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class HomeFragment$CourseViewHolderV2$$ViewBinder<T extends com.weldano.hxyxt.main.HomeFragment.CourseViewHolderV2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws if the id is missing from the card layout, naming the quoted
    // field in the message.
    view = finder.findRequiredView(source, R.id.tv_course_root, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.tv_course_root, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.rl_course1, "field 'rlCourse1'");
    target.rlCourse1 = finder.castView(view, R.id.rl_course1, "field 'rlCourse1'");
    view = finder.findRequiredView(source, R.id.tv_course_name1, "field 'tvCourseName1'");
    target.tvCourseName1 = finder.castView(view, R.id.tv_course_name1, "field 'tvCourseName1'");
    view = finder.findRequiredView(source, R.id.iv_course_img1, "field 'ivCourseImg1'");
    target.ivCourseImg1 = finder.castView(view, R.id.iv_course_img1, "field 'ivCourseImg1'");
    view = finder.findRequiredView(source, R.id.tv_praise_include1, "field 'tvPraiseInclude1'");
    target.tvPraiseInclude1 = finder.castView(view, R.id.tv_praise_include1, "field 'tvPraiseInclude1'");
    view = finder.findRequiredView(source, R.id.tv_comment_include1, "field 'tvCommentInclude1'");
    target.tvCommentInclude1 = finder.castView(view, R.id.tv_comment_include1, "field 'tvCommentInclude1'");
    view = finder.findRequiredView(source, R.id.tv_study_include1, "field 'tvStudyInclude1'");
    target.tvStudyInclude1 = finder.castView(view, R.id.tv_study_include1, "field 'tvStudyInclude1'");
    // viewRight is declared as a plain View, so the found view is stored directly with no castView
    // type check.
    view = finder.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.viewRight = view;
    // Field and id names differ here: the view with id ratingBar must be a MyRatingBar, or
    // castView throws.
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'myRatingBar'");
    target.myRatingBar = finder.castView(view, R.id.ratingBar, "field 'myRatingBar'");
  }

  /**
   * Clears all nine fields, so a holder that outlives its card keeps no view references.
   */
  @Override public void unbind(T target) {
    target.linearLayout = null;
    target.rlCourse1 = null;
    target.tvCourseName1 = null;
    target.ivCourseImg1 = null;
    target.tvPraiseInclude1 = null;
    target.tvCommentInclude1 = null;
    target.tvStudyInclude1 = null;
    target.viewRight = null;
    target.myRatingBar = null;
  }
}
