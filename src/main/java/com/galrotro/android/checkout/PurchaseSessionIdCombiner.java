/*
 * Stateless singleton Func2 that writes the session id into the purchase's marketSpecificFields
 * and returns the same purchase object. The zip in ThreatMetrixSessionIdTransformer therefore
 * changes purchases in place rather than copying them.
 */
package com.galrotro.android.checkout;

import com.galrotro.api.model.checkout.Purchase;

import rx.functions.Func2;

final class PurchaseSessionIdCombiner implements Func2<Purchase, String, Purchase> {

  private static final PurchaseSessionIdCombiner instance = new PurchaseSessionIdCombiner();


  private PurchaseSessionIdCombiner() {
  }

  public static Func2<Purchase, String, Purchase> getInstance() {
    return instance;
  }

  @Override
  public Purchase call(Purchase purchase, String s) {
    // Requires marketSpecificFields to be non-null, or this line throws NullPointerException.
    purchase.marketSpecificFields.threatmetrixSessionId = s;
    return purchase;
  }

}
