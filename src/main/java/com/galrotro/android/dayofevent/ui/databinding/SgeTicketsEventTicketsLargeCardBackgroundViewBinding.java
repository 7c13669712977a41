package com.galrotro.android.dayofevent.ui.databinding;

import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;

/**
 * View binding for the large-card background layout; only the background child view is exposed.
 */
public final class SgeTicketsEventTicketsLargeCardBackgroundViewBinding implements ViewBinding {
  /**
   * Assigned once in the constructor and final, so it always points at the view passed in at
   * creation.
   */
  public final EventTicketsImageBackgroundView viewBackground;

  public SgeTicketsEventTicketsLargeCardBackgroundViewBinding(EventTicketsLargeCardBackgroundView rootView,
      EventTicketsImageBackgroundView viewBackground) {
    this.viewBackground = viewBackground;
  }
}
