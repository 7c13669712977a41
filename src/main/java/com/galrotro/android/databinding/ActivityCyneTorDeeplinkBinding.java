/*
 * ViewBinding with no view fields; its getRoot always returns null.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityCyneTorDeeplinkBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
