/*
 * Contract for a popup that inflates its own content view and exposes it.
 */
package com.weldano.hxyxt.widget;

import android.view.LayoutInflater;
import android.view.View;

public interface PopupPage {

    public View setContentView(LayoutInflater inflater);

    public View getView();

}
