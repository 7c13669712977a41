/*
 * A ViewBinding with no view fields whose getRoot returns null, so it supplies no root view.
 */
package com.galrotro.android.dayofevent.generic.content.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgGenericContentKeylineBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
