/*
 * Creates the hybrid listings checkout controller for a checkout module. The static provider
 * receives the module and six dependencies from the graph. It reads only the activity from the
 * module and passes every argument to HybridListingsCheckoutControllerImpl by position, so the
 * order here must match that constructor.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions
import com.galrotro.android.legacy.checkout.HybridListingsCheckoutControllerImpl
import com.galrotro.maps.hybrid.HybridListingDataController
import com.galrotro.maps.hybrid.HybridListingFiltersController
import com.galrotro.navigation.utils.ActivitySafeNavigator
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class LegacyCheckoutModule_ProvideHybridCheckoutControllerFactory : Factory<Any> {
  public override fun `get`(): Any {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Only the activity is read from the module; every other argument comes from the graph.
     * navigator is passed through as is.
     */
    @JvmStatic
    public fun provideHybridCheckoutController(
      module: LegacyCheckoutModule,
      mapDataController: HybridListingDataController,
      listingFiltersController: HybridListingFiltersController,
      eventExtraHandler: EventExtraHandler,
      analytics: Analytics,
      listingSortOptions: ListingSortOptions,
      navigator: ActivitySafeNavigator
    ): HybridListingsCheckoutControllerImpl = HybridListingsCheckoutControllerImpl(
        module.activity,
        mapDataController,
        listingFiltersController,
        eventExtraHandler,
        analytics,
        listingSortOptions,
        navigator,
      )
  }
}
