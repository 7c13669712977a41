/*
 * Fills the five dependency fields of a ListingListView from javax.inject providers under the
 * Dagger MembersInjector contract. These are the filter and map data controllers, an Rx scheduler
 * factory, analytics and a Sevenpack client. Instances come only from create. injectMembers writes
 * the view's fields directly after construction, so those fields must remain visible in this
 * package. Each call asks every provider again, so whether views share instances is decided by the
 * providers.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sevenpack.SevenpackClient;
import com.galrotro.maps.ListingFiltersController;
import com.galrotro.maps.MapDataController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingListView_MembersInjector implements MembersInjector<ListingListView> {
  private final Provider<ListingFiltersController> listingFiltersControllerProvider;

  private final Provider<MapDataController> mapDataControllerProvider;

  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SevenpackClient> sevenpackProvider;

  /**
   * Assertions run only when Java assertions are enabled; otherwise a null provider surfaces as a
   * NullPointerException in injectMembers.
   */
  private ListingListView_MembersInjector(Provider<ListingFiltersController> listingFiltersControllerProvider, Provider<MapDataController> mapDataControllerProvider, Provider<RxSchedulerFactory> rxSchedProvider, Provider<Analytics> analyticsProvider, Provider<SevenpackClient> sevenpackProvider) {  
    assert listingFiltersControllerProvider != null;
    this.listingFiltersControllerProvider = listingFiltersControllerProvider;
    assert mapDataControllerProvider != null;
    this.mapDataControllerProvider = mapDataControllerProvider;
    assert rxSchedProvider != null;
    this.rxSchedProvider = rxSchedProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert sevenpackProvider != null;
    this.sevenpackProvider = sevenpackProvider;
  }

  @Override
  public void injectMembers(ListingListView instance) {
    // A null view is refused with an explicit NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.listingFiltersController = listingFiltersControllerProvider.get();
    instance.mapDataController = mapDataControllerProvider.get();
    instance.rxSched = rxSchedProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.sevenpack = sevenpackProvider.get();
  }

  /**
   * The only entry point, since the constructor is private; the argument order must match the
   * constructor's.
   */
  public static MembersInjector<ListingListView> create(Provider<ListingFiltersController> listingFiltersControllerProvider, Provider<MapDataController> mapDataControllerProvider, Provider<RxSchedulerFactory> rxSchedProvider, Provider<Analytics> analyticsProvider, Provider<SevenpackClient> sevenpackProvider) {  
      return new ListingListView_MembersInjector(listingFiltersControllerProvider, mapDataControllerProvider, rxSchedProvider, analyticsProvider, sevenpackProvider);
  }
}
