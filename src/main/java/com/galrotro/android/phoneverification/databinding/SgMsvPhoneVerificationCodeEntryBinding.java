/*
 * ViewBinding for the phone verification code entry screen; getRoot is its top-level view hook.
 */
package com.galrotro.android.phoneverification.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgMsvPhoneVerificationCodeEntryBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
