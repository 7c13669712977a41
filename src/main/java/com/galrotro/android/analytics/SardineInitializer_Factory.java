/*
 * Registers SardineInitializer with Dagger as a Factory that components call through get(); its
 * empty qualifier and scope metadata make the binding unqualified and unscoped.
 */
package com.galrotro.android.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SardineInitializer_Factory implements Factory<SardineInitializer> {
  @Override
  public SardineInitializer get() {
    throw null;
  }
}
