/*
 * Holds direct references to the performer screen's views, rooted at a CoordinatorLayout, so
 * fragment code reads them as fields instead of looking each one up. The constructor is the only
 * way to get an instance and just stores each argument; this class has no inflate or bind method,
 * so whatever builds it must locate every view itself. getRoot returns the CoordinatorLayout,
 * which is the view a host attaches or returns as the screen's content.
 */
package com.galrotro.performer.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.performer.view.PerformerNameView;
import com.galrotro.performer.view.PerformerToolbar;

public final class FragmentPerformerBinding implements ViewBinding {
  /**
   * Returned by getRoot, so this is the view a host attaches or hands back as the screen.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final GalroTroButton errorTryAgainButton;

  @NonNull
  public final LinearLayoutCompat errorView;

  @NonNull
  public final GalroTroTextView noEventsDescription;

  @NonNull
  public final GalroTroTextView noEventsTitle;

  @NonNull
  public final LinearLayoutCompat noEventsView;

  @NonNull
  public final AppBarLayout performerAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout performerCollapsingToolbarLayout;

  @NonNull
  public final ImageView performerImage;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View performerImageAlignmentPlaceholder;

  @NonNull
  public final PerformerNameView performerNameView;

  @NonNull
  public final PerformerToolbar performerToolbar;

  @NonNull
  public final NestedScrollView totalStateErrorOrNoEvents;

  /**
   * A GalroTroButton held separately from the toolbar's FloatingActionButton track field in
   * ViewPerformerToolbarBinding; the two are different objects and neither is derived from the
   * other here.
   */
  @NonNull
  public final GalroTroButton trackButton;

  /**
   * Arguments map to fields by position. The two GalroTroButtons, two LinearLayoutCompats and two
   * title/description GalroTroTextViews compile even if swapped, so keep the order matched to the
   * parameter names.
   */
  public FragmentPerformerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull GalroTroButton errorTryAgainButton,
      @NonNull LinearLayoutCompat errorView, @NonNull GalroTroTextView noEventsDescription,
      @NonNull GalroTroTextView noEventsTitle, @NonNull LinearLayoutCompat noEventsView,
      @NonNull AppBarLayout performerAppBarLayout,
      @NonNull CollapsingToolbarLayout performerCollapsingToolbarLayout,
      @NonNull ImageView performerImage, @NonNull View performerImageAlignmentPlaceholder,
      @NonNull PerformerNameView performerNameView, @NonNull PerformerToolbar performerToolbar,
      @NonNull NestedScrollView totalStateErrorOrNoEvents, @NonNull GalroTroButton trackButton) {
    // Each argument is stored as is; @NonNull only records the expectation and is not checked at
    // runtime, so a null argument becomes a null field.
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.errorTryAgainButton = errorTryAgainButton;
    this.errorView = errorView;
    this.noEventsDescription = noEventsDescription;
    this.noEventsTitle = noEventsTitle;
    this.noEventsView = noEventsView;
    this.performerAppBarLayout = performerAppBarLayout;
    this.performerCollapsingToolbarLayout = performerCollapsingToolbarLayout;
    this.performerImage = performerImage;
    this.performerImageAlignmentPlaceholder = performerImageAlignmentPlaceholder;
    this.performerNameView = performerNameView;
    this.performerToolbar = performerToolbar;
    this.totalStateErrorOrNoEvents = totalStateErrorOrNoEvents;
    this.trackButton = trackButton;
  }

  /**
   * Returns the stored CoordinatorLayout, typed as View to satisfy ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
