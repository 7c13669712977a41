package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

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
}
