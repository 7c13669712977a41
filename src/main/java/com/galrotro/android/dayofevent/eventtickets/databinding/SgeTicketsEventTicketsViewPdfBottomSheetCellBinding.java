/*
 * Binds the PDF bottom-sheet cell layout's GalroTroButton to a field. Only bind is offered, so the
 * caller inflates the cell itself and passes its root. bind searches under that root for
 * R.id.button and either returns the holder or throws a NullPointerException naming the id.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

public final class SgeTicketsEventTicketsViewPdfBottomSheetCellBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final GalroTroButton button;

  public SgeTicketsEventTicketsViewPdfBottomSheetCellBinding(@NonNull View rootView,
      @NonNull GalroTroButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SgeTicketsEventTicketsViewPdfBottomSheetCellBinding bind(@NonNull View rootView) {
    int id;
    // A break can only come from the button lookup, so id is R.id.button when the error is built.
    missingId: {
      id = R.id.button;
      GalroTroButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new SgeTicketsEventTicketsViewPdfBottomSheetCellBinding(rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
