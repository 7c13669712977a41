/*
 * Dagger Factory for SellTransferConfirmationTrackerEffects. The graph requests this type through
 * get(), and the factory stores no fields or injected dependencies.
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
public final class SellTransferConfirmationTrackerEffects_Factory implements Factory<SellTransferConfirmationTrackerEffects> {
  @Override
  public final SellTransferConfirmationTrackerEffects get() {
    throw null;
  }
}
