package com.galrotro.android.payoutmethods.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the payout method info view. Per the ViewBinding contract, getRoot returns the
 * layout's outermost view.
 */
public final class SgPayoutMethodInfoViewBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
