package com.galrotro.android.databinding;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrotro.android.ui.widgets.GalroTroButton;

public final class FragmentConnectedServicesBinding {
  public final ScrollView rootView;

  public final FrameLayout buttonContainer;

  /**
   * A nested binding, not a view; its own connectedServicesList field holds the list.
   */
  public final ConnectedServicesListBinding connectedServicesList;

  public final ConstraintLayout content;

  public final GalroTroButton done;

  public final GalroTroButton skip;

  /**
   * done and skip share a type and are adjacent, so swapping them compiles.
   */
  public FragmentConnectedServicesBinding(ScrollView rootView, FrameLayout buttonContainer,
      ConnectedServicesListBinding connectedServicesList, ConstraintLayout content,
      GalroTroButton done, GalroTroButton skip) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.connectedServicesList = connectedServicesList;
    this.content = content;
    this.done = done;
    this.skip = skip;
  }
}
