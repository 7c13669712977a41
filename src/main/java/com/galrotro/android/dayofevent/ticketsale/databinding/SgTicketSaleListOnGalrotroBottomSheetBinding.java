/*
 * Binds the list-on-GalroTro bottom sheet. inflate builds
 * R.layout.sg_ticket_sale_list_on_galrotro_bottom_sheet and passes its root to bind, which finds
 * the negative and then the positive button by id. The lookups sit inside a labelled block: the
 * first missing child breaks out, and the id held at that moment names it in the thrown
 * NullPointerException. The CoordinatorLayout root fills both rootView and
 * listOnGalrotroBottomSheet.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.dayofevent.ticketsale.R;

import com.galrotro.android.ui.view.ProgressButton;
import com.galrotro.android.ui.widgets.GalroTroButton;

/**
 * Views of the list-on-GalroTro bottom sheet. buttonPositive is a ProgressButton, while
 * buttonNegative is a plain GalroTroButton.
 */
public final class SgTicketSaleListOnGalrotroBottomSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final GalroTroButton buttonNegative;

  @NonNull
  public final ProgressButton buttonPositive;

  @NonNull
  public final CoordinatorLayout listOnGalrotroBottomSheet;

  public SgTicketSaleListOnGalrotroBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull GalroTroButton buttonNegative, @NonNull ProgressButton buttonPositive,
      @NonNull CoordinatorLayout listOnGalrotroBottomSheet) {
    this.rootView = rootView;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.listOnGalrotroBottomSheet = listOnGalrotroBottomSheet;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the CoordinatorLayout root, not listOnGalrotroBottomSheet, which is held as its own
    // field.
    return rootView;
  }

  @NonNull
  public static SgTicketSaleListOnGalrotroBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it afterwards only on request,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_ticket_sale_list_on_galrotro_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgTicketSaleListOnGalrotroBottomSheetBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // not found; for example, if button_positive is absent, the message names button_positive.
    int id;
    missingId: {
      id = R.id.button_negative;
      GalroTroButton buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_positive;
      ProgressButton buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      // The root view carries the list_on_galrotro_bottom_sheet id, so it fills both fields.
      CoordinatorLayout listOnGalrotroBottomSheet = (CoordinatorLayout) rootView;

      // The cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new SgTicketSaleListOnGalrotroBottomSheetBinding((CoordinatorLayout) rootView,
          buttonNegative, buttonPositive, listOnGalrotroBottomSheet);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
