/*
 * Holds the payout section's views: an ErrorTextLayout root, a ConstraintLayout for the payout
 * method, and that method's image and text, all set once in the constructor.
 */
package com.galrotro.android.dayofevent.ticketsale.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ErrorTextLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTicketSalePayoutBinding implements ViewBinding {
  @NonNull
  public final ErrorTextLayout rootView;

  @NonNull
  public final ImageView imagePayoutMethod;

  @NonNull
  public final ConstraintLayout layoutPayoutMethod;

  /**
   * Same type as rootView, ErrorTextLayout, but a separate field; the constructor stores whatever
   * two references it gets, which may be the same view or two different ones.
   */
  @NonNull
  public final ErrorTextLayout payout;

  @NonNull
  public final GalroTroTextView textPayoutMethod;

  public SgTicketSalePayoutBinding(@NonNull ErrorTextLayout rootView,
      @NonNull ImageView imagePayoutMethod, @NonNull ConstraintLayout layoutPayoutMethod,
      @NonNull ErrorTextLayout payout, @NonNull GalroTroTextView textPayoutMethod) {
    this.rootView = rootView;
    this.imagePayoutMethod = imagePayoutMethod;
    this.layoutPayoutMethod = layoutPayoutMethod;
    this.payout = payout;
    this.textPayoutMethod = textPayoutMethod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
