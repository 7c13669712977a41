/*
 * Dagger factory for Flagging; the static provideFlagging holds the providing logic, so component
 * code can call it directly with a module instance.
 */
package com.galrotro.android.anvil.application;

import com.galrotro.android.experimentation.Flagging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideFlaggingFactory implements Factory<Flagging> {
  @Override
  public Flagging get() {
    provideFlagging(null);
    throw null;
  }

  /**
   * Reads Flagging from the module's container and passes it through checkNotNullFromProvides,
   * which throws if that value is null, so a non-null module with a container is required.
   */
  public static Flagging provideFlagging(LegacySingletonToApplicationScopeBridgeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getContainer().getFlagging());
  }
}
