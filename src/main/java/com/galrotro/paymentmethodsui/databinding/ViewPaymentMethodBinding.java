/*
 * Generated view binding for a payment method row: bind casts the given root to
 * PaymentMethodItemView and looks up its seven child views by id, and the constructor stores them
 * in final fields so callers reach each child without repeated lookups.
 */
package com.galrotro.paymentmethodsui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.paymentmethodsui.PaymentMethodItemView;

public final class ViewPaymentMethodBinding implements ViewBinding {
  /**
   * Typed as PaymentMethodItemView so getRoot can return the row type rather than a plain View.
   */
  private final PaymentMethodItemView rootView;

  public final ImageView imageDefault;

  public final ImageView imageIcon;

  public final ImageView imageMore;

  public final GalroTroProgressBar progress;

  public final MaterialRadioButton radioSelection;

  public final GalroTroTextView textLastFour;

  public final GalroTroTextView textNameAndExpiry;

  /**
   * Stores the references as given and looks nothing up itself, so callers normally go through
   * bind.
   */
  public ViewPaymentMethodBinding(PaymentMethodItemView rootView,
      ImageView imageDefault, ImageView imageIcon, ImageView imageMore,
      GalroTroProgressBar progress, MaterialRadioButton radioSelection,
      GalroTroTextView textLastFour, GalroTroTextView textNameAndExpiry) {
    this.rootView = rootView;
    this.imageDefault = imageDefault;
    this.imageIcon = imageIcon;
    this.imageMore = imageMore;
    this.progress = progress;
    this.radioSelection = radioSelection;
    this.textLastFour = textLastFour;
    this.textNameAndExpiry = textNameAndExpiry;
  }

  @Override
  public PaymentMethodItemView getRoot() {
    return rootView;
  }

  /**
   * The row view is the root: its layout is a merge inflated into it, so the children are looked
   * up under it by id.
   */
  public static ViewPaymentMethodBinding bind(View rootView) {
    // The cast throws ClassCastException if the root is another view type; findViewById returns
    // null for an id absent under the root, and that null is stored as is.
    return new ViewPaymentMethodBinding(
        (PaymentMethodItemView) rootView,
        rootView.findViewById(R.id.imageDefault),
        rootView.findViewById(R.id.imageIcon),
        rootView.findViewById(R.id.imageMore),
        rootView.findViewById(R.id.progress),
        rootView.findViewById(R.id.radioSelection),
        rootView.findViewById(R.id.textLastFour),
        rootView.findViewById(R.id.textNameAndExpiry));
  }
}
