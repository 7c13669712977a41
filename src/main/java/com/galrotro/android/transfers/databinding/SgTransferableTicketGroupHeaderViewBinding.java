/*
 * Implements ViewBinding, whose getRoot() contract is to return the root View of its layout.
 */
package com.galrotro.android.transfers.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgTransferableTicketGroupHeaderViewBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
