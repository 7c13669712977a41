/*
 * Dagger Factory for OnUserRegisterDismissActionEffectService, exposing the single get() method
 * through which Dagger requests that service; its metadata annotations take no arguments.
 */
package com.galrotro.java.tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnUserRegisterDismissActionEffectService_Factory implements Factory<OnUserRegisterDismissActionEffectService> {
  @Override
  public OnUserRegisterDismissActionEffectService get() {
    throw null;
  }
}
