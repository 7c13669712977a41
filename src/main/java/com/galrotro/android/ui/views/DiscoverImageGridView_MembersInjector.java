/*
 * Fills the four @Inject fields of the image grid view from the Providers passed to the create
 * factory. A caller obtains the injector through create and then calls injectMembers on each view
 * instance, for example from the view's constructor. Every injection asks each provider again, so
 * provider scoping decides whether views share instances.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.data.DiscoverCache;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.contract.GalroTroApiV2;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoverImageGridView_MembersInjector implements MembersInjector<DiscoverImageGridView> {
  private final Provider<GalroTroApiV2> apiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DiscoverCache> discoverCacheProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private DiscoverImageGridView_MembersInjector(
      Provider<GalroTroApiV2> apiProvider,
      Provider<Picasso> picassoProvider,
      Provider<DiscoverCache> discoverCacheProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // later as a failure inside injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert discoverCacheProvider != null;
    this.discoverCacheProvider = discoverCacheProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  public static MembersInjector<DiscoverImageGridView> create(
      Provider<GalroTroApiV2> apiProvider,
      Provider<Picasso> picassoProvider,
      Provider<DiscoverCache> discoverCacheProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {  
    return new DiscoverImageGridView_MembersInjector(
        apiProvider,
        picassoProvider,
        discoverCacheProvider,
        rxSchedulerFactoryProvider);
  }


  @Override
  public void injectMembers(DiscoverImageGridView instance) {  
    // Fails fast with a message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() is called per view, so unscoped providers hand every view its own object.
    instance.api = apiProvider.get();
    instance.picasso = picassoProvider.get();
    instance.discoverCache = discoverCacheProvider.get();
    instance.rxSchedulerFactory = rxSchedulerFactoryProvider.get();
  }
}
