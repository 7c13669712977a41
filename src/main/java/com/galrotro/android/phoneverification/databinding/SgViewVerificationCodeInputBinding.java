/*
 * ViewBinding for the verification code input whose getRoot throws a NullPointerException and
 * never returns a view.
 */
package com.galrotro.android.phoneverification.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgViewVerificationCodeInputBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
