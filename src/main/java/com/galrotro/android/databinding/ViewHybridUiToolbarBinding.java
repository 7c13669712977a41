package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Toolbar with a back button, a title group and an Epoxy row of categories inside a navigation bar
 * container.
 */
public final class ViewHybridUiToolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EpoxyRecyclerView categoryContainer;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ConstraintLayout navigationBar;

  @NonNull
  public final FrameLayout navigationBarContainer;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  @NonNull
  public final LinearLayout titleGroup;

  /**
   * The LinearLayout named container is accepted but not stored, while titleGroup, also a
   * LinearLayout, is stored. subtitle and title are adjacent GalroTroTextViews. Order mistakes
   * among these compile silently.
   */
  public ViewHybridUiToolbarBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull EpoxyRecyclerView categoryContainer, @NonNull LinearLayout container,
      @NonNull ImageView info, @NonNull ConstraintLayout navigationBar,
      @NonNull FrameLayout navigationBarContainer, @NonNull GalroTroTextView subtitle,
      @NonNull GalroTroTextView title, @NonNull LinearLayout titleGroup) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.categoryContainer = categoryContainer;
    this.info = info;
    this.navigationBar = navigationBar;
    this.navigationBarContainer = navigationBarContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.titleGroup = titleGroup;
  }

  /**
   * The root is a plain View, not navigationBarContainer.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
