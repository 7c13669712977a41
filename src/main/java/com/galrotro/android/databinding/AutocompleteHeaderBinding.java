package com.galrotro.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding for the autocomplete header, holding the root view and its title text.
 */
public final class AutocompleteHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView textTitle;

  /**
   * Both views are stored as given and must not be null.
   */
  public AutocompleteHeaderBinding(@NonNull View rootView, @NonNull GalroTroTextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
