package com.galrotro.android.databinding;

import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.event.promotions.EventPromotionView;
import com.galrotro.android.ui.view.brand.SlantHeaderView;

/**
 * Unlike most bindings here, the root is kept, and it is a FrameLayout. The CoordinatorLayout is
 * held separately as layoutCoordinator, not as the root.
 */
public final class ActivityGaEventBinding {
  public final FrameLayout rootView;

  public final AppBarLayout appBarLayout;

  public final SgComposeView composeView;

  public final EventPromotionView eventPromotionView;

  public final CoordinatorLayout layoutCoordinator;

  public final SlantHeaderView slantHeader;

  /**
   * composeView is the only SgComposeView parameter, so it cannot be swapped unnoticed with a
   * neighbour.
   */
  public ActivityGaEventBinding(FrameLayout rootView, AppBarLayout appBarLayout,
      SgComposeView composeView, EventPromotionView eventPromotionView, CoordinatorLayout
      layoutCoordinator, SlantHeaderView slantHeader) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.composeView = composeView;
    this.eventPromotionView = eventPromotionView;
    this.layoutCoordinator = layoutCoordinator;
    this.slantHeader = slantHeader;
  }
}
