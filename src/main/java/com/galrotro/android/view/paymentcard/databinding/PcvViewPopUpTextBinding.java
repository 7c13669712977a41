/*
 * View binding for a layout whose root is a single TextView: the private constructor stores that
 * view, and getRoot returns it unchanged.
 */
package com.galrotro.android.view.paymentcard.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PcvViewPopUpTextBinding implements ViewBinding {
 @NonNull
 private final TextView rootView;

 private PcvViewPopUpTextBinding(@NonNull TextView rootView) {
  this.rootView = rootView;
 }

 @Override
 @NonNull
 public TextView getRoot() {
  return rootView;
 }
}
