/*
 * Binding for the Google Wallet bottom sheet: inflate() creates the layout without a parent and
 * binds its root ConstraintLayout together with the one required RecyclerView beneath it. There is
 * no separate bind(), so this binding is obtained only by inflating afresh.
 */
package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.eventtickets.view.R;

public final class SgeTicketsEventTicketsGoogleWalletBottomSheetViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public SgeTicketsEventTicketsGoogleWalletBottomSheetViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout.
   *
   * @param inflater the inflater to use to inflate the new instance
   */
  @NonNull
  public static SgeTicketsEventTicketsGoogleWalletBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent returns the layout's own root, whose layout_ attributes have no
    // parent to produce LayoutParams from.
    View root = inflater.inflate(R.layout.sge_tickets_event_tickets_google_wallet_bottom_sheet_view, null, false);
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws.
      return new SgeTicketsEventTicketsGoogleWalletBottomSheetViewBinding((ConstraintLayout) root, recyclerView);
    }
    // Reached only when recycler_view is missing; the message uses its resource name.
    String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
