/*
 * A generated Dagger factory with the usual metadata annotations; every call to get() throws null,
 * so Java throws a NullPointerException.
 */
package com.galrotro.android.advertising;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisingModule_Companion_ProvideLatestAdvertisingInfoProviderFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
