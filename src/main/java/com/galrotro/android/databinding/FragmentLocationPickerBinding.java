/*
 * Holds typed references to the location picker's views, so callers reach the header, app bar,
 * state container, list and search bar without their own lookups. inflate builds the view tree and
 * passes its root to bind, which finds each required child by id and then constructs the holder. A
 * caller that already has the views can use the constructor and skip both steps. bind stops at the
 * first absent id and throws a NullPointerException naming it, so a layout change that drops or
 * renames one of these ids fails on the first bind.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.msv2.MultiStateViewV2;

public final class FragmentLocationPickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SgComposeView actionHeader;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MultiStateViewV2 content;

  /**
   * When the holder is built by bind, this is the same object as the root that getRoot returns,
   * because bind casts the one root view for both.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerLocation;

  @NonNull
  public final SgComposeView searchBar;

  public FragmentLocationPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SgComposeView actionHeader, @NonNull AppBarLayout appBarLayout,
      @NonNull MultiStateViewV2 content, @NonNull CoordinatorLayout layoutRoot,
      @NonNull RecyclerView recyclerLocation, @NonNull SgComposeView searchBar) {
    this.rootView = rootView;
    this.actionHeader = actionHeader;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.layoutRoot = layoutRoot;
    this.recyclerLocation = recyclerLocation;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view; attachment is then done by hand below. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_location_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationPickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this block leaves id at the
    // first view that was not found, in the order written here; views after it are never looked
    // up.
    missingId: {
      id = R.id.action_header;
      // findChildViewById returns a generic view type that is assigned to the declared type, so a
      // view that has this id but a different class throws ClassCastException here instead of
      // returning null.
      SgComposeView actionHeader = ViewBindings.findChildViewById(rootView, id);
      if (actionHeader == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      MultiStateViewV2 content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a coordinator throws
      // ClassCastException before the list and search bar are checked.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.recycler_location;
      RecyclerView recyclerLocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocation == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SgComposeView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new FragmentLocationPickerBinding((CoordinatorLayout) rootView, actionHeader, appBarLayout, content, layoutRoot, recyclerLocation, searchBar);
    }
    // getResourceName returns the full package:type/entry name, so the message names the exact
    // layout id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
