/*
 * Holds one root view for ViewBinding. The private constructor keeps it and getRoot returns it
 * unchanged; no child views are looked up.
 */
package com.galrotro.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Msv2BarcodeUploadSuccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private Msv2BarcodeUploadSuccessBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
