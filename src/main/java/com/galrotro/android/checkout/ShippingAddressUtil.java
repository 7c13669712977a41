/*
 * Static helper that picks which saved shipping address to preselect.
 */
package com.galrotro.android.checkout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galrotro.api.model.checkout.ShippingAddress;

import java.util.List;

public final class ShippingAddressUtil {

  @Nullable
  public static ShippingAddress getDefaultAddress(@NonNull List<ShippingAddress> savedAddresses) {
    for (ShippingAddress addr : savedAddresses) {
      // The null check avoids unboxing a null Boolean. When no address is flagged, the method
      // falls back to the first entry and returns null only for an empty list.
      if (addr.isDefault != null && addr.isDefault) {
        return addr;
      }
    }
    return !savedAddresses.isEmpty() ? savedAddresses.get(0) : null;
  }

  private ShippingAddressUtil() {
    throw new AssertionError("No Instances.");
  }

}
