/*
 * Binds fragment_barcode_ingestion_validate_barcodes, a screen with a CoordinatorLayout root.
 * inflate inflates the layout detached, adds it to the parent when asked, and calls bind. bind
 * finds nine child views in order and throws a NullPointerException naming the first missing id,
 * so a binding returned by bind has every field set.
 */
package com.galrotro.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.msv2.MultiStateViewV2;

public final class FragmentBarcodeIngestionValidateBarcodesBinding implements ViewBinding {
  /**
   * Assigned from the seventh constructor argument. It is private, so it is read only through
   * getRoot.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final MultiStateViewV2 content;

  public final GalroTroTextView error;

  public final GalroTroTextView gameCount;

  public final GalroTroTextView next;

  public final ConstraintLayout nextContainer;

  /**
   * The only separator this layout binds, looked up by R.id.separator2.
   */
  public final View separator2;

  /**
   * SgComposeView found under R.id.tickets. This binding only stores the reference.
   */
  public final SgComposeView tickets;

  public final BrandToolbar toolbar;

  /**
   * Here rootView is not the first parameter but comes after nextContainer, and getRoot
   * returns it. error, gameCount and next are adjacent GalroTroTextViews that compile in any order.
   */
  public FragmentBarcodeIngestionValidateBarcodesBinding(AppBarLayout appBarLayout,
      MultiStateViewV2 content, GalroTroTextView error, GalroTroTextView gameCount,
      GalroTroTextView next, ConstraintLayout nextContainer, CoordinatorLayout rootView, View
      separator2, SgComposeView tickets, BrandToolbar toolbar) {
    this.rootView = rootView;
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

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeIngestionValidateBarcodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, which is what bind expects. Attaching happens below.
    View root = inflater.inflate(R.layout.fragment_barcode_ingestion_validate_barcodes, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeIngestionValidateBarcodesBinding bind(@NonNull View rootView) {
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

      // error, game_count and next are three GalroTroTextViews found by distinct ids, so a missing
      // one is reported by its own name.
      id = R.id.error;
      GalroTroTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.game_count;
      GalroTroTextView gameCount = ViewBindings.findChildViewById(rootView, id);
      if (gameCount == null) {
        break missingId;
      }

      id = R.id.next;
      GalroTroTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_container;
      ConstraintLayout nextContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContainer == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.tickets;
      SgComposeView tickets = ViewBindings.findChildViewById(rootView, id);
      if (tickets == null) {
        break missingId;
      }

      // This is the last lookup. For example, with every other view present but no toolbar, the
      // break leaves id at R.id.toolbar.
      id = R.id.toolbar;
      BrandToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast and passed seventh to match the constructor. A root that is not a
      // CoordinatorLayout throws ClassCastException here, after all lookups have passed.
      return new FragmentBarcodeIngestionValidateBarcodesBinding(appBarLayout, content, error, gameCount, next, nextContainer, (CoordinatorLayout) rootView, separator2, tickets, toolbar);
    }
    // getResourceName expands the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
