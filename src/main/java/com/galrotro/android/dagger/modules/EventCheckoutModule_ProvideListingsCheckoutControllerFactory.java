/*
 * Builds the listings checkout controller: the static provide method passes its seven
 * collaborators straight to the ListingsCheckoutControllerImpl constructor and returns the new
 * instance.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.event.navigation.EventExtraHandler;
import com.galrotro.android.event.ui.listing.ListingSortOptions;
import com.galrotro.android.legacy.checkout.ListingsCheckoutControllerImpl;
import com.galrotro.android.listings.core.DetermineListingMarketIntelLogic;
import com.galrotro.android.listings.core.ListingDataController;
import com.galrotro.android.listings.core.ListingFiltersController;
import com.galrotro.experimentation.core.logic.GetExperimentAssignmentLogic;
import com.galrotro.navigation.utils.ActivitySafeNavigator;

import dagger.internal.Provider;

public abstract class EventCheckoutModule_ProvideListingsCheckoutControllerFactory implements Provider {
  /**
   * Each call constructs a fresh controller, and whether callers share one is decided by the code
   * invoking this method. The argument order must match the constructor's, with sortController
   * fourth, between eventExtraHandler and navigator.
   */
  public static ListingsCheckoutControllerImpl provideListingsCheckoutController(
      EventCheckoutModule eventCheckoutModule, ListingDataController listingDataController,
      ListingFiltersController listingFiltersController, EventExtraHandler eventExtraHandler,
      ListingSortOptions sortController, ActivitySafeNavigator navigator,
      GetExperimentAssignmentLogic getExperimentAssignmentLogic,
      DetermineListingMarketIntelLogic determineListingMarketIntelLogic) {
    return new ListingsCheckoutControllerImpl(listingDataController, listingFiltersController, eventExtraHandler, sortController, navigator, getExperimentAssignmentLogic, determineListingMarketIntelLogic);
  }
}
