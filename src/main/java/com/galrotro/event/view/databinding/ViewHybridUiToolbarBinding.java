/*
 * Holds typed references to the hybrid toolbar's views: the back button and info containers, the
 * navigation bar and its container, a pill EpoxyRecyclerView, a status bar scrim, title and
 * subtitle text, and a divider. There is no bind or inflate helper, so a caller must find each
 * view and pass it to the constructor in the declared order.
 */
package com.galrotro.event.view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridUiToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout backButtonContainer;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final ConstraintLayout navigationBar;

  @NonNull
  public final FrameLayout navigationBarContainer;

  @NonNull
  public final EpoxyRecyclerView pillContainer;

  @NonNull
  public final View statusbarScrim;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  @NonNull
  public final View toolbarDivider;

  /**
   * Several parameters share a type (three FrameLayouts, two text views, three plain Views), so
   * swapped positions still compile but wire up the wrong view.
   */
  public ViewHybridUiToolbarBinding(@NonNull View rootView, @NonNull FrameLayout backButtonContainer,
      @NonNull FrameLayout infoContainer, @NonNull ConstraintLayout navigationBar,
      @NonNull FrameLayout navigationBarContainer, @NonNull EpoxyRecyclerView pillContainer,
      @NonNull View statusbarScrim, @NonNull GalroTroTextView subtitle,
      @NonNull GalroTroTextView title, @NonNull LinearLayout textContainer,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.backButtonContainer = backButtonContainer;
    this.infoContainer = infoContainer;
    this.navigationBar = navigationBar;
    this.navigationBarContainer = navigationBarContainer;
    this.pillContainer = pillContainer;
    this.statusbarScrim = statusbarScrim;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
