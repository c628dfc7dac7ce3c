/*
 * Binds the answer page's widgets for ButterKnife by looking up five required views by id in the
 * source and casting each into the matching field of the target activity. bind must run before the
 * activity touches these fields, and unbind clears the same five fields afterwards.
 */
package com.weldano.hxyxt.examine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;
import com.weldano.hxyxt.utils.widget.AnticlockwiseChronometer;

public class ExamineTestAnswerActivity$$ViewBinder <T extends com.weldano.hxyxt.examine.ExamineTestAnswerActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // 设置时间
        view = finder.findRequiredView(source, R.id.chronometer_examine_time, "field 'mChronometerExamineTime'");
        // castView stores the found view into the field typed AnticlockwiseChronometer. The
        // description string names the field so that a missing view or a failed cast can be
        // reported against it.
        target.mChronometerExamineTime = finder.castView(view, R.id.chronometer_examine_time, "field 'mChronometerExamineTime'");
        // 设置viewpager
        view = finder.findRequiredView(source, R.id.vp_content_test, "field 'mVpContentTest'");
        target.mVpContentTest = finder.castView(view, R.id.vp_content_test, "field 'mVpContentTest'");

        // 设置控制按钮
        view = finder.findRequiredView(source, R.id.btn_examine_last, "field 'mBtnExamineLast'");
        target.mBtnExamineLast = finder.castView(view, R.id.btn_examine_last, "field 'mBtnExamineLast'");

        view = finder.findRequiredView(source, R.id.btn_examine_current_item, "field 'mBtnExamineCurrentItem'");
        target.mBtnExamineCurrentItem = finder.castView(view, R.id.btn_examine_current_item, "field 'mBtnExamineCurrentItem'");

        view = finder.findRequiredView(source, R.id.btn_examine_next, "field 'mBtnExamineNext'");
        target.mBtnExamineNext = finder.castView(view, R.id.btn_examine_next, "field 'mBtnExamineNext'");

    }

    @Override
    public void unbind(T target) {
        // Clears the same fields that bind filled so that the target no longer holds on to the
        // views.
        target.mChronometerExamineTime = null;
        target.mVpContentTest = null;
        target.mBtnExamineLast = null;
        target.mBtnExamineCurrentItem = null;
        target.mBtnExamineNext = null;
    }
}
