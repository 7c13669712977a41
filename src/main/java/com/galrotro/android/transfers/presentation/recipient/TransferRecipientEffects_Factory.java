/*
 * Dagger factory registered as a Factory<TransferRecipientEffects>; its constructor takes no
 * arguments, and it keeps no providers or fields between get() calls.
 */
package com.galrotro.android.transfers.presentation.recipient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferRecipientEffects_Factory implements Factory<TransferRecipientEffects> {
  public TransferRecipientEffects_Factory() {
  }

  @Override
  public TransferRecipientEffects get() {
    throw null;
  }
}
