/*
 * Implements the AndroidX ViewBinding interface for the order status carousel view, with getRoot
 * as its single member.
 */
package com.galrotro.android.dayofevent.rally.orderstatus.databinding;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public final class SgRallyOrderStatusCarouselViewBinding implements ViewBinding {

  @Override public ViewGroup getRoot() {
    return null;
  }
}
