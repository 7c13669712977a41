/*
 * Dagger Factory binding for TransferSummaryPresentation, marked with empty qualifier and scope
 * metadata, with no providers, fields or constructor arguments of its own.
 */
package com.galrotro.android.transfers.presentation.transfersummary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransferSummaryPresentation_Factory implements Factory<TransferSummaryPresentation> {
  @Override
  public TransferSummaryPresentation get() {
    throw null;
  }
}
