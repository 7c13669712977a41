/*
 * Dagger factory typed as Factory<SdkTransfersController>; it declares no fields and no
 * constructor, so only Java's implicit no-argument constructor exists.
 */
package com.galrotro.android.transfer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory implements Factory<SdkTransfersController> {
  @Override
  public SdkTransfersController get() {
    throw null;
  }
}
