/*
 * Keeps the performer info header's root view and four child views (colour border, logo, logo
 * container and title) in final fields, all set once by the constructor. Nothing in the class
 * looks views up, so callers must pass views already found under the same root.
 */
package com.galrotro.performer.view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * This is the view binding for the performer info header: the team colour border, the official
 * logo in its container, and the performer title.
 */
public final class ViewPerformerInfoHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View performerOfficialColorBorder;

  @NonNull
  public final ImageView performerOfficialLogo;

  @NonNull
  public final FrameLayout performerOfficialLogoContainer;

  @NonNull
  public final GalroTroTextView performerTitle;

  public ViewPerformerInfoHeaderBinding(@NonNull View rootView,
      @NonNull View performerOfficialColorBorder, @NonNull ImageView performerOfficialLogo,
      @NonNull FrameLayout performerOfficialLogoContainer, @NonNull GalroTroTextView performerTitle) {
    this.rootView = rootView;
    this.performerOfficialColorBorder = performerOfficialColorBorder;
    this.performerOfficialLogo = performerOfficialLogo;
    this.performerOfficialLogoContainer = performerOfficialLogoContainer;
    this.performerTitle = performerTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Meets the ViewBinding contract by returning the root exactly as passed to the constructor,
    // never a new view.
    return rootView;
  }
}
