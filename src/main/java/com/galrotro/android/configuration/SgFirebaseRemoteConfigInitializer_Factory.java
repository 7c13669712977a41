/*
 * A Dagger-generated factory with the scope and qualifier markers; get() throws null, so every
 * call raises a NullPointerException and nothing is returned.
 */
package com.galrotro.android.configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SgFirebaseRemoteConfigInitializer_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
