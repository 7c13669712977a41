/*
 * Binds the views of a performer-search screen whose root is a CoordinatorLayout. bind looks up
 * seven child ids in order and throws a NullPointerException naming the first one it cannot find.
 * layoutRoot is not looked up: it is the root view itself, so it and getRoot refer to the same
 * object. The class offers only bind, so the caller inflates the layout.
 */
package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.msv2.MultiStateViewV2;

public final class ActivityBarcodePerformerSearchBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final MultiStateViewV2 content;

  public final GalroTroEditText editSearch;

  /**
   * Same object as rootView, exposed publicly under its own name.
   */
  public final CoordinatorLayout layoutRoot;

  public final SgComposeView nflTeams;

  public final View searchBackground;

  public final ImageView searchIcon;

  public final Toolbar toolbar;

  public ActivityBarcodePerformerSearchBinding(CoordinatorLayout rootView, AppBarLayout
      appBarLayout, MultiStateViewV2 content, GalroTroEditText editSearch, CoordinatorLayout
      layoutRoot, SgComposeView nflTeams, View searchBackground, ImageView searchIcon, Toolbar
      toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.editSearch = editSearch;
    this.layoutRoot = layoutRoot;
    this.nflTeams = nflTeams;
    this.searchBackground = searchBackground;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodePerformerSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.edit_search;
      GalroTroEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      // The root is cast here, before nfl_teams is looked up. A root of the wrong type therefore
      // throws ClassCastException instead of any missing-id error for the later views.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      id = R.id.nfl_teams;
      SgComposeView nflTeams = ViewBindings.findChildViewById(rootView, id);
      if (nflTeams == null) {
        break missingId;
      }

      id = R.id.search_background;
      View searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast a second time for the first argument, and both casts yield the same
      // CoordinatorLayout.
      return new ActivityBarcodePerformerSearchBinding((CoordinatorLayout) rootView, appBarLayout, content, editSearch, layoutRoot, nflTeams, searchBackground, searchIcon, toolbar);
    }
    // id holds whichever lookup failed. For example, a layout without search_icon produces the
    // resource name of R.id.search_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
