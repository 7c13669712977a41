package com.galrotro.android.databinding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

public final class DebugDrawerPageBinding {
  public final ScrollView rootView;

  public final LinearLayout debugFeatures;

  /**
   * Keeps both the ScrollView root and the debugFeatures linear layout.
   */
  public DebugDrawerPageBinding(ScrollView rootView, LinearLayout debugFeatures) {
    this.rootView = rootView;
    this.debugFeatures = debugFeatures;
  }
}
