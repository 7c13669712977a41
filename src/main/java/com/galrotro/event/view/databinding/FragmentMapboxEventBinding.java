/*
 * Holds direct references to the views of a map-and-event screen, under a coordinator root: a
 * bottom sheet container, a multi-state content view, a compose view, and an error layout with its
 * retry-style button.
 */
package com.galrotro.event.view.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.meetme.android.multistateview.MultiStateView;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.event.ui.hybrid.ComposeEventBottomSheetContainer;
import com.galrotro.android.ui.widgets.GalroTroButton;

public final class FragmentMapboxEventBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final ComposeEventBottomSheetContainer bottomSheetController;

  public final MultiStateView content;

  public final SgComposeView eventScreen;

  /**
   * A second CoordinatorLayout, separate from rootView; getRoot() returns rootView, not this one.
   */
  public final CoordinatorLayout layoutCoordinator;

  public final ConstraintLayout listingsAndMapError;

  public final GalroTroButton listingsAndMapFailedButton;

  /**
   * Stores the references as given, with no null checks, so callers must pass views already
   * located in the hierarchy.
   */
  public FragmentMapboxEventBinding(CoordinatorLayout rootView,
      ComposeEventBottomSheetContainer bottomSheetController,
      MultiStateView content, SgComposeView eventScreen,
      CoordinatorLayout layoutCoordinator, ConstraintLayout listingsAndMapError,
      GalroTroButton listingsAndMapFailedButton) {
    this.rootView = rootView;
    this.bottomSheetController = bottomSheetController;
    this.content = content;
    this.eventScreen = eventScreen;
    this.layoutCoordinator = layoutCoordinator;
    this.listingsAndMapError = listingsAndMapError;
    this.listingsAndMapFailedButton = listingsAndMapFailedButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
