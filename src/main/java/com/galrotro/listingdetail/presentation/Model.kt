/*
 * Holds the immutable state of a listing detail screen: navigation args, the signed-in user, the
 * open bottom sheet, quantity and seat splits, Affirm financing, web view session data, Google Pay
 * availability, and async loads of shipping addresses and UGC metadata. Each set of mutually
 * exclusive states is a sealed interface, so a `when` over one can be exhaustive. Because the
 * models are data classes, they are changed through `copy`.
 */
package com.galrotro.listingdetail.presentation

import com.eldarix.android.Affirm
import com.google.android.gms.wallet.PaymentsClient
import com.galrotro.contract.navigation.destination.ListingDetailNavDestination
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.event.core.model.UgcMetadata
import com.galrotro.listingdetail.presentation.props.AdditionalInfoRow
import com.galrotro.presentation.Async
import okhttp3.HttpUrl

/**
 * selectedShippingAddress is typed `Nothing?`, so null is the only value it can ever hold.
 */
data class Model(
    val args: ListingDetailNavDestination.Args,
    val bottomSheet: BottomSheet,
    val currentUser: AuthUser?,
    val selectedShippingAddress: Nothing? = null,
    val shippingAddressesAsync: Async<*, *>,
    val splitsModel: SplitsModel,
    val userOwnsListing: Boolean,
    val baseUrl: HttpUrl,
    val affirmModel: AffirmModel,
    val webViewModel: WebViewModel,
    val googlePayAvailable: Boolean?,
    val paymentsClient: PaymentsClient,
    val verifiedByGalroTroEnabled: Boolean,
    val showMarketIntel: Boolean,
    val ugcMetadataAsync: Async<UgcMetadata, GalroTroApiFailureDomain.Failure>,
) {

    data class WebViewModel(
        val isWebViewReady: Boolean,
        val deviceUserId: DeviceUserId?,
        val authentication: Authentication,
        val siftSessionId: String,
        val userSessionId: String,
    )

    sealed interface Authentication {

        data object Anonymous : Authentication

        /**
         * SingleUseToken is itself sealed, so a `when` can match it as a group or match its three
         * cases one by one; only Available carries a token.
         */
        sealed interface SingleUseToken : Authentication {
            data object Unnecessary : SingleUseToken
            data object Loading     : SingleUseToken
            data class  Available(val token: String) : SingleUseToken
        }
    }

    sealed interface AffirmModel {
        data object Loading : AffirmModel
        data object Ineligible : AffirmModel

        /**
         * promotionText is nullable, so an eligible state can carry promotion request data without
         * any text.
         */
        data class Eligible(
            val promotionText: String?,
            val promotionRequestData: Affirm.PromoRequestData,
        ) : AffirmModel
    }

    /**
     * None means no sheet is open; AdditionalInfo is the only case that carries data, the row to
     * show.
     */
    sealed interface BottomSheet {
        data object     None                       : BottomSheet
        data object     BuyerGuaranteeTrustSignal  : BottomSheet
        data object     QuantitySelect             : BottomSheet
        data object     SeatSelection              : BottomSheet
        data object     CostItemization            : BottomSheet
        data class      AdditionalInfo(val row: AdditionalInfoRow) : BottomSheet

        sealed class SellerNotesMoreInfo(): BottomSheet
    }
}
