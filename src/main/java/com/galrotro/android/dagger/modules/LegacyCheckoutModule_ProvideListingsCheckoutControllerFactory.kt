package com.galrotro.android.dagger.modules

import com.galrotro.android.analytics.Analytics
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.ui.CheckoutController
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.legacy.checkout.ListingsCheckoutControllerImpl
import com.galrotro.android.listings.presentation.ListingDataController
import com.galrotro.android.listings.presentation.ListingFiltersController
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
 * Factory for CheckoutController bindings, built as ListingsCheckoutControllerImpl.
 */
public class LegacyCheckoutModule_ProvideListingsCheckoutControllerFactory : Factory<CheckoutController> {
  override public fun `get`(): CheckoutController = throw NullPointerException()

  public companion object {
    // The activity comes from the module instance, not the graph. The remaining arguments are
    // passed positionally in parameter order.
    @JvmStatic
    public fun provideListingsCheckoutController(
      instance: LegacyCheckoutModule,
      mapDataController: ListingDataController,
      listingFiltersController: ListingFiltersController,
      eventExtraHandler: EventExtraHandler,
      analytics: Analytics,
      listingSortOptions: ListingSortOptions,
      navigator: ActivitySafeNavigator,
    ): ListingsCheckoutControllerImpl = ListingsCheckoutControllerImpl(
        instance.activity,
        mapDataController,
        listingFiltersController,
        eventExtraHandler,
        analytics,
        listingSortOptions,
        navigator
    )
  }
}
