package com.galrotro.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.msv2.MultiStateViewV2;

public final class FragmentBarcodeIngestionSelectGamesBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final GalroTroButton addGames;

  public final FrameLayout addGamesContainer;

  public final AppBarLayout appBarLayout;

  public final MultiStateViewV2 content;

  public final SgComposeView games;

  public final SgComposeView selectAllCheck;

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
}
