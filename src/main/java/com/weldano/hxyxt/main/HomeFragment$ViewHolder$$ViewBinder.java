/*
 * Binds the home page header views onto HomeFragment.ViewHolder: the banner, the row of eight
 * shortcut buttons, the announcement strip, and the new and hot course sections in both vertical
 * and horizontal forms. Every lookup is required, so the header layout must contain all twenty-one
 * ids. unbind nulls each field again.
 */
package com.weldano.hxyxt.main;

import android.view.View;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class HomeFragment$ViewHolder$$ViewBinder<T extends com.weldano.hxyxt.main.HomeFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view passed to the holder's constructor; the Finder resolves every id against
   * it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The banner is cast to ConvenientBanner; HomeFragment later calls its setPages and turning
    // methods through this field.
    view = finder.findRequiredView(source, R.id.home_bl_banner, "field 'homeBlBanner'");
    target.homeBlBanner = finder.castView(view, R.id.home_bl_banner, "field 'homeBlBanner'");
    // Eight shortcut buttons follow. HomeFragment dispatches their clicks by these same ids in
    // onWidgetClick, so an id changed here must change there too.
    view = finder.findRequiredView(source, R.id.home_bt_mall, "field 'homeBtMall'");
    target.homeBtMall = finder.castView(view, R.id.home_bt_mall, "field 'homeBtMall'");
    view = finder.findRequiredView(source, R.id.home_bt_jibing, "field 'homeBtJibing'");
    target.homeBtJibing = finder.castView(view, R.id.home_bt_jibing, "field 'homeBtJibing'");
    view = finder.findRequiredView(source, R.id.home_bt_gsp, "field 'homeBtGsp'");
    target.homeBtGsp = finder.castView(view, R.id.home_bt_gsp, "field 'homeBtGsp'");
    view = finder.findRequiredView(source, R.id.home_bt_cuxiao, "field 'homeBtCuxiao'");
    target.homeBtCuxiao = finder.castView(view, R.id.home_bt_cuxiao, "field 'homeBtCuxiao'");
    view = finder.findRequiredView(source, R.id.home_bt_zhuanti, "field 'homeBtZhuanti'");
    target.homeBtZhuanti = finder.castView(view, R.id.home_bt_zhuanti, "field 'homeBtZhuanti'");
    // Field and id names differ here and in the next binding. The id is what the layout must
    // provide; the quoted field name only appears in error messages.
    view = finder.findRequiredView(source, R.id.home_bt_peixun, "field 'homeBtTraining'");
    target.homeBtTraining = finder.castView(view, R.id.home_bt_peixun, "field 'homeBtTraining'");
    view = finder.findRequiredView(source, R.id.home_bt_gangwei, "field 'homeBtGangWei'");
    target.homeBtGangWei = finder.castView(view, R.id.home_bt_gangwei, "field 'homeBtGangWei'");
    view = finder.findRequiredView(source, R.id.home_bt_text, "field 'homeBtText'");
    target.homeBtText = finder.castView(view, R.id.home_bt_text, "field 'homeBtText'");
    // Announcement strip: two image markers, the rotating AutoTextView whose current index picks
    // the announcement to open, and the "more" text.
    view = finder.findRequiredView(source, R.id.home_iv_newinfo, "field 'homeIvNewinfo'");
    target.homeIvNewinfo = finder.castView(view, R.id.home_iv_newinfo, "field 'homeIvNewinfo'");
    view = finder.findRequiredView(source, R.id.home_iv_rednew, "field 'homeIvRednew'");
    target.homeIvRednew = finder.castView(view, R.id.home_iv_rednew, "field 'homeIvRednew'");
    view = finder.findRequiredView(source, R.id.home_atv_info, "field 'homeAtvInfo'");
    target.homeAtvInfo = finder.castView(view, R.id.home_atv_info, "field 'homeAtvInfo'");
    view = finder.findRequiredView(source, R.id.home_iv_more, "field 'homeIvMore'");
    target.homeIvMore = finder.castView(view, R.id.home_iv_more, "field 'homeIvMore'");
    // New and hot course sections, each with its "more" text and its vertical container.
    view = finder.findRequiredView(source, R.id.home_tv_new_more, "field 'homeTvNewMore'");
    target.homeTvNewMore = finder.castView(view, R.id.home_tv_new_more, "field 'homeTvNewMore'");
    view = finder.findRequiredView(source, R.id.home_ll_new_course, "field 'homeLlNewCourse'");
    target.homeLlNewCourse = finder.castView(view, R.id.home_ll_new_course, "field 'homeLlNewCourse'");
    view = finder.findRequiredView(source, R.id.home_tv_hot_more, "field 'homeTvHotMore'");
    target.homeTvHotMore = finder.castView(view, R.id.home_tv_hot_more, "field 'homeTvHotMore'");
    view = finder.findRequiredView(source, R.id.home_ll_hot_course, "field 'homeLlHotCourse'");
    target.homeLlHotCourse = finder.castView(view, R.id.home_ll_hot_course, "field 'homeLlHotCourse'");
    // Horizontal variants are bound in pairs: each HorizontalScrollView wraps the LinearLayout
    // that course cards are added to.
    view = finder.findRequiredView(source, R.id.home_hs_new_course_v2, "field 'homeHsNewCourseV2'");
    target.homeHsNewCourseV2 = finder.castView(view, R.id.home_hs_new_course_v2, "field 'homeHsNewCourseV2'");
    view = finder.findRequiredView(source, R.id.home_ll_new_course_v2, "field 'homeLlNewCourseV2'");
    target.homeLlNewCourseV2 = finder.castView(view, R.id.home_ll_new_course_v2, "field 'homeLlNewCourseV2'");
    view = finder.findRequiredView(source, R.id.home_hs_hot_course_v2, "field 'homeHsHotCourseV2'");
    target.homeHsHotCourseV2 = finder.castView(view, R.id.home_hs_hot_course_v2, "field 'homeHsHotCourseV2'");
    view = finder.findRequiredView(source, R.id.home_ll_hot_course_v2, "field 'homeLlHotCourseV2'");
    target.homeLlHotCourseV2 = finder.castView(view, R.id.home_ll_hot_course_v2, "field 'homeLlHotCourseV2'");
  }

  /**
   * Unbinding nulls every header field set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.homeBlBanner = null;
    target.homeBtMall = null;
    target.homeBtJibing = null;
    target.homeBtGsp = null;
    target.homeBtCuxiao = null;
    target.homeBtZhuanti = null;
    target.homeBtTraining = null;
    target.homeBtGangWei = null;
    target.homeBtText = null;
    target.homeIvNewinfo = null;
    target.homeIvRednew = null;
    target.homeAtvInfo = null;
    target.homeIvMore = null;
    target.homeTvNewMore = null;
    target.homeLlNewCourse = null;
    target.homeTvHotMore = null;
    target.homeLlHotCourse = null;
    target.homeHsNewCourseV2 = null;
    target.homeLlNewCourseV2 = null;
    target.homeHsHotCourseV2 = null;
    target.homeLlHotCourseV2 = null;
  }
}
