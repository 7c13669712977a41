/*
 * Reports a smart pricing attempt with the number of listings involved; validate() rejects a
 * missing count, and buildEventProperties() sends the count as decimal text.
 */
package com.galrotro.java.tracker;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TsmSellSmartPricingAttempt implements TrackerAction {
  /**
   * The quantity of the listings
   */
  @NonNull
  public Long number_of_listings;

  @Override
  public String getActionName() {
    return "sell:smart_pricing:attempt";
  }

  @CallSuper
  @Override
  public void validate() {
    if (number_of_listings == null) {
      throw new IllegalStateException("Value for number_of_listings must not be null");
    }
  }

  @Override
  public Map buildEventProperties() {
    HashMap map = new HashMap<String, String>();

    // For example a count of 3 becomes "3"; String.valueOf would turn null into "null", which
    // validate() refuses with IllegalStateException.
    map.put("number_of_listings", String.valueOf(number_of_listings));
    return map;
  }
}
