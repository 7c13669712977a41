/*
 * Purchase streams pass through unchanged while ThreatMetrix has no session-id Observable.
 * Otherwise each purchase is paired with a session id and stamped by PurchaseSessionIdCombiner.
 */
package com.galrotro.android.checkout;

import com.galrotro.api.model.checkout.Purchase;

import rx.Observable;

/** Attaches the ThreatMetrix session id to each purchase when profiling is active. */
@SuppressWarnings("SpellCheckingInspection")
public final class ThreatMetrixSessionIdTransformer implements Observable.Transformer<Purchase, Purchase> {

  private final ThreatMetrix threatMetrix;

  public ThreatMetrixSessionIdTransformer(ThreatMetrix threatMetrix) {
    this.threatMetrix = threatMetrix;
  }

  @Override
  public Observable<Purchase> call(Observable<Purchase> purchaseObservable) {
    // The field is read on each call, so setting it later affects only streams transformed after
    // that point.
    if (threatMetrix.threatMetrixSessionIdObservable == null) {
      return purchaseObservable;
    } else {
      // zip pairs items by position and finishes when either source finishes. If the session-id
      // stream emits a single id, at most one purchase gets through, and an error from it fails
      // the whole purchase stream.
      return Observable.zip(
          purchaseObservable,
          threatMetrix.threatMetrixSessionIdObservable,
          PurchaseSessionIdCombiner.getInstance());
    }
  }

}
