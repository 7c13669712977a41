/*
 * Binds the NFL listing success bottom sheet. inflate builds its layout with no parent and passes
 * the root to bind, which looks up dismiss_button and then tv_title. The constructor is private,
 * so bind is the only way to create an instance. Any absent child stops bind with a
 * NullPointerException naming that id.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

/**
 * Binding for sg_ticket_sale_nfl_listing_success_bottom_sheet: the title text and the dismiss
 * button under one LinearLayout root.
 */
public final class SgTicketSaleNflListingSuccessBottomSheetBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, which returns it typed as LinearLayout
   * rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView tvTitle;

  private SgTicketSaleNflListingSuccessBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull Button dismissButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgTicketSaleNflListingSuccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no layout params from a container;
    // callers must attach it themselves.
    return bind(inflater.inflate(R.layout.sg_ticket_sale_nfl_listing_success_bottom_sheet, null, false));
  }

  @NonNull
  public static SgTicketSaleNflListingSuccessBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dismiss_button;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new SgTicketSaleNflListingSuccessBottomSheetBinding((LinearLayout) rootView, dismissButton, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
