/*
 * Binds the hybrid toolbar views after the layout has been inflated into a caller's parent: back
 * and info images, a category recycler list, title and subtitle texts, their grouping layouts and
 * a navigation bar inside a container. inflate rejects a null parent, attaches the views to it and
 * binds against the parent, so the parent becomes the root. bind checks nine ids in order and
 * throws a NullPointerException naming the first one missing; otherwise it builds the binding.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewHybridUiToolbarBinding implements ViewBinding {
  /**
   * The view bind received; on the inflate path this is the parent container, not a view from the
   * toolbar layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as EpoxyRecyclerView, so a plain RecyclerView carrying this id would fail the cast
   * during lookup.
   */
  @NonNull
  public final EpoxyRecyclerView categoryContainer;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ConstraintLayout navigationBar;

  /**
   * navigationBarContainer, a FrameLayout, and navigationBar, a ConstraintLayout, have separate
   * ids and each is required on its own.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHybridUiToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the toolbar views to parent; bind(parent) then searches them there, so an earlier
    // child of parent with the same id would be matched first.
    inflater.inflate(R.layout.view_hybrid_ui_toolbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHybridUiToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked from back_button through title_group; the first null result ends the
      // search and is the one reported.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.category_container;
      EpoxyRecyclerView categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.container;
      // The horizontal listings item layout uses this same container id for a ConstraintLayout;
      // here the view must be a LinearLayout, or this assignment throws ClassCastException.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.navigation_bar;
      ConstraintLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.navigation_bar_container;
      FrameLayout navigationBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      GalroTroTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      GalroTroTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_group;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // rootView is passed without a cast, so the binding's root keeps whatever type the caller
      // supplied; the argument order matches the constructor's parameters.
      return new ViewHybridUiToolbarBinding(rootView, backButton, categoryContainer, container, info, navigationBar, navigationBarContainer, subtitle, title, titleGroup);
    }
    // For example, with every view up to navigation_bar_container found but subtitle missing, id
    // holds subtitle's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
