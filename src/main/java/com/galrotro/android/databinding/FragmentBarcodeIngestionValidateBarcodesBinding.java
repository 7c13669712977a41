package com.galrotro.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.msv2.MultiStateViewV2;

public final class FragmentBarcodeIngestionValidateBarcodesBinding {
  public final AppBarLayout appBarLayout;

  public final MultiStateViewV2 content;

  public final GalroTroTextView error;

  public final GalroTroTextView gameCount;

  public final GalroTroTextView next;

  public final ConstraintLayout nextContainer;

  public final View separator2;

  public final SgComposeView tickets;

  public final BrandToolbar toolbar;

  /**
   * Here rootView is not the first parameter but comes after nextContainer, and it is not
   * retained. error, gameCount and next are adjacent GalroTroTextViews that compile in any order.
   */
  public FragmentBarcodeIngestionValidateBarcodesBinding(AppBarLayout appBarLayout,
      MultiStateViewV2 content, GalroTroTextView error, GalroTroTextView gameCount,
      GalroTroTextView next, ConstraintLayout nextContainer, CoordinatorLayout rootView, View
      separator2, SgComposeView tickets, BrandToolbar toolbar) {
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.error = error;
    this.gameCount = gameCount;
    this.next = next;
    this.nextContainer = nextContainer;
    this.separator2 = separator2;
    this.tickets = tickets;
    this.toolbar = toolbar;
  }
}
