/*
 * Implements Dagger's raw Factory interface, and every call to its get() method throws
 * NullPointerException rather than returning an object.
 */
package com.galrotro.android.ui.advertising;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LatestAdvertisingInfoProviderImplInitializer_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
