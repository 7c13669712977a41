/*
 * Binds activity_ga_event, whose root is a FrameLayout holding a separate CoordinatorLayout child.
 * inflate inflates the layout without attaching it, adds the view to the parent when asked, and
 * calls bind. bind finds five children in order and throws a NullPointerException naming the first
 * absent id. rootView is public here, so it can be read directly as well as through getRoot.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.event.promotions.EventPromotionView;
import com.galrotro.android.ui.view.brand.SlantHeaderView;

public final class ActivityGaEventBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final AppBarLayout appBarLayout;

  public final SgComposeView composeView;

  public final EventPromotionView eventPromotionView;

  /**
   * Typed CoordinatorLayout while the root is a FrameLayout, so this is a different view from
   * rootView.
   */
  public final CoordinatorLayout layoutCoordinator;

  public final SlantHeaderView slantHeader;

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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGaEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Equal to inflate(inflater, null, false), so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGaEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ga_event, parent, false);
    // A null parent with attachToParent true throws a NullPointerException from addView before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGaEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The lookup order matters only for which id is reported: when several views are missing,
      // the first one in this sequence is named.
      id = R.id.compose_view;
      SgComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.event_promotion_view;
      EventPromotionView eventPromotionView = ViewBindings.findChildViewById(rootView, id);
      if (eventPromotionView == null) {
        break missingId;
      }

      id = R.id.layout_coordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.slant_header;
      SlantHeaderView slantHeader = ViewBindings.findChildViewById(rootView, id);
      if (slantHeader == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the inflated root has another type.
      return new ActivityGaEventBinding((FrameLayout) rootView, appBarLayout, composeView, eventPromotionView, layoutCoordinator, slantHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
