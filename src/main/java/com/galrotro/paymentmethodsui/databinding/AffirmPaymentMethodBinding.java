/*
 * View binding for the Affirm payment row. The row's layout is merged straight into an
 * AffirmPaymentOptionView, so that view itself becomes the binding's root. inflate adds the
 * layout's children to the given parent and then binds against that same parent. bind looks up the
 * promo line and the radio button by id and keeps them as public fields.
 */
package com.galrotro.paymentmethodsui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.galrotro.android.R;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.paymentmethodsui.AffirmPaymentOptionView;

public final class AffirmPaymentMethodBinding implements ViewBinding {

  @NonNull
  private final AffirmPaymentOptionView rootView;

  @NonNull
  public final GalroTroTextView promoLine;

  @NonNull
  public final MaterialRadioButton radioSelection;

  /**
   * textTitle is accepted but not kept in any field.
   */
  public AffirmPaymentMethodBinding(@NonNull AffirmPaymentOptionView rootView,
      @NonNull GalroTroTextView textTitle, @NonNull GalroTroTextView promoLine,
      @NonNull MaterialRadioButton radioSelection) {
    this.rootView = rootView;
    this.promoLine = promoLine;
    this.radioSelection = radioSelection;
  }

  @Override
  @NonNull
  public AffirmPaymentOptionView getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge, so it is always inflated into the given parent row.
   */
  @NonNull
  public static AffirmPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.affirm_payment_method, parent);
    // The parent is now the root. bind casts it to AffirmPaymentOptionView, so the parent passed
    // to inflate must be of that type, or a ClassCastException is thrown.
    return bind(parent);
  }

  @NonNull
  public static AffirmPaymentMethodBinding bind(@NonNull View rootView) {
    // Each id must be present under rootView, because findViewById returns null for an id it
    // cannot find.
    return new AffirmPaymentMethodBinding(
        (AffirmPaymentOptionView) rootView,
        rootView.findViewById(R.id.textTitle),
        rootView.findViewById(R.id.promoLine),
        rootView.findViewById(R.id.radioSelection));
  }
}
