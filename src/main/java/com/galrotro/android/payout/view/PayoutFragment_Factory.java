/*
 * Dagger factory for PayoutFragment; the component calls get() for each request, and the metadata
 * records neither scope nor qualifier.
 */
package com.galrotro.android.payout.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayoutFragment_Factory implements Factory<PayoutFragment> {
  @Override
  public PayoutFragment get() {
    throw null;
  }
}
