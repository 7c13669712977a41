/*
 * Implements the ViewBinding contract for the generic list view, with no view fields.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgGenericListViewBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
