/*
 * Dagger Factory bound to IsAddressAutocompleteAvailableLogic.Impl, with empty scope and qualifier
 * metadata, serving that type to a component through get().
 */
package com.galrotro.android.googleplaces.core.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsAddressAutocompleteAvailableLogic_Impl_Factory implements Factory<IsAddressAutocompleteAvailableLogic.Impl> {
  @Override
  public IsAddressAutocompleteAvailableLogic.Impl get() {
    throw null;
  }
}
