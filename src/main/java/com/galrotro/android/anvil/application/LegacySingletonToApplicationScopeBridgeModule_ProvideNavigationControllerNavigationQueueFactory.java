/*
 * Dagger Factory for a DependencyFunctionCallingQueue parameterised with the AndroidX Navigation
 * NavController and provided by the bridge module. The NavController type argument is part of the
 * binding key, and a component requests the queue through get().
 */
package com.galrotro.android.anvil.application;

import androidx.navigation.NavController;

import com.galrotro.navigation.utils.DependencyFunctionCallingQueue;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LegacySingletonToApplicationScopeBridgeModule_ProvideNavigationControllerNavigationQueueFactory implements Factory<DependencyFunctionCallingQueue<NavController>> {
  @Override
  public DependencyFunctionCallingQueue<NavController> get() {
    throw null;
  }
}
