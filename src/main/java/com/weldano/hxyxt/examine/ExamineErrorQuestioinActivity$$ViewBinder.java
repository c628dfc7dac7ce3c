/*
 * Connects an ExamineErrorQuestioinActivity instance to its layout views. bind looks up five views
 * by resource id through the ButterKnife Finder, casts each one and assigns it to the matching
 * field on the target. unbind sets the same five fields back to null. The string passed with each
 * lookup names the field that the view fills.
 */
package com.weldano.hxyxt.examine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class ExamineErrorQuestioinActivity$$ViewBinder<T extends com.weldano.hxyxt.examine.ExamineErrorQuestioinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView is the required variant, so a layout that lacks one of these ids makes
    // binding fail instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.vp_content_test, "field 'mVpContentTest'");
    target.mVpContentTest = finder.castView(view, R.id.vp_content_test, "field 'mVpContentTest'");
    view = finder.findRequiredView(source, R.id.btn_examine_last, "field 'mBtnExamineLast'");
    target.mBtnExamineLast = finder.castView(view, R.id.btn_examine_last, "field 'mBtnExamineLast'");
    view = finder.findRequiredView(source, R.id.btn_examine_current_item, "field 'mBtnExamineCurrentItem'");
    target.mBtnExamineCurrentItem = finder.castView(view, R.id.btn_examine_current_item, "field 'mBtnExamineCurrentItem'");
    view = finder.findRequiredView(source, R.id.btn_examine_next, "field 'mBtnExamineNext'");
    target.mBtnExamineNext = finder.castView(view, R.id.btn_examine_next, "field 'mBtnExamineNext'");
    view = finder.findRequiredView(source, R.id.textview_examine_total, "field 'mTextViewTotal'");
    target.mTextViewTotal = finder.castView(view, R.id.textview_examine_total, "field 'mTextViewTotal'");
  }

  @Override
  public void unbind(T target) {
    target.mVpContentTest = null;
    target.mBtnExamineLast = null;
    target.mBtnExamineCurrentItem = null;
    target.mBtnExamineNext = null;
    target.mTextViewTotal = null;
  }
}
