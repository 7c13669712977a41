/*
 * Dagger Factory whose product type is TransfersNavigator; like the listener factory beside it, it
 * has no fields and overrides only get() from Factory.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.transfers.TransfersNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class TransferInitiationModule_TransfersNavigatorFactory implements Factory<TransfersNavigator> {
  @Override
  public final TransfersNavigator get() {
    throw null;
  }
}
