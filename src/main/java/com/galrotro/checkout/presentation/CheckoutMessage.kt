/*
 * Defines the closed set of messages the checkout presentation layer exchanges: navigation
 * requests and their results, auth changes, cart and order updates, API failures and user actions
 * on the checkout screen. Every branch is sealed or final, so a `when` over CheckoutMessage can be
 * exhaustive without an else branch. Failures are split into Retriable and Fatal groups, and
 * several retriable variants carry the input that failed alongside the failure.
 */
package com.galrotro.checkout.presentation

import com.galrotro.android.api.listings.model.Listing
import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.checkout.core.model.CartDeliveryMethod
import com.galrotro.checkout.core.model.CartPaymentItem
import com.galrotro.checkout.core.model.CartReturnPolicy
import com.galrotro.checkout.core.model.Order
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.CheckoutConfirmationNavDestination
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.model.venue.Venue
import java.math.BigDecimal

sealed interface CheckoutMessage {

    /**
     * Navigation has two sides: Request names a destination or custom tab to open, and
     * Result.Success hands the same Request back once it has been carried out.
     */
    sealed class Navigation : CheckoutMessage {
        sealed class Request : Navigation() {
            data class Login(val args: AuthNavDestination.Args) : Request()
            object Back : Request()
            data class CheckoutConfirmation(val args: CheckoutConfirmationNavDestination.Args) : Request()
            data class EventTickets(val eventId: String) : Request()
            data class OpenAffirmModal(val totalInCents: BigDecimal) : Request()
            data class ShareEvent(val event: Event) : Request()
            data class ViewFromSeat(val imageUrl: String, val listing: Listing, val venue: Venue?) : Request()
            object RedirectToBuyerGuaranteeLearnMoreCustomTab : Request()
            object RedirectToSellerNotesLearnMoreCustomTab : Request()
        }

        sealed class Result : Navigation() {
            /**
             * Holds the original request, so a handler can tell which navigation finished by
             * matching on its type.
             */
            data class Success(val request: Request) : Result()
        }
    }

    sealed class Auth : CheckoutMessage {
        data class UserChanged(val authUser: AuthUser) : Auth()
    }

    data class CartUpdated(val cart: Cart) : CheckoutMessage

    /**
     * An order has been created.
     */
    data class OrderCreated(val order: Order) : CheckoutMessage

    sealed class FetchUserListings : CheckoutMessage {
        data class Success(val userOwnsListing: Boolean) : FetchUserListings()
        data class Failure(val failure: GalroTroRestrictedApiFailureDomain.Failure) : FetchUserListings()
    }

    /**
     * Failure is both a message and a GalroTroRestrictedApiFailureDomain. Each level overrides
     * `failure` and passes it up through its constructor, so reading `failure` at any level
     * returns the same object.
     */
    sealed class Failure(override val failure: GalroTroRestrictedApiFailureDomain.Failure) : CheckoutMessage, GalroTroRestrictedApiFailureDomain {
        /**
         * Variants such as FailedToApplyPromoCode, FailedToSelectDeliveryMethod and
         * FailedToUpdateAcknowledgement also keep the value that was being applied.
         */
        sealed class Retriable(override val failure: GalroTroRestrictedApiFailureDomain.Failure) : Failure(failure) {
            data class FailedToCreateOrder(override val failure: GalroTroRestrictedApiFailureDomain.Failure) : Retriable(failure)
            data class FailedToUpdateQuantity(override val failure: GalroTroRestrictedApiFailureDomain.Failure) : Retriable(failure)
            data class FailedToApplyPromoCode(val promoCodeId: String, override val failure: GalroTroRestrictedApiFailureDomain.Failure) : Retriable(failure)
            data class FailedToClearPromoCode(override val failure: GalroTroRestrictedApiFailureDomain.Failure) : Retriable(failure)
            data class FailedToSelectDeliveryMethod(val deliveryMethod: CartDeliveryMethod, override val failure: GalroTroRestrictedApiFailureDomain.Failure) : Retriable(failure)
            data class FailedToAttachUserToCart(override val failure: GalroTroRestrictedApiFailureDomain.Failure) : Retriable(failure)
            data class FailedToUpdateAcknowledgement(val acknowledgement: Acknowledgement.Explicit, override val failure: GalroTroRestrictedApiFailureDomain.Failure) : Retriable(failure)
            /**
             * These three are plain classes whose customerInfo and paymentItem are bare
             * constructor parameters, not properties. The values cannot be read back after
             * construction, and two instances are equal only if they are the same object.
             */
            class FailedToUpdateCustomerInfo(customerInfo: CartCustomerInfo, failure: GalroTroRestrictedApiFailureDomain.Failure) : Retriable(failure)
            class FailedToRemovePaymentItemFromCart(paymentItem: CartPaymentItem, failure: GalroTroRestrictedApiFailureDomain.Failure) : Retriable(failure)
            class FailedToAddPaymentItemToCart(paymentItem: CartPaymentItem.CreditCard, failure: GalroTroRestrictedApiFailureDomain.Failure) : Retriable(failure)
        }

        sealed class Fatal(override val failure: GalroTroRestrictedApiFailureDomain.Failure) : Failure(failure) {
            data class UnrecoverableApiError(override val failure: GalroTroRestrictedApiFailureDomain.Failure) : Fatal(failure)
        }

        /**
         * The parent needs a restricted failure, so the API-driven failure is wrapped in
         * Failure.General. `errors` is read straight from the unwrapped apiDrivenFailure.
         */
        data class ApiDrivenErrorMessages(val apiDrivenFailure: GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage) : Failure(failure = GalroTroRestrictedApiFailureDomain.Failure.General(apiDrivenFailure)) {
            val errors = apiDrivenFailure.errors
        }
    }

    object CloseBottomSheet : CheckoutMessage

    data class UserSelectedDeliveryMethod(val deliveryMethod: CartDeliveryMethod) : CheckoutMessage

    object ShowBuyerGuaranteeMoreInfo : CheckoutMessage
    object ShowSellerNotesMoreInfo : CheckoutMessage
    data class ShowReturnPolicyMoreInfo(val returnPolicy: CartReturnPolicy) : CheckoutMessage

    sealed class CreateCartResult : CheckoutMessage {
        data class Success(val cart: Cart) : CreateCartResult()
        /**
         * Implements the failure domain directly, yet sits outside the Failure hierarchy, so a
         * match on Failure does not catch it.
         */
        data class Failure(override val failure: GalroTroRestrictedApiFailureDomain.Failure) : CreateCartResult(), GalroTroRestrictedApiFailureDomain
    }

    sealed class UserSelectedQuantity : CheckoutMessage {
        /**
         * Both are plain classes, so equality is by identity. Success carries no data, and a new
         * instance is never equal to an earlier one.
         */
        class OptimisticRequest(val newQuantity: Int) : UserSelectedQuantity()
        class Success : UserSelectedQuantity()
    }

    /**
     * Carries only an explicit acknowledgement. AcknowledgementIdMatcher uses its id to find an
     * existing Acknowledgement.Explicit with the same id.
     */
    data class UserToggledAcknowledgement(val acknowledgement: Acknowledgement.Explicit) : CheckoutMessage

    sealed class PromoCode : CheckoutMessage {
        /**
         * The domain type is fully qualified because the enclosing PromoCode class shadows its
         * simple name. A null promoCode is allowed.
         */
        data class UserSelectedPromoCode(val promoCode: com.galrotro.domain.common.model.promo.PromoCode?) : PromoCode()
        sealed class AddResult : PromoCode() {
            data class Success(val result: AddPromoCodeActivityResultContract.Result) : AddResult()
            object Failure : AddResult()
        }
        /**
         * Carries the section's new expanded state instead of flipping a stored flag.
         */
        data class SectionToggled(val expanded: Boolean) : PromoCode()
    }

    sealed class CustomerInfo : CheckoutMessage {
        sealed class EditResult : CustomerInfo() {
            data class Success(val customerInfo: CartCustomerInfo) : EditResult()
            object Failure : EditResult()
        }
    }

    /**
     * A data-free signal; all order details must come from state held elsewhere.
     */
    object UserTapsCompleteOrder : CheckoutMessage
}
