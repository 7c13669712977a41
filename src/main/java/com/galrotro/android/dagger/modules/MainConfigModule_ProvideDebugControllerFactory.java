/*
 * Dagger Factory that supplies NoopDebugController.INSTANCE whenever a DebugController is
 * requested. It keeps no state, and every get() call returns the same shared instance.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.debug.DebugController;
import com.galrotro.android.debug.NoopDebugController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainConfigModule_ProvideDebugControllerFactory implements Factory<DebugController> {
  @Override
  public final DebugController get() {
    // The singleton is returned directly, so callers share one object across all injections.
    return NoopDebugController.INSTANCE;
  }

  public static final class InstanceHolder {}
}
