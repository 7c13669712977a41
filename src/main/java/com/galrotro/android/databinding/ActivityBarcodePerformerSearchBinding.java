package com.galrotro.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.msv2.MultiStateViewV2;

/**
 * rootView and layoutRoot are both CoordinatorLayouts, and only layoutRoot is kept. It is the only
 * coordinator reachable from this binding.
 */
public final class ActivityBarcodePerformerSearchBinding {
  public final AppBarLayout appBarLayout;

  public final MultiStateViewV2 content;

  public final GalroTroEditText editSearch;

  public final CoordinatorLayout layoutRoot;

  public final SgComposeView nflTeams;

  public final View searchBackground;

  public final ImageView searchIcon;

  public final Toolbar toolbar;

  /**
   * rootView and layoutRoot have the same type, so passing them in swapped order still compiles.
   */
  public ActivityBarcodePerformerSearchBinding(CoordinatorLayout rootView, AppBarLayout
      appBarLayout, MultiStateViewV2 content, GalroTroEditText editSearch, CoordinatorLayout
      layoutRoot, SgComposeView nflTeams, View searchBackground, ImageView searchIcon, Toolbar
      toolbar) {
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.editSearch = editSearch;
    this.layoutRoot = layoutRoot;
    this.nflTeams = nflTeams;
    this.searchBackground = searchBackground;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }
}
