package com.galrotro.legacy.checkout.view;

import android.content.Context;

import com.galrotro.api.model.checkout.PurchaseDelivery;

public final class DeliveryMethodNameEvaluator {
  /**
   * Returns the display name for a delivery, or null when delivery is null.
   */
  public static String evaluate(Context context, PurchaseDelivery delivery) {
    if (delivery == null) {
      return null;
    }

    // Electronic deliveries get a localized name instead of the one from the API.
    if ("electronic".equals(delivery.getType())) {
      return context.getString(2131952165);
    }

    // Reached for every other type and for a null type, since equals is called on the literal.
    return delivery.getName();
  }
}
