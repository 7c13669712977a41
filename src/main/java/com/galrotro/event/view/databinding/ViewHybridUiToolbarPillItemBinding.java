package com.galrotro.event.view.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Pill item made of icon and stroke ImageViews plus a text label. icon comes before stroke in the
 * constructor, and swapping them would still compile.
 */
public final class ViewHybridUiToolbarPillItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView stroke;

  @NonNull
  public final GalroTroTextView text;

  public ViewHybridUiToolbarPillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView stroke, @NonNull GalroTroTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.stroke = stroke;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
