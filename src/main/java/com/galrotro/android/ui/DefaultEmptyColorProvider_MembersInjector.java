/*
 * Fills the resourcesHelper field of a DefaultEmptyColorProvider from a provider. create builds
 * the injector, and injectMembers sets the field on one instance, rejecting null.
 */
package com.galrotro.android.ui;

import com.galrotro.android.utilities.ResourcesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DefaultEmptyColorProvider_MembersInjector
    implements MembersInjector<DefaultEmptyColorProvider> {
  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private DefaultEmptyColorProvider_MembersInjector(
          Provider<ResourcesHelper> resourcesHelperProvider) {
    assert resourcesHelperProvider != null;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  @Override
            public void injectMembers(DefaultEmptyColorProvider instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked at injection time, so this field holds whatever the provider returns
    // at that moment.
    instance.resourcesHelper = resourcesHelperProvider.get();
  }

  public static MembersInjector<DefaultEmptyColorProvider> create(
          Provider<ResourcesHelper> resourcesHelperProvider) {
    return new DefaultEmptyColorProvider_MembersInjector(resourcesHelperProvider);
  }
}
