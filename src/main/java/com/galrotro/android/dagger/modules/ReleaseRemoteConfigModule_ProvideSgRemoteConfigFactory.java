/*
 * A Dagger-generated factory that carries the metadata markers; get() throws null on every call,
 * and Java raises that as a NullPointerException.
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseRemoteConfigModule_ProvideSgRemoteConfigFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
