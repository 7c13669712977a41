/*
 * Holds checkout state as one data class of read-only properties. It covers the cart and the saved
 * shipping addresses as Async loads, the chosen address and locally edited customer info, and the
 * promo code, payment method and split sub-models. It also holds the open bottom sheet and
 * failures kept per area. A changed state is made with copy, and equality compares every field.
 */
package com.galrotro.checkout.presentation

import com.galrotro.api.model.checkout.ShippingAddress
import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.checkout.presentation.paymentmethods.AffirmModelState
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel
import com.galrotro.contract.navigation.destination.CheckoutNavDestination
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.presentation.Async

/**
 * cartAsync keeps its failure type, while shippingAddressesAsync uses a star projection, so code
 * reading that field cannot rely on the type of its failure.
 */
internal data class Model(
    val affirmModelState: AffirmModelState,
    val args: CheckoutNavDestination.Args,
    val bottomSheet: BottomSheet,
    val cartAsync: Async<Cart, GalroTroRestrictedApiFailureDomain.Failure>,
    val errorMessage: String?,
    val currentUser: AuthUser?,
    val promoCodesModel: PromoCodesModel,
    val paymentMethodsModel: PaymentMethodsModel,
    val selectedShippingAddress: ShippingAddress?,
    val shippingAddressesAsync: Async<List<ShippingAddress>, *>,
    val splitsModel: SplitsModel,
    val localCustomerInfo: CartCustomerInfo,
    val orderId: String?,
    val cvvRecacheRequired: Boolean,
    val failures: Failures,
    val userOwnsListing: Boolean,
) {
    /**
     * The model holds one sheet value at a time; None means no sheet is open, and only
     * ReturnPolicyMoreInfo carries data, a title and a body text.
     */
    public sealed class BottomSheet {
        public object None : BottomSheet()
        public object BuyerGuaranteeMoreInfo : BottomSheet()

        public data class ReturnPolicyMoreInfo(
            val detailDisplayTitle: String,
            val richDetailDisplayBody: String,
        ) : BottomSheet()

        public object SellerNotesMoreInfo : BottomSheet()
    }

    /**
     * A null field means that area has no failure, so several areas can hold failures at once;
     * fatalFailure and generalFailure sit beside the per-area ones.
     */
    public data class Failures(
        val paymentFailure: GalroTroRestrictedApiFailureDomain.Failure?,
        val customerInfoFailure: GalroTroRestrictedApiFailureDomain.Failure?,
        val shippingAddressFailure: GalroTroRestrictedApiFailureDomain.Failure?,
        val deliveryMethodFailure: GalroTroRestrictedApiFailureDomain.Failure?,
        val discountFailure: GalroTroRestrictedApiFailureDomain.Failure?,
        val fatalFailure: GalroTroRestrictedApiFailureDomain.Failure?,
        val generalFailure: GalroTroRestrictedApiFailureDomain.Failure?,
    )
}
