/*
 * Inflates the Google Pay passes bottom sheet cell layout straight into a required parent and
 * binds its single button.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.eventtickets.view.R;

public final class SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding implements ViewBinding {
  public final View rootView;

  public final GalroTroButton button;

  public SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding(View rootView,
      GalroTroButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding inflate(
      LayoutInflater inflater, ViewGroup parent) {
    // Checked up front because parent both receives the layout and serves as the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so the button is searched for under
    // parent and parent itself becomes rootView.
    inflater.inflate(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_cell, parent);
    GalroTroButton button = ViewBindings.findChildViewById(parent, R.id.button);
    if (button == null) {
      // Thrown after inflation, so the layout stays attached to parent even when binding fails.
      String missingId = parent.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding(parent, button);
  }
}
