/*
 * Holds typed references to the views of the edit-listing bottom sheet, so callers reach them
 * without repeated lookups. inflate builds the view tree from
 * R.layout.sg_ticket_sale_edit_listing_bottom_sheet, optionally adds it to a parent, and hands the
 * root to bind. bind casts the root to ConstraintLayout and looks up each child by id. The same
 * root object fills both rootView and galrotroBottomsheet, and every field is set once in the
 * constructor.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSaleEditListingBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GalroTroButton listTickets;

  @NonNull
  public final GalroTroButton otherPartners;

  @NonNull
  public final GalroTroContentLoadingProgressBar progressListing;

  /**
   * Points to the same ConstraintLayout as rootView, because bind passes root for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout galrotroBottomsheet;

  @NonNull
  public final GalroTroTextView subtitle;

  @NonNull
  public final GalroTroTextView title;

  public SgTicketSaleEditListingBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull GalroTroButton listTickets, @NonNull GalroTroButton otherPartners,
      @NonNull GalroTroContentLoadingProgressBar progressListing,
      @NonNull ConstraintLayout galrotroBottomsheet, @NonNull GalroTroTextView subtitle,
      @NonNull GalroTroTextView title) {
    this.rootView = rootView;
    this.listTickets = listTickets;
    this.otherPartners = otherPartners;
    this.progressListing = progressListing;
    this.galrotroBottomsheet = galrotroBottomsheet;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the top-level ConstraintLayout. galrotroBottomsheet is a separate field of the same
    // type.
    return rootView;
  }

  @NonNull
  public static SgTicketSaleEditListingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgTicketSaleEditListingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so parent only
    // supplies layout params; attaching happens separately through addView.
    View root = inflater.inflate(R.layout.sg_ticket_sale_edit_listing_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The sheet's root is itself the galrotro_bottomsheet layout.
   */
  @NonNull
  public static SgTicketSaleEditListingBottomSheetBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or this cast throws ClassCastException; findViewById
    // searches the root and its descendants, and a child whose id is absent yields null, which is
    // stored as is.
    ConstraintLayout root = (ConstraintLayout) rootView;
    return new SgTicketSaleEditListingBottomSheetBinding(root,
        (GalroTroButton) rootView.findViewById(R.id.list_tickets),
        (GalroTroButton) rootView.findViewById(R.id.other_partners),
        (GalroTroContentLoadingProgressBar) rootView.findViewById(R.id.progress_listing),
        root,
        (GalroTroTextView) rootView.findViewById(R.id.subtitle),
        (GalroTroTextView) rootView.findViewById(R.id.title));
  }
}
