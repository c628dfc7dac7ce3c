/*
 * Looks up each view of a course row by id in the source view and stores it on a CourseViewHolder,
 * one set of fields per course slot with suffix 1 and 2. unbind nulls the same thirteen fields.
 * There is no superclass binder, so only the holder's own fields are bound.
 */
package com.weldano.hxyxt.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class HomeFragment$CourseViewHolder$$ViewBinder<T extends com.weldano.hxyxt.main.HomeFragment.CourseViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted text is only the field description used in error messages. A missing id or a view
   * of the wrong type makes the bind throw, so the layout handed to the holder must contain every
   * id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_course_root, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.tv_course_root, "field 'linearLayout'");
    // First course slot: container, name, image, and the praise, comment and study counters, in
    // that order.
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
    // The second slot mirrors the first with the suffix 2 ids.
    view = finder.findRequiredView(source, R.id.rl_course2, "field 'rlCourse2'");
    target.rlCourse2 = finder.castView(view, R.id.rl_course2, "field 'rlCourse2'");
    view = finder.findRequiredView(source, R.id.tv_course_name2, "field 'tvCourseName2'");
    target.tvCourseName2 = finder.castView(view, R.id.tv_course_name2, "field 'tvCourseName2'");
    view = finder.findRequiredView(source, R.id.iv_course_img2, "field 'ivCourseImg2'");
    target.ivCourseImg2 = finder.castView(view, R.id.iv_course_img2, "field 'ivCourseImg2'");
    view = finder.findRequiredView(source, R.id.tv_praise_include2, "field 'tvPraiseInclude2'");
    target.tvPraiseInclude2 = finder.castView(view, R.id.tv_praise_include2, "field 'tvPraiseInclude2'");
    view = finder.findRequiredView(source, R.id.tv_comment_include2, "field 'tvCommentInclude2'");
    target.tvCommentInclude2 = finder.castView(view, R.id.tv_comment_include2, "field 'tvCommentInclude2'");
    view = finder.findRequiredView(source, R.id.tv_study_include2, "field 'tvStudyInclude2'");
    target.tvStudyInclude2 = finder.castView(view, R.id.tv_study_include2, "field 'tvStudyInclude2'");
  }

  /**
   * Unbinding sets every field bound above back to null, so a holder kept after its view is
   * discarded no longer pins that view tree.
   */
  @Override public void unbind(T target) {
    target.linearLayout = null;
    target.rlCourse1 = null;
    target.tvCourseName1 = null;
    target.ivCourseImg1 = null;
    target.tvPraiseInclude1 = null;
    target.tvCommentInclude1 = null;
    target.tvStudyInclude1 = null;
    target.rlCourse2 = null;
    target.tvCourseName2 = null;
    target.ivCourseImg2 = null;
    target.tvPraiseInclude2 = null;
    target.tvCommentInclude2 = null;
    target.tvStudyInclude2 = null;
  }
}
