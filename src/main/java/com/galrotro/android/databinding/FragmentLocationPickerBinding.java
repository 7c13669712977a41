package com.galrotro.android.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.msv2.MultiStateViewV2;

/**
 * All references are final and set once in the constructor.
 */
public final class FragmentLocationPickerBinding {
  @NonNull
  public final SgComposeView actionHeader;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MultiStateViewV2 content;

  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final RecyclerView recyclerLocation;

  @NonNull
  public final SgComposeView searchBar;

  /**
   * actionHeader and searchBar are both SgComposeView, so swapping those arguments still compiles.
   * Call sites must match this parameter order.
   */
  public FragmentLocationPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SgComposeView actionHeader, @NonNull AppBarLayout appBarLayout,
      @NonNull MultiStateViewV2 content, @NonNull CoordinatorLayout layoutRoot,
      @NonNull RecyclerView recyclerLocation, @NonNull SgComposeView searchBar) {
    this.actionHeader = actionHeader;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.layoutRoot = layoutRoot;
    this.recyclerLocation = recyclerLocation;
    this.searchBar = searchBar;
  }
}
