/*
 * Dagger injector that sets the picasso and resourcesHelper fields of a ViewHolderAutocompleteList
 * from two providers; instances come only from create because the constructor is private. Each
 * injectMembers call asks both providers again, so whether rows share one instance depends on the
 * providers.
 */
package com.galrotro.android.adapters.viewholders.autocomplete;

import com.galrotro.android.common.ResourcesHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolderAutocompleteList_MembersInjector implements MembersInjector<ViewHolderAutocompleteList> {
  private final Provider<Picasso> picassoProvider;
  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private ViewHolderAutocompleteList_MembersInjector(
      Provider<Picasso> picassoProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    // These checks are asserts and run only when assertions are enabled, whereas a null instance
    // passed to injectMembers always throws.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert resourcesHelperProvider != null;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  @Override
  public void injectMembers(ViewHolderAutocompleteList instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.resourcesHelper = resourcesHelperProvider.get();
  }

  public static MembersInjector<ViewHolderAutocompleteList> create(
      Provider<Picasso> picassoProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    return new ViewHolderAutocompleteList_MembersInjector(picassoProvider, resourcesHelperProvider);
  }
}
