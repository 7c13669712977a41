/*
 * Hosts an event screen whose launch settings arrive as a parcelable Configuration stored in the
 * fragment arguments under "args". Creating the fragment state logs an impression for the event
 * found in the deeplink and opens a new feature scope from the injected provisioning. The
 * Configuration hierarchy covers a performer slug and date lookup, plus a deeplink failure that
 * carries default, non-seller params. Dependencies are split into a current set and a legacy set,
 * and the Injector exposes only the legacy set.
 */
package com.galrotro.android.event.ui

import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.BundleCompat
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.RumScreen
import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.listings.core.DetermineMarketIntelBadgesLogic
import com.galrotro.android.pricedisplay.PriceDisplayHelper
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.contract.navigation.Navigator
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.di.compose.FeatureScopeProvisioning
import com.galrotro.event.core.repository.EventListingsRepositoryLegacyAdapter
import com.galrotro.experimentation.view.SgExperimentation
import com.galrotro.java.tracker.ActionTracker
import java.util.Date
import kotlinx.parcelize.Parcelize

class MapboxUiEventFragment :
    BaseGalroTroFragment<FragmentState, Injector>(),
    HybridDI<Dependencies, LegacyDependencies>,
    PresalesContract.Listener,
    RumScreen {

    /**
     * Resolved on first access, so arguments must already be attached; a missing or differently
     * typed "args" entry makes getParcelable return null and the !! throw.
     */
    private val fragmentArgs: Configuration by lazy {
        val args = requireArguments()
        BundleCompat.getParcelable(args, "args", Configuration::class.java)!!
    }

    override fun onCreateFragmentState(savedInstanceState: Bundle?): FragmentState {
        // Falls back to event id 0 when there is no raw link URI or no id can be read from it; the
        // source is always reported as "deeplink".
        EventUi.dispatchEventImpressionEvent(
            required = EventUi.PageViewRequiredFieldsV1(
                event_id = fragmentArgs.params.rawLinkUri?.let { EventUiNavigation.getEventId(it) }?.toInt() ?: 0,
                source = "deeplink"
            ),
        )

        // Each call asks provisioning for a new scope rather than reusing one, so the state owns
        // the scope it receives.
        return FragmentState(
            featureScope = dependencies.provisioning.newScope()
        )
    }

    override val rumScreen: RumViewTrackingAgent.Screen
        get() = RumViewTrackingAgent.Screen.Event

    /**
     * Suppresses RUM view tracking while the event request is still loading.
     */
    override val ignoreRumViewTracking: Boolean
        get() = state.eventRequest is DataRequest.Loading

    class FragmentState(
        override val featureScope: FeatureScope
    ) : State

    /**
     * Built lazily because it needs requireActivity(), which throws if the fragment is not yet
     * attached when first read.
     */
    override val injector: Injector by lazy {
        li.galrotro.di.runtime.Injector<Injector> {
            requireActivity().appComponent provide activityScope.FragmentComponent.builder().build() as li.galrotro.di.runtime.Component
        }
    }

    @Suppress("unused")
    interface Injector {
        val dependencies: LegacyDependencies
    }

    interface ConfigurationMapper

    sealed class Configuration(open val params: Params) : Parcelable {
        @Parcelize
        data class ByPerformerSlugAndDate(
            val performerSlug: String,
            val date: Date,
            override val params: Params,
            val rawUri: Uri?
        ) : Configuration(params)

        @Parcelize
        data class Params(
            val rawLinkUri: Uri?,
            val marketingParams: MarketingParams,
            val accessCode: String?,
            val previewToken: String?,
            val listingIdSelection: ListingIdSelection,
            val market: String?,
            val isSellerMode: Boolean
        ) : Parcelable {

            /**
             * Produces params with no link, no marketing values, no access code, preview token or
             * market, and ListingIdSelection.None; only the seller flag varies.
             */
            constructor(isSellerMode: Boolean) : this(
                null,
                MarketingParams(null, null, null),
                null,
                null,
                ListingIdSelection.None,
                null,
                isSellerMode
            )

            @Parcelize
            data class MarketingParams(
                val aid: String?,
                val rid: String?,
                val pid: String?
            ) : Parcelable

            /**
             * Exactly one selection applies: none, open a listing's detail, or highlight a
             * listing, with the last two carrying the listing id.
             */
            sealed class ListingIdSelection : Parcelable {
                @Parcelize
                object None : ListingIdSelection()

                @Parcelize
                data class ListingDetail(val listingId: String) : ListingIdSelection()

                @Parcelize
                data class Highlight(val listingId: String) : ListingIdSelection()
            }
        }

        abstract class Error(params: Params) : Configuration(params) {
            /**
             * Keeps the raw URI that failed and uses non-seller default params, because no real
             * params could be derived.
             */
            @Parcelize
            data class DeeplinkFailure(val rawUri: Uri?) : Error(Params(isSellerMode = false))
        }
    }

    class LegacyDependencies(
        val topLevelNavigator: TopLevelNavigator,
        val analyticsServerSide: AnalyticsServerSide,
        val sessionManager: SessionManager,
        val onSale: OnSale,
        val legacyNavigator: LegacyNavigator
    )

    class Dependencies(
        val analytics: ActionTracker,
        val crashReporter: CrashReporter,
        val computationDispatcher: ParallelComputationDispatcher,
        val markersDispatcher: NoParallelismComputationDispatcher,
        val mainDispatcher: MainDispatcher,
        val navigator: Navigator,
        val eventListingsRepositoryLegacyAdapter: EventListingsRepositoryLegacyAdapter,
        val provisioning: FeatureScopeProvisioning,
        val priceDisplayHelper: PriceDisplayHelper,
        val determineMarketIntelBadgesLogic: DetermineMarketIntelBadgesLogic
    ) {
        /**
         * Referencing the object runs its class initialization the first time any Dependencies is
         * constructed.
         */
        init {
            // Only touches the experimentation singleton; the value is not kept
            val experimentation = SgExperimentation
        }
    }
}
