/*
 * Describes each state a listings screen can be in as one value of a closed type hierarchy, so a
 * consumer can handle every case with an exhaustive when. States that show listings carry the
 * rows, the sort method and display flags. Empty and failure states carry the lambdas the screen
 * calls for their actions, such as retry or clearing a selected marker. The resale disclosure
 * shown with listings is derived from boolean flags by a single factory that fixes which flag
 * wins.
 */
package com.galrotro.android.event.ui.listing

import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.domain.common.model.event.ListingSortMethod
import com.galrotro.event.presentation.props.EventInfoBannerProps

import java.util.ArrayList

/**
 * Sealed, so a when over a Model needs no else branch, and adding a subtype forces every such when
 * to be updated.
 */
sealed class Model {

    data class EventExpired(
        val performerName: String,
    ) : Model()

    /**
     * Groups the two states that show listing rows: every listing, or only those for a selected
     * marker.
     */
    sealed class Listings : Model() {
        /**
         * As a data class, its equals and copy include the lambda field, so two otherwise
         * identical states compare unequal when built with different callback instances.
         */
        data class AllListings(
            val listings: ArrayList<ListingListItemViewModel>,
            val eventPromotionViewModel: EventPromotionViewModel?,
            val sortMethod: ListingSortMethod,
            val isSge: Boolean,
            val isFilteredListingsPrimaryOnly: Boolean,
            val isPrimaryFilterEnabled: Boolean,
            val unmapped: Boolean,
            val showFeeItemization: Boolean,
            val resaleDisclosure: ResaleDisclosure,
            val eventInfoBanner: EventInfoBannerProps?,
            val onEventInfoBannerClicked: () -> Unit,
        ) : Listings()

        data class SelectedMarkerListings(
            val selectedListings: SelectedListings,
            val sortMethod: ListingSortMethod,
            val unmapped: Boolean,
            val showFeeItemization: Boolean,
            val eventInfoBanner: EventInfoBannerProps?,
            val onEventInfoBannerClicked: () -> Unit,
        ) : Listings()

        /**
         * Unselected is a singleton, while Selected wraps the listing rows for the chosen marker.
         */
        sealed class SelectedListings {
            data class Selected(val listings: ArrayList<ListingListItemViewModel>) : SelectedListings()
            data object Unselected : SelectedListings()
        }

        sealed class ResaleDisclosure {
            sealed class Some : ResaleDisclosure() {
                /**
                 * Every Some variant carries this flag, so a caller can read it without matching
                 * the specific variant; None has no such flag.
                 */
                abstract val shouldBeEmphasized: Boolean

                data class ResaleOnly(
                    override val shouldBeEmphasized: Boolean
                ) : Some()

                data class ResaleOnlyAboveOrBelowFaceValue(
                    override val shouldBeEmphasized: Boolean
                ) : Some()

                data class MixedInventory(
                    override val shouldBeEmphasized: Boolean,
                ) : Some()

                data class MixedInventoryAboveOrBelowFaceValue(
                    override val shouldBeEmphasized: Boolean
                ) : Some()

                data class AllTicketsFromBoxOffice(
                    override val shouldBeEmphasized: Boolean
                ) : Some()
            }

            data object None : ResaleDisclosure()

            companion object {
                /**
                 * Checks the flags in a fixed order, and the first match decides the result.
                 */
                fun fromConfigs(
                    hasResale: Boolean,
                    isAboveOrBelowFaceValue: Boolean,
                    isMixedInventory: Boolean,
                    isAllBoxOffice: Boolean,
                    shouldBeEmphasized: Boolean,
                ): ResaleDisclosure = when {
                    // Box office takes precedence over every other flag, so hasResale = true with
                    // isAllBoxOffice = true still yields AllTicketsFromBoxOffice.
                    isAllBoxOffice -> Some.AllTicketsFromBoxOffice(shouldBeEmphasized)
                    // Mixed inventory counts only when hasResale is also true, so isMixedInventory
                    // = true with hasResale = false falls through to None.
                    hasResale && isMixedInventory -> {
                        if (isAboveOrBelowFaceValue) {
                            Some.MixedInventoryAboveOrBelowFaceValue(shouldBeEmphasized)
                        } else {
                            Some.MixedInventory(shouldBeEmphasized)
                        }
                    }

                    // isAboveOrBelowFaceValue only chooses between the two variants within a
                    // branch and never produces a disclosure by itself.
                    hasResale -> {
                        if (isAboveOrBelowFaceValue) {
                            Some.ResaleOnlyAboveOrBelowFaceValue(shouldBeEmphasized)
                        } else {
                            Some.ResaleOnly(shouldBeEmphasized)
                        }
                    }

                    else -> None
                }
            }
        }
    }

    data object Loading : Model()

    /**
     * The failure carries its own retry action, so the screen can retry without knowing how the
     * load was started.
     */
    data class RetriableFailure(
        val retryCallback: () -> Unit
    ) : Model()

    sealed class NoListings : Model() {
        /**
         * User has applied filters to their listings that have removed all listings.
         */
        data object FiltersHasNoListings : NoListings()

        /**
         * User has selected a specific marker (row or section) that has no listings
         */
        data class RowOrSectionHasNoListings(
            val clearSelectedMarker: () -> Unit,
        ) : NoListings()

        /**
         * User has selected a specific Venue Template area that has no listings
         */
        data class VenueAreaHasNoListings(
            val clearFilters: () -> Unit,
            val viewAllAreas: () -> Unit,
        ) : NoListings()

        /**
         * There are no listings currently within the actual viewport of the map
         */
        data class ViewportHasNoListings(
            val resetZoom: () -> Unit,
        ) : NoListings()

        /**
         * Carries the flags and callbacks for tracking the event and for entering an access code.
         */
        data class EventHasNoListings(
            val isTracking: Boolean,
            val trackEventCallback: () -> Unit,
            val supportsAccessCodes: Boolean,
            val isAccessCodeApplied: Boolean,
            val showAccessCodeModal: () -> Unit,
        ) : NoListings()

        /**
         * Unlike the other empty states except FiltersHasNoListings, this one carries no callback.
         */
        data object WebRemediation : NoListings()
    }
}
