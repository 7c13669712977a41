package com.galrotro.android.bulkticketsale.presentation

import android.net.Uri
import com.galrotro.android.bulkticketsale.listing.core.SgiqPricing
import com.galrotro.android.bulkticketsale.listing.core.SgiqSelection
import com.galrotro.android.bulkticketsale.presentation.ugc.UgcUploadSheetState
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.sales.BulkDisclaimerConfig
import com.galrotro.domain.common.model.sales.BulkListing
import com.galrotro.domain.common.model.sales.BulkPreferencesTicketGroup
import com.galrotro.domain.common.model.sales.BulkPrelistSummaryResponse
import com.galrotro.domain.common.model.sales.BulkPricePerTicketMode
import com.galrotro.domain.common.model.sales.BulkSeatFeatures
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.BulkSplitOption
import com.galrotro.domain.common.model.sales.BulkTicket
import com.galrotro.domain.common.model.sales.BulkUserListingStatus
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.PreviouslyPaidPriceCollection
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.domain.common.model.sales.UgcFlowDetails
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.presentation.Async
import java.util.LinkedHashMap
import kotlinx.collections.immutable.ImmutableList

/**
 * All three states expose args, bottomSheetState and shouldShowSmartPricingTutorial. These values
 * can be read, and carried across Loading, Loaded and Error, without first checking which state is
 * current.
 */
sealed interface BulkTicketSaleModel {

  /** All args this flow was initialized with. */
  val args: BulkTicketSaleArgs

  /** The current state of any potential bottom sheet that should be displayed */
  val bottomSheetState: BulkTicketSaleBottomSheetState

  /** @return true if the smart pricing tutorial sheet should be shown on this screen */
  val shouldShowSmartPricingTutorial: Boolean

  /**
   * Returns null for Loading and Error. Callers must treat null as "not loaded yet or failed".
   */
  fun loadedOrNull(): Loaded? {
    return this as? Loaded
  }

  /**
   * Only args is required, so a Loading state can be built before anything else is known. The
   * sheet stays Hidden and the tutorial off unless passed in.
   */
  data class Loading(
    override val args: BulkTicketSaleArgs,
    override val bottomSheetState: BulkTicketSaleBottomSheetState = BulkTicketSaleBottomSheetState.Hidden,
    override val shouldShowSmartPricingTutorial: Boolean = false,
  ) : BulkTicketSaleModel

  /** @param summaryAsync the status of the response from the final submission */
  data class Loaded(
    override val args: BulkTicketSaleArgs,
    override val bottomSheetState: BulkTicketSaleBottomSheetState,
    override val shouldShowSmartPricingTutorial: Boolean,
    val listing: BulkListing?,
    val prelistEvents: List<PrelistEvent>,
    val preferences: Preferences,
    val summaryAsync: Async<BulkPrelistSummaryResponse, *>,
    val listingsStatus: ListingsStatus,
    val disclaimerConfig: BulkDisclaimerConfig,
    val ugcFlowDetails: UgcFlowDetails?,
    val ugcSelectedImageUri: Uri?,
    val ugcUploadSheetState: UgcUploadSheetState,
    val submittedUgcImageUri: Uri?,
    val hasShownSmartPricingDefaultedTooltip: Boolean,
    val marketPriceFlag: MarketPriceFlag,
    val smartPricingOfferedByTicketGroupId: Map<String, Boolean>,
  ) : BulkTicketSaleModel {

    /**
     * Uninitialized means no fetch has finished. Any value under Results means a fetch attempt
     * completed.
     */
    sealed interface ListingsStatus {
      /** Initial state - listings haven't been fetched yet */
      data object Uninitialized : ListingsStatus

      /** Listings are being submitted or their statuses polled */
      sealed interface Pending : ListingsStatus {
        /** Listings are being submitted */
        data object SubmittingListings : Pending

        /**
         * Progress reads as completedListings of totalListings, e.g. 3 of 10; bulkListingId may be
         * null.
         */
        data class PollingForUpdates(
          val bulkListingId: String?,
          val totalListings: Int,
          val completedListings: Int,
        ) : Pending

        /** Submission itself failed, so this carries only the failure and no bulkListingId. */
        data class FailedToSubmitListings(
          val failure: GalroTroRestrictedApiFailureDomain.Failure,
        ) : Pending
      }

      /** Results of listing fetch attempt */
      sealed interface Results : ListingsStatus {
        /**
         * This carries no data. The fetched listings themselves are held elsewhere in Loaded, such
         * as listing and prelistEvents.
         */
        data object Successful : Results

        /** Not every listing succeeded; bulkListingId may be null in each. */
        sealed interface NotAllSuccessful : Results {
          /** Every listing failed. */
          data class AllFailed(val bulkListingId: String?) : NotAllSuccessful

          /** Listings are either failed or still pending. */
          data class AllFailedOrPending(val bulkListingId: String?) : NotAllSuccessful

          /** No listing has finished yet. */
          data class AllPending(val bulkListingId: String?) : NotAllSuccessful

          /**
           * Some listings finished successfully while the rest are still pending;
           * [hasFailedListings] tells whether any of them failed
           */
          data class AllSuccessOrPending(
            val bulkListingId: String?,
            val hasFailedListings: Boolean,
          ) : NotAllSuccessful
        }
      }
    }

    /**
     * Preferences for ticket listings configuration.
     *
     * @param params Read-only parameters originally fetched to build the list of prelist events.
     * @param selections User-adjustable values (quantity, currency, etc.)
     */
    data class Preferences(
      val params: Params,
      val selections: Selections,
    ) {
      /**
       * Read-only parameters for preferences.
       *
       * @param minQuantity Minimum listing quantity allowed per event.
       * @param maxQuantity Maximum listing quantity allowed per event.
       * @param eligiblePayoutMethodTypes Payout method types eligible for current selection.
       * @param splitOptionsByQuantity Allowed split options by quantity.
       * @param seatSelectionEnabled Whether seat selection is enabled.
       * @param seatFeatures Seat-related features and metadata for this event.
       * @param eligibleCurrencies All currencies eligible for selection.
       * @param section Section name (if any) for this event.
       * @param row Row name (if any) for this event.
       * @param tickets All tickets present for this event, in a map by ticket position ID by
       *   ticket group ID
       */
      data class Params(
        val minQuantity: Int,
        val maxQuantity: Int,
        val eligiblePayoutMethodTypes: List<PrelistPayoutMethodType>,
        val availableSeatSelectionsByQuantity: Map<Int, List<BulkSeatSelectionTicketPositionIds>>,
        val ticketIdsByGroupAndPosition: Map<String, Map<Int, List<String>>>,
        val userMarketplaces: List<Marketplace>,
        val hasParty: Boolean,
        val splitOptionsByQuantity: Map<Int, List<BulkSplitOption>>,
        val seatSelectionEnabled: Boolean,
        val seatFeatures: BulkSeatFeatures,
        val eligibleCurrencies: List<CurrencyCode>,
        val section: String?,
        val row: String?,
        val tickets: LinkedHashMap<String, Map<Int, BulkTicket>>,
      )

      /**
       * Values that the user can adjust, or that we default on behalf of the user.
       *
       * @param quantity Currently selected listing quantity.
       * @param splitOption Currently selected split option.
       * @param seatSelection Currently selected seats to list.
       * @param displayCurrency Currently selected currency to use for listing.
       * @param payoutMethodType Currently paired payout method type to use for listing.
       */
      data class Selections(
        val quantity: Int,
        val splitOption: BulkSplitOption?,
        val seatSelection: BulkSeatSelectionTicketPositionIds,
        val displayCurrency: CurrencyCode,
        val payoutMethodType: PrelistPayoutMethodType?,
      ) {
        /**
         * This is computed again on every read, so it never holds a stale value. It uses only
         * quantity and displayCurrency. Changing splitOption, seatSelection or payoutMethodType
         * leaves it equal. For example, quantity 4 with currency C gives SgiqSelection(quantity =
         * 4, currency = C) every time.
         */
        val sgiqSelection: SgiqSelection
          get() = SgiqSelection(
            quantity = quantity,
            currency = displayCurrency,
          )
      }
    }
  }

  /**
   * Like Loading, the bottom sheet defaults to Hidden. The tutorial flag has no default, so a move
   * into Error must pass it on, usually from the previous state.
   */
  data class Error(
    override val args: BulkTicketSaleArgs,
    override val bottomSheetState: BulkTicketSaleBottomSheetState = BulkTicketSaleBottomSheetState.Hidden,
    override val shouldShowSmartPricingTutorial: Boolean,
    val failure: GalroTroRestrictedApiFailureDomain.Failure,
  ) : BulkTicketSaleModel

  /**
   * Every subtype repeats these members, but each narrows pricing. ForPricing holds PriceOptional,
   * where price may be null. ForListing.Initial and ForSummary hold PriceRequired. An event
   * therefore cannot become a listing or summary entry until a non-null price exists.
   */
  sealed interface PrelistEvent {
    val event: Event
    val ticketGroupId: String
    val ticketIds: List<String>
    val pricing: EventPricing
    val partyDetails: BulkPreferencesTicketGroup.PartyDetails?
    val hasBeenViewed: Boolean
    val availablePricingStrategyTypes: List<PricingStrategyType>
    val defaultPricingStrategy: PricingStrategyType

    /** An event with pricings that should be displayed for repricing. */
    data class ForPricing(
      override val event: Event,
      override val ticketGroupId: String,
      override val ticketIds: List<String>,
      override val pricing: EventPricing.PriceOptional,
      override val partyDetails: BulkPreferencesTicketGroup.PartyDetails?,
      override val hasBeenViewed: Boolean,
      override val availablePricingStrategyTypes: List<PricingStrategyType>,
      override val defaultPricingStrategy: PricingStrategyType,
    ) : PrelistEvent

    /** An event with inputs that should be displayed for listing creation. */
    sealed interface ForListing : PrelistEvent {
      /** An event created via the initial listing creation flow. */
      data class Initial(
        override val event: Event,
        override val ticketGroupId: String,
        override val ticketIds: List<String>,
        override val pricing: EventPricing.PriceRequired,
        val status: BulkUserListingStatus,
        val listingId: String?,
        override val partyDetails: BulkPreferencesTicketGroup.PartyDetails?,
        override val hasBeenViewed: Boolean,
        override val availablePricingStrategyTypes: List<PricingStrategyType>,
        override val defaultPricingStrategy: PricingStrategyType,
      ) : ForListing
    }

    /** An event successfully listed and displayed on the summary screen. */
    data class ForSummary(
      override val event: Event,
      override val ticketGroupId: String,
      override val ticketIds: List<String>,
      override val pricing: EventPricing.PriceRequired,
      override val partyDetails: BulkPreferencesTicketGroup.PartyDetails?,
      override val hasBeenViewed: Boolean,
      override val availablePricingStrategyTypes: List<PricingStrategyType>,
      override val defaultPricingStrategy: PricingStrategyType,
    ) : PrelistEvent
  }

  /**
   * Both implementations share every field except the nullability of price. A field added here
   * must be added to PriceOptional and PriceRequired alike.
   */
  sealed interface EventPricing {
    /** The list of cost breakdown line items */
    val lineItems: ImmutableList<MarketplaceLineItem>

    /** The current price to use for this event */
    val price: Int?

    val originallyPaidPrice: Int?

    val originallyPaidPriceCollection: PreviouslyPaidPriceCollection

    /** The price per ticket mode - applies to all of this event's prices */
    val pricePerTicketMode: BulkPricePerTicketMode

    /** The maximum price allowed */
    val maxPrice: Int?

    /** The minimum price allowed */
    val minPrice: Int?

    /** Pricing recommendation status for this event */
    val recommendedPrice: PriceRecommendation

    /**
     * The strategy type and risk preference belong to both pricing shapes. They apply whether or
     * not a price has been set.
     */
    val pricingStrategyType: PricingStrategyType
    val riskPreference: BulkSmartPricingRiskPreference

    /** The minimum smart-pricing floor price that was last fetched for this event */
    val minSmartPriceFloor: Int?

    /** The maximum smart-pricing floor price that was last fetched for this event */
    val maxSmartPriceFloor: Int?

    /** The currently enabled smart-pricing floor price for this event, if any */
    val selectedSmartPriceFloor: Int?

    /** The currently enabled smart-pricing current price for this event, if any */
    val currentSmartPrice: CurrentSmartPrice

    val sgiqPricing: SgiqPricing?

    data class PriceOptional(
      override val lineItems: ImmutableList<MarketplaceLineItem>,
      override val price: Int?,
      override val originallyPaidPrice: Int?,
      override val originallyPaidPriceCollection: PreviouslyPaidPriceCollection,
      override val pricePerTicketMode: BulkPricePerTicketMode,
      override val maxPrice: Int?,
      override val minPrice: Int?,
      override val recommendedPrice: PriceRecommendation,
      val userManualPrice: Int?,
      override val pricingStrategyType: PricingStrategyType,
      override val riskPreference: BulkSmartPricingRiskPreference,
      override val minSmartPriceFloor: Int?,
      override val maxSmartPriceFloor: Int?,
      override val selectedSmartPriceFloor: Int?,
      override val currentSmartPrice: CurrentSmartPrice,
      override val sgiqPricing: SgiqPricing?,
    ) : EventPricing

    /**
     * This overrides the nullable price as a non-null Int. Code holding this type can read price
     * without a null check. Code holding plain EventPricing still sees Int?.
     */
    data class PriceRequired(
      override val lineItems: ImmutableList<MarketplaceLineItem>,
      override val price: Int,
      override val originallyPaidPrice: Int?,
      override val originallyPaidPriceCollection: PreviouslyPaidPriceCollection,
      override val pricePerTicketMode: BulkPricePerTicketMode,
      override val maxPrice: Int?,
      override val minPrice: Int?,
      override val recommendedPrice: PriceRecommendation,
      val userManualPrice: Int?,
      override val pricingStrategyType: PricingStrategyType,
      override val riskPreference: BulkSmartPricingRiskPreference,
      override val minSmartPriceFloor: Int?,
      override val maxSmartPriceFloor: Int?,
      override val selectedSmartPriceFloor: Int?,
      override val currentSmartPrice: CurrentSmartPrice,
      override val sgiqPricing: SgiqPricing?,
    ) : EventPricing

    /**
     * A `when` over these states must handle Loading and NoRecommendation as well as
     * WithRecommendation. Only WithRecommendation carries a price.
     */
    sealed class PriceRecommendation {
      /** We are waiting on a response from the backend */
      data object Loading : PriceRecommendation()

      /** No recommendation exists in the backend */
      data object NoRecommendation : PriceRecommendation()

      /**
       * recommendedPrice is always present here. The min and max bounds can each be null, even
       * when the other one is set.
       */
      data class WithRecommendation(
        val recommendedPrice: Int,
        val minRecommendedPrice: Int?,
        val maxRecommendedPrice: Int?,
      ) : PriceRecommendation()

      /**
       * Returns null for both Loading and NoRecommendation. Callers that must tell "still waiting"
       * apart from "none exists" have to match the state directly.
       */
      fun withRecommendationOrNull(): WithRecommendation? {
        return this as? WithRecommendation
      }
    }
  }
}
