package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.R;
import com.galrotro.eventtickets.view.legacy.ViewPdfCell;

/**
 * Gives callers the cell's button. The layout is merged into the cell, so the cell is the root.
 */
public final class SgeTicketsEventTicketsViewPdfBottomSheetCellBinding implements ViewBinding {
  @NonNull
  private final ViewPdfCell rootView;

  @NonNull
  public final GalroTroButton button;

  public SgeTicketsEventTicketsViewPdfBottomSheetCellBinding(@NonNull ViewPdfCell cell,
      @NonNull GalroTroButton button) {
    this.rootView = cell;
    this.button = button;
  }

  @Override
  @NonNull
  public ViewPdfCell getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout into the cell. A null parent throws a
   * {@link NullPointerException}.
   */
  @NonNull
  public static SgeTicketsEventTicketsViewPdfBottomSheetCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewPdfCell parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sge_tickets_event_tickets_view_pdf_bottom_sheet_cell, parent);
    int id;
    missingId: {
      id = R.id.button;
      GalroTroButton button = ViewBindings.findChildViewById(parent, id);
      if (button == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsViewPdfBottomSheetCellBinding(parent, button);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
