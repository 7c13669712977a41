/*
 * Implements ViewBinding, whose getRoot() contract is to return the bound layout's root View.
 */
package com.galrotro.android.transfers.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgTransferSendFlowFragmentBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
