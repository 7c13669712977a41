/*
 * Dagger Factory typed on CheckoutController. Its static provider builds a
 * ListingsCheckoutControllerImpl from listing data, filter, event-extra, sort, navigation,
 * experiment-assignment and market-intel dependencies.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.ui.CheckoutController
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.legacy.checkout.ListingsCheckoutControllerImpl
import com.galrotro.android.listings.core.DetermineListingMarketIntelLogic
import com.galrotro.android.listings.core.ListingDataController
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic
import com.galrotro.navigation.utils.ActivitySafeNavigator
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
/**
 * The factory is typed on the CheckoutController interface, while the provider method below
 * declares the concrete ListingsCheckoutControllerImpl as its return type.
 */
public class LegacyCheckoutModule_ProvideListingsCheckoutControllerFactory : Factory<CheckoutController> {
  override public fun `get`(): CheckoutController = throw NullPointerException()

  public companion object {
    // The module instance is taken as Dagger passes it; the controller needs nothing from it. The
    // remaining arguments are passed positionally in parameter order.
    @JvmStatic
    public fun provideListingsCheckoutController(
      instance: LegacyCheckoutModule,
      mapDataController: ListingDataController,
      listingFiltersController: ListingFiltersController,
      eventExtraHandler: EventExtraHandler,
      listingSortOptions: ListingSortOptions,
      navigator: ActivitySafeNavigator,
      getExperimentAssignment: GetExperimentAssignmentLogic,
      determineListingMarketIntelLogic: DetermineListingMarketIntelLogic,
    ): ListingsCheckoutControllerImpl = ListingsCheckoutControllerImpl(
        mapDataController,
        listingFiltersController,
        eventExtraHandler,
        listingSortOptions,
        navigator,
        getExperimentAssignment,
        determineListingMarketIntelLogic,
    )
  }
}
