/*
 * Dagger Factory whose product type is TransfersListener; the class is stateless, annotated with
 * Dagger's metadata markers, and implements only get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.transfers.TransfersListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TransferInitiationModule_TransfersListenerFactory implements Factory<TransfersListener> {
  @Override
  public final TransfersListener get() {
    throw null;
  }
}
