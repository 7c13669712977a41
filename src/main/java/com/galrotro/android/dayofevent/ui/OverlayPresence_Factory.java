/*
 * Dagger factory for OverlayPresence that builds the object with its no-argument constructor and
 * keeps no state of its own.
 */
package com.galrotro.android.dayofevent.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class OverlayPresence_Factory implements Factory<OverlayPresence> {
  @Override
  public OverlayPresence get() {
    // Each call creates a fresh instance and nothing is cached, so two calls return two distinct
    // objects.
    return new OverlayPresence();
  }

  public static final class InstanceHolder {
  }
}
