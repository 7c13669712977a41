/*
 * Dagger Factory binding for TransferSummaryEffects, marked with empty qualifier and scope
 * metadata, holding no providers and keeping no state.
 */
package com.galrotro.android.transfers.presentation.transfersummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransferSummaryEffects_Factory implements Factory<TransferSummaryEffects> {
  @Override
  public TransferSummaryEffects get() {
    throw null;
  }
}
