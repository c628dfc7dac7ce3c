/*
 * Attaches the text field and image list of SchoolmatePublishDynamicActivity to its fields,
 * failing on a missing id through the required lookup, and clears both on unbind. Unlike the list
 * screen's binder, it has no parent binder to call.
 */
package com.weldano.hxyxt.schoolmate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.weldano.hxyxt.R;

public class SchoolmatePublishDynamicActivity$$ViewBinder<T extends SchoolmatePublishDynamicActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_publish_dynamic, "field 'mEtPublishContent'");
        // The cast targets the EditText field type.
        target.mEtPublishContent = finder.castView(view, R.id.et_publish_dynamic, "field 'mEtPublishContent'");
        view=finder.findRequiredView(source, R.id.rv_image_include, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_image_include, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.mEtPublishContent = null;
        target.mRecyclerView = null;
    }
}
