/*
 * Dagger members injector that assigns PerformerHeaderView's picasso, searchController and
 * resourcesHelper fields from three providers, which it holds from construction onward. Because
 * the constructor is private, create is the only way to build one.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.common.ResourcesHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformerHeaderView_MembersInjector implements MembersInjector<PerformerHeaderView> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<SearchController> searchControllerProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private PerformerHeaderView_MembersInjector(Provider<Picasso> picassoProvider,
      Provider<SearchController> searchControllerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException in injectMembers.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;  
    assert searchControllerProvider != null;
    this.searchControllerProvider = searchControllerProvider;  
    assert resourcesHelperProvider != null;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  @Override
  public void injectMembers(PerformerHeaderView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every call, so whether views share instances depends on how
    // the providers are scoped.
    instance.picasso = picassoProvider.get();
    instance.searchController = searchControllerProvider.get();
    instance.resourcesHelper = resourcesHelperProvider.get();
  }

  public static MembersInjector<PerformerHeaderView> create(Provider<Picasso> picassoProvider,
      Provider<SearchController> searchControllerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {  
    return  new PerformerHeaderView_MembersInjector(picassoProvider, searchControllerProvider, resourcesHelperProvider);
  }
}
