/*
 * Implements ViewBinding for the weather attribution layout; getRoot is its only member.
 */
package com.galrotro.android.dayofevent.widgets.weather.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgWidgetsWeatherAttributionBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
