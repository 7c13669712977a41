/*
 * Dagger factory typed to supply MapDebugController, but get builds no instance and instead
 * throws, because throwing null in Java raises a NullPointerException.
 */
package com.galrotro.android.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseMapDebugModule_Companion_ProvideMapDebugControllerFactory
    implements Factory<MapDebugController> {
  @Override
  public MapDebugController get() {
    throw null;
  }
}
