/*
 * Satisfies ViewBinding without storing any view, so getRoot always returns null.
 */
package com.galrotro.android.dayofevent.generic.content.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgGenericContentKeylineBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }

}
