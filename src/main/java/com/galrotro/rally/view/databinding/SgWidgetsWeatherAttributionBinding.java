/*
 * Implements ViewBinding, but getRoot returns null and so gives callers no root View.
 */
package com.galrotro.rally.view.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgWidgetsWeatherAttributionBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
