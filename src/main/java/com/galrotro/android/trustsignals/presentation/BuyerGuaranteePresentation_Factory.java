/*
 * Dagger Factory binding for BuyerGuaranteePresentation, marked with empty qualifier and scope
 * metadata, with no providers, fields or constructor arguments.
 */
package com.galrotro.android.trustsignals.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BuyerGuaranteePresentation_Factory implements Factory<BuyerGuaranteePresentation> {
  @Override
  public BuyerGuaranteePresentation get() {
    throw null;
  }
}
