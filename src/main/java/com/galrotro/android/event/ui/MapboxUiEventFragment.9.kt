package com.galrotro.android.event.ui

import android.os.Parcelable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.event.EventIntentToConfigurationMapper
import com.galrotro.android.event.analytics.ListingFiltersAnalytics
import com.galrotro.android.event.analytics.VisibleListingCounts
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.ui.listing.ListingSortOptions
import com.galrotro.android.event.ui.listing.filters.ComposeListingFiltersController
import com.galrotro.android.legacy.checkout.ListingsCheckoutControllerImpl
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingsPackagesController
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.data.MapDataDebugController
import com.galrotro.android.navigation.AppEventInfoNavigable
import com.galrotro.android.navigation.AppGeneralAdmissionEventNavigable
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.fragments.SgFragmentWrapper
import com.galrotro.android.ui.navigable.PhoneCallPromptNavigable
import com.galrotro.android.ui.navigable.WebUriNavigable
import com.galrotro.android.utilities.chrome.CustomTabsController
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Formatter
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.galrotro.event.core.EventCurrencyHolder
import com.galrotro.event.core.domain.IsHybridMapsEnabledLogic
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.pricegraph.PriceGraphController
import com.galrotro.pricing.core.logic.GetDefaultPricingOptionLogic
import com.galrotro.pricing.core.repository.PricingPreferenceRepository
import com.galrotro.tracking.data.bridging.TrackingHandler
import kotlinx.parcelize.Parcelize

/**
 * The base fragment is typed on FragmentState for saved state and on Injector for legacy
 * dependency lookup, while HybridDI pairs the Dependencies and LegacyDependencies types.
 */
class MapboxUiEventFragment : BaseGalroTroFragment<MapboxUiEventFragment.FragmentState, MapboxUiEventFragment.Injector>(),
    HybridDI<MapboxUiEventFragment.Dependencies, MapboxUiEventFragment.LegacyDependencies>,
    PresalesContract.Listener,
    RumScreen {

    /**
     * Parcelize generates the Parcelable code, so every property type here, including
     * EventPromotions and CurrentMinMaxPrice, must be parcelable or the build fails. Adding a
     * property means it is saved and restored with the fragment state.
     */
    @Parcelize
    data class FragmentState(
        val isShowingFilters: Boolean,

        /**
         * Presale access code - kept across config change
         */
        val lastAccessCode: String?,
        val hasAccessCodeError: Boolean,
        val showAccessCodeSnackbar: Boolean,
        val promotions: EventPromotions?,
        val lastPriceRange: CurrentMinMaxPrice,
    ) : Parcelable

    /**
     * This holder is not Parcelable. The constructor argument only sets the starting value, and
     * later changes go through the property.
     */
    class EventScreenBottomSheetsState(isShowingFilters: Boolean) {

        /**
         * Backed by Compose snapshot state, so composables that read this flag recompose when it
         * is assigned.
         */
        var isShowingFilters: Boolean by mutableStateOf(isShowingFilters)
    }

    /**
     * The Activity that hosts the Fragment
     */
    interface Host

    /**
     * Supplies LegacyDependencies to the base fragment, which is typed on this interface.
     */
    interface Injector {
        /**
         * Constructor parameters of LegacyDependencies declared without val are not kept as
         * properties, so they cannot be read from this object.
         */
        val dependencies: LegacyDependencies
    }

    /**
     * All the dependencies this Fragment needs to operate
     */
    class LegacyDependencies(
        val accessCodeProvider: AccessCodeProvider,
        authController: AuthController,
        authLoginController: AuthLoginController,
        val checkoutController: ListingsCheckoutControllerImpl,
        val composeListingFiltersControllerDependencies: ComposeListingFiltersController.Dependencies,
        val configurationMapper: EventIntentToConfigurationMapper,
        val customTabsController: CustomTabsController,
        val eventActivityDeeplinkAccessCodeHelper: EventActivityDeeplinkAccessCodeHelper,
        val eventExtraHandler: EventExtraHandler,
        val infoWindowHandler: EventInfoWindowHandler,
        isHybridMapsEnabledLogic: IsHybridMapsEnabledLogic,
        val iso8601Formatter: Iso8601Formatter.Impl,
        val listingFiltersAnalytics: ListingFiltersAnalytics,
        val listingFiltersController: ListingFiltersController,
        val visibleListingCounts: VisibleListingCounts,
        val listingSortOptions: ListingSortOptions,
        val listingsPackagesController: ListingsPackagesController,
        val mapDataController: MapDataController,
        val mapDataDebugController: MapDataDebugController,
        val navigation: Navigation,
        val presaleAccessCodeDependencies: ComposeAccessCodeController.Dependencies,
        val priceGraphController: PriceGraphController,
        pricingPreferenceRepository: PricingPreferenceRepository,
        val promotionsInteractor: EventPromotionsInteractor,
        resourcesHelper: ResourcesHelper,
        val rxSchedulerFactory2: RxSchedulerFactory2,
        val trackingHandler: TrackingHandler,
        val unavailableListingsRepository: UnavailableListingsRepository,
        ioDispatcher: IoDispatcher,
        val getListingDisplayPriceForEvent: GetListingDisplayPriceForEventLogic,
        val getDefaultPricingOptionLogic: GetDefaultPricingOptionLogic.Impl,
        val isVerifiedByGalroTroEnabled: IsVerifiedByGalroTroEnabled,
        val currencyHolder: EventCurrencyHolder,
    )

    /**
     * Being a data class, two instances are equal only when every navigable and the endEventScreen
     * Runnable are equal.
     */
    data class Navigation(
        val navigator: ActivitySafeNavigator,
        val generalAdmissionEvent: AppGeneralAdmissionEventNavigable,
        val eventInfo: AppEventInfoNavigable,
        val webUri: WebUriNavigable,
        val phoneCallPrompt: PhoneCallPromptNavigable,
        val endEventScreen: Runnable
    )

    /**
     * Creates MapboxUiEventFragment instances through SgFragmentWrapper.
     */
    class Wrapper() : SgFragmentWrapper<MapboxUiEventFragment>(MapboxUiEventFragment::class)

}
