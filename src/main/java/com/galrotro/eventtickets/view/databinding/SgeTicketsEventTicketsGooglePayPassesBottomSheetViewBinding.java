/*
 * Inflates the Google Pay passes bottom sheet layout without a parent and binds its RecyclerView.
 * The layout's root must be a ConstraintLayout.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.eventtickets.view.R;

public final class SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding(
      ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding inflate(
      LayoutInflater inflater) {
    // With a null root the layout is inflated detached, and the root's own layout_ attributes
    // produce no LayoutParams, so the returned root must be attached and sized elsewhere.
    View rootView = inflater.inflate(R.layout.sge_tickets_event_tickets_google_pay_passes_bottom_sheet_view, null, false);
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new SgeTicketsEventTicketsGooglePayPassesBottomSheetViewBinding((ConstraintLayout) rootView, recyclerView);
  }
}
