/*
 * Provides SevenpackApiService from BaseSevenpackModule to the Dagger graph as an unscoped,
 * unqualified Factory binding.
 */
package com.galrotro.android.experimentation.sevenpack;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseSevenpackModule_ProvideSevenpackApiFactory implements Factory<SevenpackApiService> {
  @Override
  public SevenpackApiService get() {
    throw null;
  }
}
