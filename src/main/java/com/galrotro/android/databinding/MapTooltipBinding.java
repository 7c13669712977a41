package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * The tooltip is a single text view, so the root is the only view this binding exposes.
 */
public final class MapTooltipBinding implements ViewBinding {
  @NonNull
  public final GalroTroTextView rootView;

  public MapTooltipBinding(@NonNull GalroTroTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
