/*
 * Stores the rectangle ticket layout's root view for getRoot(). Because the constructor is
 * private, only code inside this class can build an instance.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * This binding exposes no views besides its root.
 */
public final class SgeTicketsEventTicketsRectangleTicketViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SgeTicketsEventTicketsRectangleTicketViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
