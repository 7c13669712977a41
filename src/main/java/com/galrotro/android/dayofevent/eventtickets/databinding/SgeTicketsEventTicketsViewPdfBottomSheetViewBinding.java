/*
 * A ViewBinding with no fields whose getRoot returns null rather than a view.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgeTicketsEventTicketsViewPdfBottomSheetViewBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
