package com.galrotro.eventtickets.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.R;

/**
 * The root here is the parent the layout was inflated into, not a view created by this layout.
 */
public final class SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final GalroTroButton button;

  public SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding(@NonNull ViewGroup rootView,
      @NonNull GalroTroButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout into the parent view.
   *
   * A null parent throws a {@link NullPointerException}.
   *
   * @param inflater the inflater to use to inflate the new instance
   * @param parent the parent view to attach to
   */
  @NonNull
  public static SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding binding = null;
    if (parent != null) {
      // The two-argument inflate attaches the inflated views to parent. That is why the button is
      // then looked up among parent's children.
      inflater.inflate(R.layout.sge_tickets_event_tickets_google_wallet_bottom_sheet_cell, parent);
    }
    else {
      throw new NullPointerException("parent");
    }
    int id;
    // Leaving this block early keeps binding null. id still holds the view that was not found, so
    // the error below can name it.
    missingId: {
      id = R.id.button;
      GalroTroButton button = ViewBindings.findChildViewById(parent, id);
      if (button == null) {
        break missingId;
      }

      // The binding's root is the caller's parent. Its getRoot() therefore returns a view this
      // binding does not own.
      binding = new SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding(parent, button);
    }
    if (binding == null) {
      String resourceName = parent.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return binding;
  }
}
