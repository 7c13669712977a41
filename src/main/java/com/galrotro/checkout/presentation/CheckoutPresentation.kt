/*
 * Holds the checkout screen's effect handlers, logger and activity result contracts, and builds
 * its init, update, navigation and view parts, each given this presentation. Those parts return a
 * new model paired with an effect, and commit is the shared way to build that pair. handleFailure
 * maps a list of API errors onto the model's per-section failure slots, wrapping each error with
 * toFailure so every slot holds the same General failure shape.
 */
package com.galrotro.checkout.presentation

import com.galrotro.android.contract.Logger
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodEffects
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.oolong.core.OolongPresentation
import oolong.Effect
import oolong.effect.none

/**
 * The four activity result contracts and five effect holders are public vals so that the parts
 * built below can reach them through the presentation.
 */
internal class CheckoutPresentation(
    val effects: CheckoutEffects,
    val paymentMethodEffects: PaymentMethodEffects,
    val trackerEffects: TrackerEffects,
    val customTabEffects: CustomTabEffects,
    val shippingAddressEffects: ShippingAddressEffects,
    val logger: Logger,
    val shippingAddressActivityResultContract: ShippingAddressActivityResultContract,
    val editCustomerInfoActivityResultContract: EditCustomerInfoActivityResultContract,
    val addPaymentMethodActivityResultContract: AddPaymentMethodActivityResultContract,
    val addPromoCodeActivityResultContract: AddPromoCodeActivityResultContract,
) : OolongPresentation<CheckoutMessage, Model, CheckoutProps> {
    /**
     * Properties are assigned in declaration order, so when init receives this, update,
     * updateNavigation and view are still unset.
     */
    override val init = InitialEffectsBatch(this)
    override val update = CheckoutPresentationUpdateFunction(this)
    /**
     * Not part of the OolongPresentation contract; it is internal so only code in this module
     * reaches it.
     */
    internal val updateNavigation = NavigationEffectFactory(this)
    override val view = CheckoutPresentationView(this)

    /**
     * Applies update to model and pairs the result with effect; with both defaults it returns the
     * model unchanged and no effect.
     */
    internal fun commit(
        model: Model,
        effect: Effect<CheckoutMessage> = none(),
        update: (Model) -> Model = { it },
    ): Pair<Model, Effect<CheckoutMessage>> {
        // The update runs here, once, before the pair is returned, so callers can pass a lambda
        // that depends on the current model.
        return Pair(update.invoke(model), effect)
    }

    /**
     * Wraps exactly one error in a single-item list, so each slot on the model carries only the
     * error that set it.
     */
    private fun toFailure(apiError: ApiError): GalroTroRestrictedApiFailureDomain.Failure.General {
        return GalroTroRestrictedApiFailureDomain.Failure.General(
            GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage(
                listOf(apiError)
            )
        )
    }

    // Applies each API error to the part of the model matching its category.
    internal fun handleFailure(errors: List<ApiError>, model: Model): Pair<Model, Effect<CheckoutMessage>> {
        // The fold starts from the incoming model, so an empty error list returns it unchanged
        // with no effect. When two errors share a category, the later one overwrites the slot. For
        // example, [SHIPPING_ADDRESS a, SHIPPING_ADDRESS b] leaves shippingAddressFailure holding
        // only b.
        return commit(
            model = model,
            update = { current ->
                errors.fold(current) { acc, error ->
                    when (error.category) {
                        // Each branch copies only one slot in failures and keeps the other slots
                        // from earlier iterations.
                        ApiErrorCategory.CONTACT -> {
                            acc.copy(failures = acc.failures.copy(customerInfoFailure = toFailure(error)))
                        }

                        ApiErrorCategory.SHIPPING_ADDRESS -> {
                            acc.copy(failures = acc.failures.copy(shippingAddressFailure = toFailure(error)))
                        }

                        ApiErrorCategory.DELIVERY_METHOD -> {
                            acc.copy(failures = acc.failures.copy(deliveryMethodFailure = toFailure(error)))
                        }

                        // Fatal and general errors go to separate slots, so one of each leaves
                        // both set.
                        ApiErrorCategory.FATAL -> {
                            acc.copy(failures = acc.failures.copy(fatalFailure = toFailure(error)))
                        }

                        ApiErrorCategory.GENERAL -> {
                            acc.copy(failures = acc.failures.copy(generalFailure = toFailure(error)))
                        }

                        ApiErrorCategory.PAYMENT -> {
                            // Within PAYMENT, the error's parameter picks between the CVV flag and
                            // the payment failure slot.
                            when (error.parameter) {
                                // A verification-code error only sets cvvRecacheRequired. The payment
                                // failure slot keeps whatever it held before.
                                ApiErrorParameter.PAYMENT_VERIFICATION_CODE -> acc.copy(
                                    cvvRecacheRequired = true
                                )

                                else -> {
                                    // Any payment parameter other than the verification code lands
                                    // here and replaces the previous payment failure.
                                    acc.copy(failures = acc.failures.copy(paymentFailure = toFailure(error)))
                                }
                            }
                        }

                        // A discount error sets the discount failure, which the promo code
                        // section shows.
                        ApiErrorCategory.DISCOUNT -> {
                            acc.copy(
                                failures = acc.failures.copy(discountFailure = toFailure(error)),
                            )
                        }

                        else -> acc
                    }
                }
            }
        )
    }

}
