/*
 * Dagger Factory for TransferSummaryAnalytics from the transfers presentation package. The bridge
 * module supplies it as an unqualified, unscoped binding that a component fetches with get().
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.transfers.presentation.transfersummary.TransferSummaryAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideTransferSummaryAnalyticsFactory implements Factory<TransferSummaryAnalytics> {
  @Override
  public TransferSummaryAnalytics get() {
    throw null;
  }
}
