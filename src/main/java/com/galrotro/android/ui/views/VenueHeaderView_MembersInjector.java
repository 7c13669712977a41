/*
 * Implements Dagger's MembersInjector for VenueHeaderView. create() stores one provider for each
 * of Picasso, ResourcesHelper and SearchController, and injectMembers pulls a value from each and
 * writes it straight into the view's package-visible fields. VenueHeaderView's constructor reaches
 * this through its view component, so the fields are set before setData can run.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.utilities.ResourcesHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VenueHeaderView_MembersInjector implements MembersInjector<VenueHeaderView> {
  private final Provider<Picasso> picassoProvider;
  private final Provider<ResourcesHelper> resourcesHelperProvider;
  private final Provider<SearchController> searchControllerProvider;

  private VenueHeaderView_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<SearchController> searchControllerProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null provider fails
    // later, at the first get().
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert resourcesHelperProvider != null;
    this.resourcesHelperProvider = resourcesHelperProvider;
    assert searchControllerProvider != null;
    this.searchControllerProvider = searchControllerProvider;
  }

  public static MembersInjector<VenueHeaderView> create(
      Provider<Picasso> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<SearchController> searchControllerProvider) {
    return new VenueHeaderView_MembersInjector(picassoProvider, resourcesHelperProvider, searchControllerProvider);
  }

  @Override
  public void injectMembers(VenueHeaderView instance) {
    // A null target is rejected up front with an explicit message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called once per injection; whether views share an instance depends on the
    // provider's scoping.
    instance.picasso = picassoProvider.get();
    instance.resourcesHelper = resourcesHelperProvider.get();
    instance.searchController = searchControllerProvider.get();
  }
}
