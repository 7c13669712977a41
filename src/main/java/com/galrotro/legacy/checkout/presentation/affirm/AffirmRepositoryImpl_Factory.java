/*
 * Dagger factory declared for the AffirmRepositoryImpl binding. It has no fields or injected
 * providers, and its scope and qualifier metadata carry no values.
 */
package com.galrotro.legacy.checkout.presentation.affirm;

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
public final class AffirmRepositoryImpl_Factory implements Factory<AffirmRepositoryImpl> {
  @Override
  public AffirmRepositoryImpl get() {
    throw null;
  }
}
