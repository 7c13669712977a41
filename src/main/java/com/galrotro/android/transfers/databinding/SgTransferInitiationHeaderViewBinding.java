/*
 * Implements ViewBinding, whose getRoot() contract is to return the layout's root View.
 */
package com.galrotro.android.transfers.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgTransferInitiationHeaderViewBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
