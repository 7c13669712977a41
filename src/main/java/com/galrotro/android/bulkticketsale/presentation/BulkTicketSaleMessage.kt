/*
 * Declares the closed set of immutable messages that drive a bulk ticket-sale flow: user taps and
 * edits, screen-shown signals, and the results of remote calls such as session, listing,
 * preference, summary and pricing requests. Related messages are grouped under nested sealed
 * classes so a handler can match a whole group in one `when` branch, yet several nested
 * declarations extend the root type directly and so fall outside their group's branch. Many
 * messages carry an event index naming the event page they concern. Remote results arrive either
 * as a response value or as a restricted API failure.
 */
package com.galrotro.android.bulkticketsale.presentation

import android.net.Uri
import com.galrotro.android.bulkticketsale.listing.core.SgiqSelection
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.BulkGetPrelistSessionResponse
import com.galrotro.domain.common.model.sales.BulkGetUserListingStatusesResponse
import com.galrotro.domain.common.model.sales.BulkListing
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistPricesResponse
import com.galrotro.domain.common.model.sales.BulkPrelistSummaryResponse
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.BulkSmartPricingRiskPreference
import com.galrotro.domain.common.model.sales.BulkSplitOption
import com.galrotro.domain.common.model.sales.BulkUserListingsResponse
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellItemPageType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import com.galrotro.java.tracker.TsmEnumSellSmartPricingItemType
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList

/**
 * Sealed, so an exhaustive `when` over a message must name every direct and nested subtype, and
 * adding a message breaks each such `when` until it is updated.
 */
sealed class BulkTicketSaleMessage {

    /**
     * Groups messages about listings after creation: status refresh requests and responses,
     * pricing-strategy update and polling completion, and the initial listings load with its
     * failure counterpart.
     */
    sealed class Pending : BulkTicketSaleMessage() {
        data object RefreshListingStatus : Pending()
        data class ListingsStatusUpdated(val response: BulkGetUserListingStatusesResponse) : Pending()
        data object UpdatePricingStrategyComplete : Pending()
        data class PollingComplete(val result: BulkListingPollingResult) : Pending()
        data class ListingsInitialized(val response: BulkUserListingsResponse) : Pending()
        data class FailedToInitializeListings(val failure: GalroTroRestrictedApiFailureDomain.Failure) : Pending()
    }

    /**
     * The two outcomes of a prelist session request, the response on success or the failure
     * otherwise; they sit at the root, outside every group.
     */
    data class SessionInitialized(val response: BulkGetPrelistSessionResponse) : BulkTicketSaleMessage()
    data class FailedToInitializeSession(val failure: GalroTroRestrictedApiFailureDomain.Failure) : BulkTicketSaleMessage()

    /**
     * Both carry the price as BigDecimal next to the event index, while the price sheet's edit
     * message carries an Int, so any conversion between the two happens where messages are built
     * or handled.
     */
    data class MinimumPriceValidationFailed(val price: BigDecimal, val eventIndex: Int) : BulkTicketSaleMessage()
    data class UserSubmittedWithMinimumPrice(val price: BigDecimal, val eventIndex: Int) : BulkTicketSaleMessage()

    /**
     * isSmartPricingSelectable travels with the shown signal, so the handler sees whether smart
     * pricing was selectable for that event index at the moment it was shown.
     */
    data class SmartPricingToggleShown(
        val eventIndex: Int,
        val isSmartPricingSelectable: Boolean,
    ) : BulkTicketSaleMessage()

    data class PriceSheetShown(val eventIndex: Int) : BulkTicketSaleMessage()

    data object OnBottomSheetDismissed : BulkTicketSaleMessage()
    data class MinimumPriceFieldShown(val maxMinimumPrice: BigDecimal) : BulkTicketSaleMessage()
    data class OnUserExited(val eventIndex: Int) : BulkTicketSaleMessage()

    data object TutorialDismissed : BulkTicketSaleMessage()
    data class TutorialStateLoaded(val shouldShow: Boolean) : BulkTicketSaleMessage()

    // The pricing sheet's pager buttons, each with the page (event index) it was tapped on.
    data class UserTappedDone(val eventIndex: Int) : BulkTicketSaleMessage()
    data class UserTappedNext(val eventIndex: Int) : BulkTicketSaleMessage()
    data class UserTappedPrevious(val eventIndex: Int) : BulkTicketSaleMessage()

    data class UserToggledPayoutDetails(
        val visible: Boolean,
    ) : BulkTicketSaleMessage()

    /**
     * Preference-screen messages. UserSelectedDisplayCurrency, OnUserExitedCurrencySelection and
     * OnUserExitedSettingsSection are nested here only for naming; they extend the root type, so a
     * `when` branch on Settings does not match them.
     */
    sealed class Settings : BulkTicketSaleMessage() {
        data class UserSelectedPayout(
            val payoutMethodType: PrelistPayoutMethodType,
            val pageType: TsmEnumSellPreferencePageType,
        ) : Settings()

        data class OnUserNavigatedToSettingsSection(
            val settingsSection: TsmEnumSellItemItemType,
        ) : Settings()

        data class UserSelectedQuantity(val quantity: Int) : Settings()
        data object Shown : Settings()

        /**
         * pageType is nullable here and in OnUserExitedCurrencySelection but not in
         * OnUserExitedSettingsSection, so handlers of these two must cover a null page type.
         */
        data class UserSelectedDisplayCurrency(
            val selectedCurrency: CurrencyCode,
            val pageType: TsmEnumSellPreferencePageType?,
        ) : BulkTicketSaleMessage()
        data class OnUserExitedCurrencySelection(val pageType: TsmEnumSellPreferencePageType?) : BulkTicketSaleMessage()
        data class OnUserExitedSettingsSection(val pageType: TsmEnumSellPreferencePageType) : BulkTicketSaleMessage()

        /**
         * Outcome of loading preferences; Success bundles the prelist events, a listing that may
         * be null and the preferences response, so the handler receives all three in one message.
         */
        sealed class Fetch : Settings() {
            data class Success(
                val prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
                val listing: BulkListing?,
                val response: BulkPrelistPreferencesResponse,
            ) : Fetch()

            data class Failure(val failure: GalroTroRestrictedApiFailureDomain.Failure) : Fetch()
        }

        data class UserSelectedSeats(val seatSelectionTicketPositionIds: BulkSeatSelectionTicketPositionIds) : Settings()
        data class UserSelectedSplits(val splitOption: BulkSplitOption) : Settings()
    }

    /**
     * Summary-page messages. As in Settings, UserTappedUrl and UserTappedSummarySettings extend
     * the root type directly, so despite their nesting they are not Summary subtypes.
     */
    sealed class Summary : BulkTicketSaleMessage() {
        data object Load : Summary()
        data class Loaded(val response: BulkPrelistSummaryResponse) : Summary()
        data class FailedToLoad(val failure: GalroTroRestrictedApiFailureDomain.Failure) : Summary()
        data class UserTappedEdit(val eventIndex: Int) : Summary()
        data class UserTappedAddOriginalPrice(val eventIndex: Int) : Summary()
        data object UserStartedIdentityVerification : Summary()
        data object UserStartedPayoutEntry : Summary()

        data object PartiesConfirmListingDialogShown : Summary()
        data class PartiesConfirmListingDialogSubmit(val displayValue: String) : Summary()
        data object PartiesConfirmListingDialogDismissed : Summary()

        data class UserTappedUrl(val url: String) : BulkTicketSaleMessage()

        data class UserTappedSummarySettings(val entryDestination: BulkTicketSaleSettingsDestination) : BulkTicketSaleMessage()
    }

    data class EventShown(val eventIndex: Int) : BulkTicketSaleMessage()

    /**
     * The payout method is identified here by a String id, unlike UserSelectedPayout, which
     * carries a PrelistPayoutMethodType.
     */
    data class UserTappedCreateListings(val selectedPayoutMethodTypeId: String) : BulkTicketSaleMessage()
    data class UserTappedEditSettings(val eventIndex: Int) : BulkTicketSaleMessage()
    data class UserTappedEditPrice(val eventIndex: Int) : BulkTicketSaleMessage()
    data class UserTappedSummary(val eventIndex: Int) : BulkTicketSaleMessage()
    data class UserTappedSimilarTickets(val eventIndex: Int) : BulkTicketSaleMessage()
    /**
     * The features come as an ImmutableList, so the message cannot change after it is sent and
     * compares by the list's contents.
     */
    data class UserTappedSeatFeatureInfo(
        val eventIndex: Int,
        val seatFeatures: ImmutableList<String>,
    ) : BulkTicketSaleMessage()

    data object UserTappedDisclaimer : BulkTicketSaleMessage()

    data object UserTappedSmartPricingFaq : BulkTicketSaleMessage()

    data class UserTappedSmartPricingInfo(val showTurnOnButton: Boolean) : BulkTicketSaleMessage()
    data object WhatIsSmartPricingDismissed : BulkTicketSaleMessage()
    data object WhatIsSmartPricingShown : BulkTicketSaleMessage()

    data object UserTappedSetPriceFloor : BulkTicketSaleMessage()
    data class UserTappedCurrentMarketPriceInfo(val eventIndex: Int) : BulkTicketSaleMessage()
    data object UserTappedApproximateOpeningPriceInfo : BulkTicketSaleMessage()
    /**
     * priceFloor may be null, so every handler must cover a message that has no floor value.
     */
    data class UserSetPriceFloor(val eventIndex: Int, val priceFloor: Int?) : BulkTicketSaleMessage()
    data class UserTappedOntarioPriceCapLink(val url: String) : BulkTicketSaleMessage()

    /**
     * Indexed by ticket group rather than by event, and the paid price stays a String, so turning
     * it into a number is left to the handler.
     */
    data class UserTappedSaveOriginalPriceButton(
        val ticketGroupIndex: Int,
        val originallyPaidPrice: String,
    ) : BulkTicketSaleMessage()

    data class UserTappedEditListing(val listingId: String) : BulkTicketSaleMessage()

    /**
     * Both onboarding decisions arrive in one message, so the handler settles the tutorial and the
     * upfront sheet together rather than from two separate messages.
     */
    data class PricingOnboardingResolved(
        val shouldShowTutorial: Boolean,
        val shouldShowUpfrontSheet: Boolean,
    ) : BulkTicketSaleMessage()

    data class MarketPriceFlagRead(val isTreatment: Boolean) : BulkTicketSaleMessage()

    data object PricingUpfrontSheetClosed : BulkTicketSaleMessage()
    data object SmartPricingTakeoverShown : BulkTicketSaleMessage()
    data class UserTappedSmartPricingTakeover(val action: TsmEnumSellSmartPricingItemType) : BulkTicketSaleMessage()
    data object SmartPricingDefaultedTooltipShown : BulkTicketSaleMessage()
    data class UserTappedCurrencySelector(val pageType: TsmEnumSellItemPageType) : BulkTicketSaleMessage()

    /**
     * Messages from the results step, including image upload; the upload outcomes and the
     * cancel-tracking message carry the upload duration as a Long in seconds.
     */
    sealed class Results : BulkTicketSaleMessage() {
        data object UserTappedFinishListing : Results()
        data object UserTappedUgcBadge : Results()
        data object UgcSubmitTapped : Results()
        data object UgcUploadErrorDismissed : Results()
        data object UgcDeleteTapped : Results()
        data object UgcUploadCanceled : Results()
        // The image is passed as an Android Uri rather than as loaded data, so reading it happens
        // wherever the message is handled.
        data class UgcImageSelected(val uri: Uri) : Results()
        data class UgcUrlTapped(val url: String) : Results()
        data class UgcUploadSuccess(val uploadDurationSeconds: Long) : Results()
        data class UgcUploadFailure(val message: String, val uploadDurationSeconds: Long) : Results()
        data class TrackUgcUploadCanceled(val uploadDurationSeconds: Long) : Results()
    }

    /**
     * Only UserTappedRetryAfterLoadFailure and Update are PricingSheet subtypes; the three
     * user-selection messages nested here extend the root type, so a `when` branch on PricingSheet
     * skips them.
     */
    sealed class PricingSheet : BulkTicketSaleMessage() {
        data class UserSelectedRiskPreference(
            val riskPreference: BulkSmartPricingRiskPreference,
            val eventIndex: Int,
        ) : BulkTicketSaleMessage()

        data class UserSelectedPricingMode(
            val pricingStrategyType: PricingStrategyType,
            val eventIndex: Int,
        ) : BulkTicketSaleMessage()

        /**
         * The edited price is an Int, unlike the BigDecimal used by the minimum price messages.
         */
        data class UserEditedPrice(
            val price: Int,
            val eventIndex: Int,
        ) : BulkTicketSaleMessage()

        data object UserTappedRetryAfterLoadFailure : PricingSheet()

        /**
         * The result of a prelist pricing request. Success keeps the requested prices and selection
         * next to the response so a result can be matched to its request.
         */
        sealed class Update : PricingSheet() {
            /**
             * requestedPrices is a LinkedHashMap, so it keeps the order in which prices were put
             * in, yet data class equality compares it by contents only, because map equality
             * ignores order.
             */
            data class Success(
                val response: BulkPrelistPricesResponse,
                val requestedPrices: LinkedHashMap<String, Int?>,
                val requestedSelection: SgiqSelection,
            ) : Update()

            /**
             * Failure carries no requested prices or selection, so unlike Success it cannot be
             * matched to a particular request.
             */
            data class Failure(val failure: GalroTroRestrictedApiFailureDomain.Failure) : Update()
        }
    }
}
