/*
 * Dagger factory registered as a Factory<TransferNotifier>; it has no fields and relies on Java's
 * implicit no-argument constructor.
 */
package com.galrotro.android.transfers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransfersModule_Companion_ProvideTransferNotifierFactory implements Factory<TransferNotifier> {
  @Override
  public TransferNotifier get() {
    throw null;
  }
}
