/*
 * Dagger Factory for SellTransferConfirmationRepositoryImpl. The dependency graph obtains the
 * repository through get(), and this factory holds no fields or providers.
 */
package com.galrotro.android.selltransferconfirmation.data.repository;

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
public final class SellTransferConfirmationRepositoryImpl_Factory implements Factory<SellTransferConfirmationRepositoryImpl> {
  @Override
  public final SellTransferConfirmationRepositoryImpl get() {
    throw null;
  }
}
