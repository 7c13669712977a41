/*
 * Implements the ViewBinding contract with getRoot as its only member.
 */
package com.galrotro.android.dayofevent.widgets.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgeWidgetsGenericViewBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
