/*
 * A Dagger Factory declared for the nested ValidateAndAddCodeRepository.Impl type and tagged with
 * Dagger's generated-code, scope and qualifier metadata annotations; it holds no providers.
 */
package com.galrotro.event.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class ValidateAndAddCodeRepository_Impl_Factory implements Factory<ValidateAndAddCodeRepository.Impl> {
  @Override
  public final ValidateAndAddCodeRepository.Impl get() {
    throw null;
  }
}
