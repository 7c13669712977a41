package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding holding the handle view and the title text; getRoot returns the plain View root.
 */
public final class ViewHybridBottomSheetHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View handle;

  @NonNull
  public final GalroTroTextView title;

  public ViewHybridBottomSheetHeaderBinding(@NonNull View rootView, @NonNull View handle,
      @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.handle = handle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
