/*
 * ViewBinding whose getRoot never returns a view; throw null raises a NullPointerException.
 */
package com.galrotro.android.payoutmethods.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgDialogWhereDoIFindBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
