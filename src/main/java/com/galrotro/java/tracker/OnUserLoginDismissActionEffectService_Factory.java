/*
 * Dagger Factory for OnUserLoginDismissActionEffectService, exposing the one get() method Dagger
 * uses to request that service; its metadata annotations take no arguments.
 */
package com.galrotro.java.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnUserLoginDismissActionEffectService_Factory implements Factory<OnUserLoginDismissActionEffectService> {
  @Override
  public OnUserLoginDismissActionEffectService get() {
    throw null;
  }
}
