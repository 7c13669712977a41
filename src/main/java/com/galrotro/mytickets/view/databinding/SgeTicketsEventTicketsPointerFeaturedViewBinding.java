/*
 * Binds a featured event-tickets pointer view to its two children, a large-card background view
 * and a large-card text view. Both are set once in the constructor and read through public final
 * fields, while the root is reached only through getRoot.
 */
package com.galrotro.mytickets.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;

public final class SgeTicketsEventTicketsPointerFeaturedViewBinding implements ViewBinding {
  @NonNull
  private final MyTicketsBuzzfeedEventTicketsPointerFeaturedView rootView;

  @NonNull
  public final EventTicketsLargeCardBackgroundView largeCardBackgroundView;

  @NonNull
  public final EventTicketsLargeCardTextView largeCardTextView;

  /**
   * The argument order is root, background, text; swapping the last two does not compile because
   * their types differ.
   */
  public SgeTicketsEventTicketsPointerFeaturedViewBinding(
      @NonNull MyTicketsBuzzfeedEventTicketsPointerFeaturedView rootView,
      @NonNull EventTicketsLargeCardBackgroundView largeCardBackgroundView,
      @NonNull EventTicketsLargeCardTextView largeCardTextView) {
    this.rootView = rootView;
    this.largeCardBackgroundView = largeCardBackgroundView;
    this.largeCardTextView = largeCardTextView;
  }

  @Override
  @NonNull
  public MyTicketsBuzzfeedEventTicketsPointerFeaturedView getRoot() {
    return rootView;
  }
}
