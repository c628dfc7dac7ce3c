/*
 * Fills the eight option labels of the search-type popup held by the activity's ViewHolder, taking
 * each from the inflated popup view passed as source. As with the activity binder, every id is
 * required, so the popup layout must contain all eight, and the string given to each lookup is the
 * field name reported if a view is missing or of the wrong type.
 */
package com.weldano.hxyxt.main;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class SearchAllActivity$ViewHolder$$ViewBinder<T extends SearchAllActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_popup_course, "field 'tvPopupCourse'");
    target.tvPopupCourse = finder.castView(view, R.id.tv_popup_course, "field 'tvPopupCourse'");
    view = finder.findRequiredView(source, R.id.tv_popup_question, "field 'tvPopupQuestion'");
    target.tvPopupQuestion = finder.castView(view, R.id.tv_popup_question, "field 'tvPopupQuestion'");
    view = finder.findRequiredView(source, R.id.tv_popup_person, "field 'tvPopupPerson'");
    target.tvPopupPerson = finder.castView(view, R.id.tv_popup_person, "field 'tvPopupPerson'");
    view = finder.findRequiredView(source, R.id.tv_popup_train, "field 'tvPopupTrain'");
    target.tvPopupTrain = finder.castView(view, R.id.tv_popup_train, "field 'tvPopupTrain'");
    view = finder.findRequiredView(source, R.id.tv_popup_note, "field 'tvPopupNote'");
    target.tvPopupNote = finder.castView(view, R.id.tv_popup_note, "field 'tvPopupNote'");
    // From here the field names do not follow the id pattern of the lines above: the illness,
    // commodity and information ids fill tvIllness, tvCommodity and tvInformation, the names
    // ViewHolder's constructor reads.
    view = finder.findRequiredView(source, R.id.tv_popup_illness, "field 'tvIllness'");
    target.tvIllness = finder.castView(view, R.id.tv_popup_illness, "field 'tvIllness'");
    view = finder.findRequiredView(source, R.id.tv_popup_commodity, "field 'tvCommodity'");
    target.tvCommodity = finder.castView(view, R.id.tv_popup_commodity, "field 'tvCommodity'");
    view = finder.findRequiredView(source, R.id.tv_popup_information, "field 'tvInformation'");
    target.tvInformation = finder.castView(view, R.id.tv_popup_information, "field 'tvInformation'");
  }

  /**
   * Clears the eight fields set in bind.
   */
  @Override
  public void unbind(T target) {
    target.tvPopupCourse = null;
    target.tvPopupQuestion = null;
    target.tvPopupPerson = null;
    target.tvPopupTrain = null;
    target.tvPopupNote = null;
    target.tvIllness = null;
    target.tvCommodity = null;
    target.tvInformation = null;
  }
}
