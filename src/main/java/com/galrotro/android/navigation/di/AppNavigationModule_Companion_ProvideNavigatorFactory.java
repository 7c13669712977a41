/*
 * Dagger Factory whose binding type is Navigator; it stores no providers, and get() runs throw
 * null, so each call raises a NullPointerException.
 */
package com.galrotro.android.navigation.di;

import com.galrotro.contract.navigation.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNavigationModule_Companion_ProvideNavigatorFactory implements Factory<Navigator> {

  @Override
  public Navigator get() {
    throw null;
  }
}
