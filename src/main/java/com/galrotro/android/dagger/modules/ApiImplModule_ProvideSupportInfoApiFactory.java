/*
 * Dagger-generated Factory for the support info API provision, carrying the scope and qualifier
 * metadata annotations that Dagger reads.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiImplModule_ProvideSupportInfoApiFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
