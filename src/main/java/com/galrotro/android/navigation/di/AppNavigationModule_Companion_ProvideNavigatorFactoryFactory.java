/*
 * Dagger Factory whose binding type is NavigatorFactory; it holds no injected providers, and its
 * get() executes throw null, raising a NullPointerException on every call.
 */
package com.galrotro.android.navigation.di;

import com.galrotro.contract.navigation.NavigatorFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppNavigationModule_Companion_ProvideNavigatorFactoryFactory implements Factory<NavigatorFactory> {

  @Override
  public NavigatorFactory get() {
    throw null;
  }
}
