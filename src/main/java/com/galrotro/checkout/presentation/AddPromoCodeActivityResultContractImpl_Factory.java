/*
 * Dagger Factory whose get() is the single way to request AddPromoCodeActivityResultContractImpl,
 * with scope and qualifier metadata left empty.
 */
package com.galrotro.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddPromoCodeActivityResultContractImpl_Factory implements Factory<AddPromoCodeActivityResultContractImpl> {
  @Override
  public AddPromoCodeActivityResultContractImpl get() {
    throw null;
  }

}
