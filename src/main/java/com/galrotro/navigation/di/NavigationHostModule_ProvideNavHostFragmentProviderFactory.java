/*
 * Supplies the nav-host FragmentFeatureProvider to Dagger. get() passes the singleton
 * NavigationHostModule.INSTANCE to the static method, which calls the module's provider method and
 * returns its result unchanged.
 */
package com.galrotro.navigation.di;

import com.galrotro.di.feature.FragmentFeatureProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationHostModule_ProvideNavHostFragmentProviderFactory implements Factory<FragmentFeatureProvider<?, ?, ?>> {
  @Override
  public FragmentFeatureProvider<?, ?, ?> get() {
    return provideNavHostFragmentProvider(NavigationHostModule.INSTANCE);
  }

  /**
   * Static, so generated component code can call it with a module instance without creating this
   * factory.
   */
  public static FragmentFeatureProvider<?, ?, ?> provideNavHostFragmentProvider(
      NavigationHostModule instance) {
    // null check on the module
    instance.getClass();
    // The module names the provider after GalroTroNavHostFragment's qualified class name.
    return instance.provideNavHostFragmentProvider();
  }
}
