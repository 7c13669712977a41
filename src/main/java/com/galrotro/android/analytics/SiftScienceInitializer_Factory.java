/*
 * Dagger factory for the initializer type named in its Factory signature; generated code calls
 * get() and needs no qualifier, because both metadata annotations are empty.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SiftScienceInitializer_Factory implements Factory<SiftScienceInitializer> {
  @Override
  public SiftScienceInitializer get() {
    throw null;
  }
}
