/*
 * Supplies PerformerHeaderImageView with its SearchController, Picasso and ResourcesHelper. create
 * stores one Provider per dependency, and injectMembers asks each provider for a value and writes
 * it into the view's package-visible fields.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.common.ResourcesHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformerHeaderImageView_MembersInjector implements MembersInjector<PerformerHeaderImageView> {
  private final Provider<SearchController> searchControllerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private PerformerHeaderImageView_MembersInjector(
      Provider<SearchController> searchControllerProvider,
      Provider<Picasso> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {  
    // These checks run only when assertions are enabled. Otherwise a null provider shows up as a
    // NullPointerException inside injectMembers.
    assert searchControllerProvider != null;
    this.searchControllerProvider = searchControllerProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert resourcesHelperProvider != null;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  @Override
  public void injectMembers(PerformerHeaderImageView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether views share instances depends on what the
    // providers return.
    instance.searchController = searchControllerProvider.get();
    instance.picasso = picassoProvider.get();
    instance.resourcesHelper = resourcesHelperProvider.get();
  }

  public static MembersInjector<PerformerHeaderImageView> create(
      Provider<SearchController> searchControllerProvider,
      Provider<Picasso> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {  
      return new PerformerHeaderImageView_MembersInjector(searchControllerProvider, picassoProvider, resourcesHelperProvider);
  }
}
