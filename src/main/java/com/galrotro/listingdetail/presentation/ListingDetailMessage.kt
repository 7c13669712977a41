/*
 * Defines every message the listing detail screen handles: user taps and selections, results of
 * background work (user listings, single-use tokens, UGC metadata, payment promotions, checkout,
 * payment availability) and navigation requests with their results. Navigation splits into Request
 * and Result, and Result.Success carries the Request it completes. The plain interfaces Affirm,
 * AssetGallery, Checkout, FetchUgcMetadata and GooglePay only group names. Their nested types
 * implement ListingDetailMessage directly, not the grouping interface, so a check such as `is
 * Checkout` matches none of them and handlers must match each nested type.
 */
package com.galrotro.listingdetail.presentation

import com.eldarix.android.Affirm.PromoRequestData
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramPurchase
import com.galrotro.android.support.platform.HelpDestination
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.event.core.model.UgcMetadata
import com.galrotro.java.tracker.TsmEnumEventItemItemType
import com.galrotro.java.tracker.TsmEnumEventListingAssetGalleryContentType
import com.galrotro.java.tracker.TsmEnumEventListingUiOrigin
import com.galrotro.java.tracker.TsmEnumListingAssetGalleryUiOrigin
import com.galrotro.listingdetail.presentation.props.AdditionalInfoRow
import com.galrotro.listingdetail.presentation.props.SpotlightAsset
import kotlinx.collections.immutable.ImmutableList

sealed interface ListingDetailMessage {
    data class ListingShown(val numUgcImages: Long) : ListingDetailMessage

    /**
     * Outcome of loading the user's listings; on success only the ownership flag for this listing
     * is kept.
     */
    sealed class FetchUserListings : ListingDetailMessage {
        data class Success(val userOwnsListing: Boolean) : FetchUserListings()
        data class Failure(val failure: GalroTroRestrictedApiFailureDomain.Failure) : FetchUserListings()
    }

    data object CloseBottomSheet : ListingDetailMessage

    sealed class Navigation : ListingDetailMessage {
        sealed class Request : Navigation() {

            data class EventTickets(
                val eventId: EventId,
                val postPurchase: Boolean,
                val eventTaxonomyIds: List<Int>,
                val incentiveProgramPurchase: IncentiveProgramPurchase?,
            ) : Request()

            /**
             * Both fields are nullable, so a login can be requested with neither value known.
             */
            data class Login(val email: String?, val prompt: String?) : Request()

            data object Back : Request()

            data object MyTickets : Request()

            data object RedirectToSellerNotesLearnMoreCustomTab : Request()

            data object RedirectToBuyerGuaranteeLearnMoreCustomTab : Request()

            data class LaunchCustomTab(val url: String) : Request()

            data class ShareEvent(val event: Event) : Request()

            data object Help : Request()
        }

        sealed class Result : Navigation() {
            /**
             * Keeps the whole Request, so a handler can tell which navigation finished by matching
             * on the wrapped type. HelpOpened reports the destination reached instead.
             */
            data class Success(val request: Request) : Result()
            data class HelpOpened(val destination: HelpDestination) : Result()
        }
    }

    sealed class SingleUseToken : ListingDetailMessage {
        /**
         * Success still allows a null token, so consumers must handle a missing token even when no
         * failure occurred.
         */
        data class Success(val token: String?) : SingleUseToken()
        data class Failure(val failure: GalroTroRestrictedApiFailureDomain.Failure) : SingleUseToken()
    }

    /**
     * The immutable list keeps the selection from changing after the message is sent, and data
     * class equality compares seats by content.
     */
    data class UserSelectedSeats(val seats: ImmutableList<String>) : ListingDetailMessage

    data class UserSelectedQuantity(val quantity: Int) : ListingDetailMessage

    data object UserTappedBuyerGuaranteeCallout : ListingDetailMessage

    data object UserTappedCostItemization : ListingDetailMessage

    data object UserTappedQuantityButton : ListingDetailMessage

    data object UserTappedSeatsButton : ListingDetailMessage

    /** Always refers to the delivery row, so all instances are equal. */
    class AdditionalInfoRowMoreInfoClicked : ListingDetailMessage {
        /**
         * Accepts any instance as equal, because the class has no fields and always stands for the
         * same row.
         */
        override fun equals(other: Any?): Boolean = this === other || other is AdditionalInfoRowMoreInfoClicked

        /**
         * Hashes to the Delivery row's hash so that all instances, being equal, also share one
         * hash code as the equals/hashCode contract requires.
         */
        override fun hashCode(): Int = AdditionalInfoRow.Delivery.hashCode()

        override fun toString(): String = "AdditionalInfoRowMoreInfoClicked(row=${AdditionalInfoRow.Delivery})"
    }

    data object UserTappedEditListingButton : ListingDetailMessage

    /**
     * Not the same object as AssetGallery.ScrolledFirst. The two share a simple name but are
     * distinct types and never equal.
     */
    data object ScrolledFirst : ListingDetailMessage

    data class RefreshSingleUseToken(val user: AuthUser?) : ListingDetailMessage

    data class SixpackClientIdReceived(val deviceUserId: DeviceUserId) : ListingDetailMessage

    data class WebViewReadinessChanged(val ready: Boolean) : ListingDetailMessage

    data class SpotlightAssetShown(val asset: SpotlightAsset) : ListingDetailMessage

    data class VideoControlClicked(val itemType: TsmEnumEventItemItemType) : ListingDetailMessage

    interface Affirm {
        /**
         * Carries the raw Throwable rather than a domain failure, unlike the fetch results above.
         */
        data class PromotionFailed(val error: Throwable) : ListingDetailMessage

        data object PromotionLoading : ListingDetailMessage

        /**
         * The promotion text may be null even when received. The request data travels with it so a
         * handler knows which request produced it.
         */
        data class PromotionReceived(
            val text: String?,
            val requestData: PromoRequestData,
        ) : ListingDetailMessage
    }

    interface AssetGallery {
        data object Collapsed : ListingDetailMessage

        data object ScrolledFirst : ListingDetailMessage

        /**
         * The content type is nullable while the UI origin is always given.
         */
        data class Shown(
            val uiOrigin: TsmEnumListingAssetGalleryUiOrigin,
            val contentType: TsmEnumEventListingAssetGalleryContentType?,
            val numUgcImages: Long,
        ) : ListingDetailMessage
    }

    interface Checkout {
        data object ExitDialogConfirmed : ListingDetailMessage

        data object ExitDialogDismissed : ListingDetailMessage

        data object ExitDialogShown : ListingDetailMessage

        data object Exited : ListingDetailMessage

        data object Failure : ListingDetailMessage

        /**
         * The origin is nullable, so a checkout can start without a known entry point.
         */
        data class Started(val uiOrigin: TsmEnumEventListingUiOrigin?) : ListingDetailMessage

        /**
         * The token is wrapped in ProtectedString and may be null on success.
         */
        data class Success(val singleUseToken: ProtectedString?) : ListingDetailMessage

        data class TimedOut(val pageUrl: String?) : ListingDetailMessage
    }

    interface FetchUgcMetadata {
        /**
         * Uses GalroTroApiFailureDomain, not the restricted failure type used by FetchUserListings
         * and SingleUseToken, so their failure handling cannot be shared as is.
         */
        data class Failure(val failure: GalroTroApiFailureDomain.Failure) : ListingDetailMessage

        data class Success(val metadata: UgcMetadata) : ListingDetailMessage
    }

    interface GooglePay {
        data class GooglePayAvailabilityResult(val available: Boolean) : ListingDetailMessage
    }
}
