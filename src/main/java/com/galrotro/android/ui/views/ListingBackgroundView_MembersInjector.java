/*
 * Dagger members injector that fills all six @Inject fields of ListingBackgroundView from one
 * provider per field. create wraps the providers, and injectMembers assigns each field directly
 * from its provider, so those fields cannot be private. Each call to injectMembers calls get on
 * every provider again, so whether two views share an instance depends on how each provider is
 * scoped.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.utilities.aip.AipHelper;
import com.galrotro.maps.ListingToBucketMapper;
import com.galrotro.maps.MapDataController;
import com.galrotro.maps.mapbox.StaticMapDataBridge;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingBackgroundView_MembersInjector implements MembersInjector<ListingBackgroundView> {
  private final Provider<Picasso> picassoProvider;
  private final Provider<MapDataController> mapDataControllerProvider;
  private final Provider<ListingToBucketMapper> listingToBucketMapperProvider;
  private final Provider<StaticMapDataBridge> staticMapDataBridgeProvider;
  private final Provider<AipHelper> pricingHelperProvider;
  private final Provider<Logger> loggerProvider;

  /**
   * Reached only through create; the asserts are checked only when Java assertions are enabled, so
   * otherwise a null provider is stored and fails later at get.
   */
  private ListingBackgroundView_MembersInjector(
      Provider<Picasso> picassoProvider,
      Provider<MapDataController> mapDataControllerProvider,
      Provider<ListingToBucketMapper> listingToBucketMapperProvider,
      Provider<StaticMapDataBridge> staticMapDataBridgeProvider,
      Provider<AipHelper> pricingHelperProvider,
      Provider<Logger> loggerProvider) {  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;  
    assert mapDataControllerProvider != null;
    this.mapDataControllerProvider = mapDataControllerProvider;  
    assert listingToBucketMapperProvider != null;
    this.listingToBucketMapperProvider = listingToBucketMapperProvider;  
    assert staticMapDataBridgeProvider != null;
    this.staticMapDataBridgeProvider = staticMapDataBridgeProvider;  
    assert pricingHelperProvider != null;
    this.pricingHelperProvider = pricingHelperProvider;  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<ListingBackgroundView> create(
      Provider<Picasso> picassoProvider,
      Provider<MapDataController> mapDataControllerProvider,
      Provider<ListingToBucketMapper> listingToBucketMapperProvider,
      Provider<StaticMapDataBridge> staticMapDataBridgeProvider,
      Provider<AipHelper> pricingHelperProvider,
      Provider<Logger> loggerProvider) {  
      return new ListingBackgroundView_MembersInjector(picassoProvider, mapDataControllerProvider, listingToBucketMapperProvider, staticMapDataBridgeProvider, pricingHelperProvider, loggerProvider);
  }

  @Override
  public void injectMembers(ListingBackgroundView instance) {  
    // A null target fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Fields are set in declaration order, one get call per provider per injection.
    instance.picasso = picassoProvider.get();  
    instance.mapDataController = mapDataControllerProvider.get();  
    instance.listingToBucketMapper = listingToBucketMapperProvider.get();  
    instance.staticMapDataBridge = staticMapDataBridgeProvider.get();  
    instance.pricingHelper = pricingHelperProvider.get();  
    instance.logger = loggerProvider.get();
  }
}
