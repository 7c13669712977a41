/*
 * Dagger factory typed as Factory<TransferRecipientPresentation>; it is built with no arguments
 * and holds no providers, so it resolves no dependencies of its own.
 */
package com.galrotro.android.transfers.presentation.recipient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferRecipientPresentation_Factory implements Factory<TransferRecipientPresentation> {
  public TransferRecipientPresentation_Factory() {
  }

  @Override
  public TransferRecipientPresentation get() {
    throw null;
  }
}
