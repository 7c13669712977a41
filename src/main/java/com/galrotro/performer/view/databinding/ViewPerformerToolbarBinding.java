/*
 * Holds the toolbar's title text view and its three FloatingActionButtons for back navigation,
 * share and track. It has no bind or inflate method, so an instance only comes from the
 * constructor with views the caller already found.
 */
package com.galrotro.performer.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewPerformerToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FloatingActionButton performerToolbarBackNavigationButton;

  @NonNull
  public final FloatingActionButton performerToolbarShareButton;

  @NonNull
  public final GalroTroTextView performerToolbarTitle;

  @NonNull
  public final FloatingActionButton performerToolbarTrackButton;

  /**
   * Three parameters share the FloatingActionButton type, so swapping back, share and track
   * arguments still compiles but stores each button in the wrong field.
   */
  public ViewPerformerToolbarBinding(@NonNull View rootView,
      @NonNull FloatingActionButton performerToolbarBackNavigationButton,
      @NonNull FloatingActionButton performerToolbarShareButton,
      @NonNull GalroTroTextView performerToolbarTitle,
      @NonNull FloatingActionButton performerToolbarTrackButton) {
    this.rootView = rootView;
    this.performerToolbarBackNavigationButton = performerToolbarBackNavigationButton;
    this.performerToolbarShareButton = performerToolbarShareButton;
    this.performerToolbarTitle = performerToolbarTitle;
    this.performerToolbarTrackButton = performerToolbarTrackButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
