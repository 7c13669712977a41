/*
 * Implements the ViewBinding contract for a generic list row item and declares no view fields.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgGenericListRowItemViewBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
