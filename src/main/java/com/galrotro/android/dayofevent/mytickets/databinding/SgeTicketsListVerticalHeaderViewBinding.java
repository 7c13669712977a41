package com.galrotro.android.dayofevent.mytickets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binding for a vertical list header that holds a single final text view under its root.
 */
public final class SgeTicketsListVerticalHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroTextView textHeader;

  public SgeTicketsListVerticalHeaderViewBinding(@NonNull View rootView,
      @NonNull GalroTroTextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
