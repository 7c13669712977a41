/*
 * A Dagger Factory for UnavailableListingsControllerImpl: components obtain the controller through
 * get(), with no scope, qualifier or stored dependency on the factory.
 */
package com.galrotro.android.listings.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnavailableListingsControllerImpl_Factory implements Factory<UnavailableListingsControllerImpl> {
  @Override
  public UnavailableListingsControllerImpl get() {
    throw null;
  }
}
