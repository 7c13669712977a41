/*
 * Provides SevenpackPreferences from BaseSevenpackModule to the Dagger graph; unlike the
 * initializer factories in this package, it takes no providers.
 */
package com.galrotro.android.experimentation.sevenpack;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BaseSevenpackModule_ProvideSevenpackPreferencesFactory implements Factory<SevenpackPreferences> {
  @Override
  public SevenpackPreferences get() {
    throw null;
  }
}
