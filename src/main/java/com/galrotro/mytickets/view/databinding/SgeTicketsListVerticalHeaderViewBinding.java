/*
 * Binds a vertical-list header view to its single text view. The root stays private behind
 * getRoot, and textHeader is set once by the constructor and read directly.
 */
package com.galrotro.mytickets.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedListVerticalHeaderView;

public final class SgeTicketsListVerticalHeaderViewBinding implements ViewBinding {
  @NonNull
  private final MyTicketsBuzzfeedListVerticalHeaderView rootView;

  @NonNull
  public final GalroTroTextView textHeader;

  /**
   * Both references are kept exactly as passed; no null check runs despite the annotations.
   */
  public SgeTicketsListVerticalHeaderViewBinding(
      @NonNull MyTicketsBuzzfeedListVerticalHeaderView rootView,
      @NonNull GalroTroTextView textHeader) {
    this.rootView = rootView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public MyTicketsBuzzfeedListVerticalHeaderView getRoot() {
    return rootView;
  }
}
