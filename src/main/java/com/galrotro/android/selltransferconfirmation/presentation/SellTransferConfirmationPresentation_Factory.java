/*
 * Dagger Factory for SellTransferConfirmationPresentation. Injection sites obtain the presentation
 * through get(); the class carries no fields or constructor inputs.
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
public final class SellTransferConfirmationPresentation_Factory implements Factory<SellTransferConfirmationPresentation> {
  @Override
  public final SellTransferConfirmationPresentation get() {
    throw null;
  }
}
