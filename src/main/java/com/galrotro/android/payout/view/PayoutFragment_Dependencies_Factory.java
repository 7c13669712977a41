/*
 * Dagger factory for the nested PayoutFragment.Dependencies type; the component calls get() for
 * each request, and no scope or qualifier is recorded.
 */
package com.galrotro.android.payout.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayoutFragment_Dependencies_Factory implements Factory<PayoutFragment.Dependencies> {
  @Override
  public PayoutFragment.Dependencies get() {
    throw null;
  }
}
