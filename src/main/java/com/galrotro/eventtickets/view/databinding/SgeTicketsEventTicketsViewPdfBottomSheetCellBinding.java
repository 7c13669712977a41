package com.galrotro.eventtickets.view.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.eventtickets.view.legacy.ViewPdfCell;

/**
 * Gives callers only the cell's button. It has no getRoot, so the cell must be reached some other
 * way.
 */
public final class SgeTicketsEventTicketsViewPdfBottomSheetCellBinding implements ViewBinding {
  @NonNull
  public final GalroTroButton button;

  // The cell itself is accepted but not kept by this binding.
  public SgeTicketsEventTicketsViewPdfBottomSheetCellBinding(@NonNull ViewPdfCell cell,
      @NonNull GalroTroButton button) {
    this.button = button;
  }
}
