/*
 * ViewBinding with no fields or stored views; getRoot always returns null.
 */
package com.galrotro.android.dayofevent.transfer.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgTransferTicketInfoViewBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
