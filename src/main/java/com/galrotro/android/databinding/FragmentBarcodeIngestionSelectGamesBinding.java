/*
 * Binds fragment_barcode_ingestion_select_games, a screen with a CoordinatorLayout root. inflate
 * inflates the layout detached, adds the view to the parent when asked, and calls bind. bind finds
 * nine child views in a fixed order and throws a NullPointerException naming the first absent id,
 * so a binding returned by bind has every field set.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.R;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.msv2.MultiStateViewV2;

public final class FragmentBarcodeIngestionSelectGamesBinding implements ViewBinding {
  /**
   * Private, so it is reached only through getRoot, which returns it as a CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final GalroTroButton addGames;

  public final FrameLayout addGamesContainer;

  public final AppBarLayout appBarLayout;

  /**
   * MultiStateViewV2 found under R.id.content. This binding stores it and calls nothing on it.
   */
  public final MultiStateViewV2 content;

  public final SgComposeView games;

  public final SgComposeView selectAllCheck;

  /**
   * ConstraintLayout found under its own id, separate from the selectAllCheck view.
   */
  public final ConstraintLayout selectAllContainer;

  public final View separator;

  public final BrandToolbar toolbar;

  /**
   * The root coordinator is returned by getRoot. games and selectAllCheck are adjacent
   * SgComposeViews, so swapping them compiles silently. addGames is the button, and
   * addGamesContainer is the frame around it.
   */
  public FragmentBarcodeIngestionSelectGamesBinding(CoordinatorLayout rootView,
      GalroTroButton addGames, FrameLayout addGamesContainer, AppBarLayout appBarLayout,
      MultiStateViewV2 content, SgComposeView games, SgComposeView selectAllCheck,
      ConstraintLayout selectAllContainer, View separator, BrandToolbar toolbar) {
    this.rootView = rootView;
    this.addGames = addGames;
    this.addGamesContainer = addGamesContainer;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.games = games;
    this.selectAllCheck = selectAllCheck;
    this.selectAllContainer = selectAllContainer;
    this.separator = separator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeIngestionSelectGamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeIngestionSelectGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root for bind rather
    // than the parent. Attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_barcode_ingestion_select_games, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeIngestionSelectGamesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each search, so on a break it names the view that was not found. For
      // example, a layout without add_games_container leaves id at R.id.add_games_container after
      // add_games has already been found.
      id = R.id.add_games;
      GalroTroButton addGames = ViewBindings.findChildViewById(rootView, id);
      if (addGames == null) {
        break missingId;
      }

      id = R.id.add_games_container;
      FrameLayout addGamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (addGamesContainer == null) {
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

      // games and select_all_check are looked up separately by id even though both are
      // SgComposeViews, so a missing one is reported by its own name.
      id = R.id.games;
      SgComposeView games = ViewBindings.findChildViewById(rootView, id);
      if (games == null) {
        break missingId;
      }

      id = R.id.select_all_check;
      SgComposeView selectAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheck == null) {
        break missingId;
      }

      id = R.id.select_all_container;
      ConstraintLayout selectAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAllContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. The cast throws ClassCastException for a
      // root that is not a CoordinatorLayout.
      return new FragmentBarcodeIngestionSelectGamesBinding((CoordinatorLayout) rootView, addGames, addGamesContainer, appBarLayout, content, games, selectAllCheck, selectAllContainer, separator, toolbar);
    }
    // Runs only after a break. The message is the fixed prefix followed by the full resource name
    // of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
