/*
 * A Dagger Factory for PurchaserImpl: the component calls get() to obtain a purchaser, and the
 * factory stores nothing between calls.
 */
package com.galrotro.android.legacy.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaserImpl_Factory implements Factory<PurchaserImpl> {
  @Override
  public PurchaserImpl get() {
    throw null;
  }
}
