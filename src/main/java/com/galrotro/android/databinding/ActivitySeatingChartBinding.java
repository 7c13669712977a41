package com.galrotro.android.databinding;

import android.widget.FrameLayout;

import com.galrotro.android.compose.view.core.SgComposeView;

public final class ActivitySeatingChartBinding {
  /** The component that displays the event map. */
  public final SgComposeView map;

  /**
   * rootView is accepted but not kept, so only map stays reachable.
   */
  public ActivitySeatingChartBinding(FrameLayout rootView, SgComposeView map) {
    this.map = map;
  }

}
