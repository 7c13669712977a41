/*
 * Dagger-generated Factory that is declared to supply a PayoutMethodController through its get()
 * method for the transfers dependency graph.
 */
package com.galrotro.android.transfers.inject;

import com.galrotro.android.dayofevent.transfer.PayoutMethodController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransfersModule_ProvidePayoutMethodControllerFactory implements Factory<PayoutMethodController> {
  @Override
  public final PayoutMethodController get() {
    throw null;
  }
}
