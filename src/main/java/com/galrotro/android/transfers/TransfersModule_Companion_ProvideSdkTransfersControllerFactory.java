/*
 * Dagger factory typed as Factory<SdkTransfersController>; it declares no fields and no
 * constructor, leaving only Java's implicit no-argument constructor for the component to use.
 */
package com.galrotro.android.transfers;

import com.galrotro.android.transfer.SdkTransfersController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransfersModule_Companion_ProvideSdkTransfersControllerFactory implements Factory<SdkTransfersController> {
  @Override
  public SdkTransfersController get() {
    throw null;
  }
}
