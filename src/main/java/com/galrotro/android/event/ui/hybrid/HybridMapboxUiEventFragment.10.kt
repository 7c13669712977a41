package com.galrotro.android.event.ui.hybrid

import android.net.Uri
import android.os.Parcelable
import com.galrotro.android.api.listings.model.ApiRemediation
import com.galrotro.android.dagger.subcomponents.HybridMapboxEventFragmentComponent
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.databinding.FragmentMapboxEventHybridBinding
import com.galrotro.java.tracker.TsmEnumEventAccessCodeModalUiOrigin
import com.galrotro.java.tracker.TsmEnumEventListingsShowMethod
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.model.listing.CurrentMinMaxPrice
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class HybridMapboxUiEventFragment :
    BaseGalroTroFragment(),
    PresalesContract.Listener {

    /**
     * Nullable so it can be cleared; every !! use below throws NullPointerException while it is
     * null.
     */
    var _binding: FragmentMapboxEventHybridBinding? = null

    @Inject lateinit var eventAnalytics: HybridEventAnalytics

    fun showAccessCodeBottomSheet(
        event: Event,
        remediation: ApiRemediation?,
        origin: TsmEnumEventAccessCodeModalUiOrigin,
    ) {
        // Initialize the access code controller with relevant info
        if (remediation != null && remediation.title.isNotNullOrBlank()) {
            // Remediation is passed on only when its title has visible text; a null or blank title
            // falls through to init with no remediation.
            _binding!!.bottomSheetController.accessCodeController.init(
                event = event,
                remediation = remediation,
            )
        } else {
            _binding!!.bottomSheetController.accessCodeController.init(
                event = event,
                remediation = null,
            )
        }
        // Both branches replace props with a modified copy instead of mutating it.
        _binding!!.bottomSheetController.accessCodeController.apply {
            // An access code is already applied
            if (props.appliedCode != null) {
                // With a code already applied, the modal is not shown and nothing is tracked;
                // connected drops are flagged as requested instead.
                props = props.copy(
                    isRequestingConnectedDrops = true,
                    hasRequestedConnectedDrops = true,
                )
            } else {
                // No access code applied yet: track the modal view and show the modal
                dependencies!!.eventAnalytics.trackAccessCodeModalShown(
                    event = requireNotNull(props.event),
                    origin = origin,
                    includesPresales = props.presales.isNotNullOrEmpty(),
                )
                // This runs after tracking, so it is skipped if dependencies or props.event is
                // null and the call above throws.
                props = props.copy(
                    isModalShown = true,
                )
            }
        }
    }

    // This fragment tracks no screen view
    override fun trackScreenView() {}

    /**
     * Every field has a default, so FragmentState() gives the initial state, including a price
     * range with both bounds null.
     */
    @Parcelize
    data class FragmentState(
        val isShowingFilters: Boolean = false,
        val isShowingQuantity: Boolean = false,
        val isShowingPackages: Boolean = false,
        val isShowingSortMethod: Boolean = false,
        val hasStartedAction: Boolean = false,
        val lastAccessCode: String? = null,
        val hasAccessCodeError: Boolean = false,
        val showAccessCodeSnackbar: Boolean = false,
        val lastClickedListingId: String? = null,
        val promotions: EventPromotions? = null,
        val lastPriceRange: CurrentMinMaxPrice = CurrentMinMaxPrice(null, null),
        val lastListingsShowMethod: TsmEnumEventListingsShowMethod? = null,
    ) : Parcelable

    interface Host {
        fun buildFragmentInjector(
            listener: HybridMapboxUiEventFragmentAccessCodeHelperListener,
        ): HybridMapboxEventFragmentComponent
    }

    abstract class Configuration(
        open val params: Params,
        open val rawUri: Uri?,
    ) : Parcelable {
        /**
         * By default there is no link, no marketing values and no selected listing.
         */
        @Parcelize
        data class Params(
            val rawLinkUri: Uri? = null,
            val marketingParams: MarketingParams = MarketingParams(
                messageId = null,
                mailCh = null,
                mailType = null,
            ),
            val accessCode: String? = null,
            val previewToken: String? = null,
            val listingIdSelection: ListingIdSelection = ListingIdSelection.None,
        ) : Parcelable

    }
}
