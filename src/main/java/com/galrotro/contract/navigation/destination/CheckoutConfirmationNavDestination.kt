package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import com.galrotro.api.model.checkout.PurchaseContact
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.event.Event
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Data class, so two destinations are equal exactly when their Args are equal.
 */
data class CheckoutConfirmationNavDestination(
    val args: Args,
) : AppDestination {
    @Parcelize
    data class Args(
        val event: Event,
        val listingId: String,
        val marketName: String,
        /**
         * NULL represents we do not have value for the display market name.
         */
        val marketDisplayName: String?,
        val quantity: Long,
        val transferInitiation: Boolean,
        val accessToken: AccessToken?,
        val totalPrice: BigDecimal,
        val pricePerTicket: BigDecimal,
        val clickId: Long,
        val deliveryMethodName: String?,
        val purchaseId: String,
        val orderId: String,
        /**
         * Whether the listing has specific seat information associated with it.
         */

        val hasSeatInfo: Boolean,
        val hasPriceType: Boolean,
        val contact: PurchaseContact,
    ) : Parcelable
}
