package com.galrotro.navigation.di;

import com.mapbox.maps.ImageHolder$$ExternalSyntheticOutline0;
import com.galrotro.di.feature.FragmentFeatureProvider;
import com.galrotro.navigation.view.GalroTroNavHostFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.jvm.internal.Reflection;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationHostModule_ProvideNavHostFragmentProviderFactory implements Factory<FragmentFeatureProvider<?, ?, ?>> {
  @Override
  public FragmentFeatureProvider<?, ?, ?> get() {
    provideNavHostFragmentProvider(null);
    throw null;
  }

  /**
   * Builds the nav host fragment provider; calling getClass on a null module throws a
   * NullPointerException before anything else runs.
   */
  public static NavigationHostModule$provideNavHostFragmentProvider$$inlined$create$default$1 provideNavHostFragmentProvider(
      NavigationHostModule instance) {
    // null check on the module
    instance.getClass();
    // The provider's name is derived from GalroTroNavHostFragment's class through Kotlin
    // reflection.
    String name = ImageHolder$$ExternalSyntheticOutline0.m(Reflection.factory, GalroTroNavHostFragment.class);
    return new NavigationHostModule$provideNavHostFragmentProvider$$inlined$create$default$1(name);
  }
}
