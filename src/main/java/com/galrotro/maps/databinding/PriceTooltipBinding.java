/*
 * Holds typed references to the price tooltip layout, a LinearLayout root with one price TextView,
 * so callers can set the price text without looking it up again each time.
 */
package com.galrotro.maps.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.maps.R;

public final class PriceTooltipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textPrice;

  public PriceTooltipBinding(@NonNull LinearLayout rootView, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceTooltipBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout and must contain text_price; otherwise the cast throws
    // ClassCastException, or findViewById returns null and textPrice ends up null.
    TextView textPrice = rootView.findViewById(R.id.text_price);
    return new PriceTooltipBinding((LinearLayout) rootView, textPrice);
  }

}
