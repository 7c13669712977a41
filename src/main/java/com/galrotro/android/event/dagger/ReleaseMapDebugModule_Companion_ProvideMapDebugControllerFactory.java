/*
 * Binds MapDebugController to ReleaseMapDebugController for Dagger. get() hands off to a static
 * method that builds the release controller, so both ways of calling yield a new object each time.
 */
package com.galrotro.android.event.dagger;

import com.galrotro.android.event.MapDebugController;
import com.galrotro.android.event.ReleaseMapDebugController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReleaseMapDebugModule_Companion_ProvideMapDebugControllerFactory implements Factory<MapDebugController> {
  @Override
  public MapDebugController get() {
    return provideMapDebugController();
  }

  /**
   * The concrete return type lets code that calls this directly skip a cast, while get() widens
   * the result to the interface.
   */
  public static ReleaseMapDebugController provideMapDebugController() {
    return new ReleaseMapDebugController();
  }

  public static final class InstanceHolder {
  }
}
