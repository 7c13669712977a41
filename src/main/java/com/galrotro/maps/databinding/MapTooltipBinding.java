package com.galrotro.maps.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** A view binding class for the map tooltip layout. */
public final class MapTooltipBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
