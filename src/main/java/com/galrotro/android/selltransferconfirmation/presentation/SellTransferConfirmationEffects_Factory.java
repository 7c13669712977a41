/*
 * Dagger Factory for SellTransferConfirmationEffects. The graph supplies that type by calling
 * get(), and the factory keeps no state or dependencies.
 */
package com.galrotro.android.selltransferconfirmation.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SellTransferConfirmationEffects_Factory implements Factory<SellTransferConfirmationEffects> {
  @Override
  public final SellTransferConfirmationEffects get() {
    throw null;
  }
}
