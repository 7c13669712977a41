/*
 * Dagger Factory that builds an RxDogTagAppInitializer through its no-argument constructor.
 */
package com.galrotro.android.rx;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxDogTagAppInitializer_Factory implements Factory<RxDogTagAppInitializer> {
  @Override
  public final RxDogTagAppInitializer get() {
    // A new object comes back on every call; this factory keeps no state and caches nothing.
    return new RxDogTagAppInitializer();
  }

  public static final class InstanceHolder {
  }
}
