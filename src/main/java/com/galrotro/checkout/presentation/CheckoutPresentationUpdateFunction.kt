/*
 * Maps checkout messages to a new model and an effect in an update loop built on the oolong Effect
 * types. invoke tests the message against one long when chain, top to bottom, and stops at the
 * first match. Most branches end by passing the current model, an optional Effect and an optional
 * update to presentation.commit, while failure branches go through presentation.handleFailure.
 * Effects come from the helper groups on presentation (cart, payment method, shipping address,
 * tracker and custom-tab effects). Most branches read the cart from model.cartAsync, so a cart
 * must exist before order, payment selection, promo, quantity or acknowledgement messages can do
 * anything.
 */
package com.galrotro.checkout.presentation

import com.galrotro.android.constants.Constants
import com.galrotro.api.model.checkout.PurchaseContact
import com.galrotro.checkout.core.model.CartDisplayLineItem
import com.galrotro.checkout.core.model.totalPrice
import com.galrotro.checkout.presentation.paymentmethods.AffirmMessageState
import com.galrotro.checkout.presentation.paymentmethods.AffirmModelState
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodEffects
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel
import com.galrotro.contract.navigation.destination.CheckoutConfirmationNavDestination
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.java.tracker.TsmEnumCheckoutSectionFormSection
import com.galrotro.presentation.Async
import java.math.BigDecimal
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * The class matches the function type (CheckoutMessage, Model) -> Pair<Model, Effect>, so it can
 * be passed wherever that function is expected. It holds no state of its own besides presentation,
 * which supplies commit, handleFailure, the logger and every effect group used below.
 */
internal class CheckoutPresentationUpdateFunction(
    private val presentation: CheckoutPresentation
) : (CheckoutMessage, Model) -> Pair<Model, Effect<CheckoutMessage>> {
    /**
     * The when has no subject, so it can mix type checks with equality checks, such as the
     * shipping-address Loading and Failure results, and the first true condition wins. A message
     * that matches no branch throws NoWhenBranchMatchedException instead of being dropped
     * silently.
     */
    override fun invoke(message: CheckoutMessage, model: Model): Pair<Model, Effect<CheckoutMessage>> {
        return when {

            // CART CREATION
            message is CheckoutMessage.CreateCartResult.Success -> {
                // The new cart is passed only to updateCartEffect, and this branch gives commit no
                // update, so cartAsync is not set to Success here.
                presentation.commit(
                    model = model,
                    effect = updateCartEffect(
                        cart = message.cart
                    )
                )
            }

            message is CheckoutMessage.CreateCartResult.Failure -> {
                // Storing the failure in cartAsync makes successOrNull return null afterwards, so
                // the branches below that need a cart fall through to their no-cart paths.
                presentation.commit(
                    model = model,
                    update = { model ->
                        model.copy(cartAsync = Async.Failure(message.failure))
                    }
                )
            }

            // Cart Completion
            message is CheckoutMessage.UserTapsCompleteOrder -> {
                // Completing an order needs a cart in Success; if cartAsync is loading or failed,
                // error throws IllegalStateException and the update loop sees an exception rather
                // than a model.
                val cart = model.cartAsync.successOrNull()
                    ?: error("User attempted to complete order before a cart was created.")
                val effect = presentation.effects.createOrder(
                    cart = cart
                )
                presentation.commit(model = model, effect = effect)
            }

            message is CheckoutMessage.OrderCreated -> {
                val order = message.order
                val cart = order.cart
                // newModel stores the order id and replaces cartAsync with the order's own cart,
                // which may differ from the cart the model held before.
                val newModel = model.copy(
                    orderId = order.id,
                    cartAsync = Async.Success(data = cart)
                )
                // The confirmation args mix two sources. event and the market names come from the
                // launch args listing, while the listing id, seat and price-type flags and the
                // delivery method come from the order cart's listing.
                val listing = model.args.listing
                val event = model.args.event
                val cartListing = cart.listing
                // Quantity and unit price come from the first WithQuantity.Item line, and the
                // total comes from the first Total line. For example, an Item with quantity 2 and
                // amountEach 50 plus a Total with amountTotal 100 gives quantity 2, pricePerTicket
                // 50 and totalPrice 100. If the cart has no line of either type, firstIsInstance
                // throws NoSuchElementException.
                val quantity = cart.lineItems
                    .firstIsInstance<CartDisplayLineItem.WithQuantity.Item>()
                    .quantity
                val totalPrice = cart.lineItems.firstIsInstance<CartDisplayLineItem.Total>().amountTotal
                val unitPrice = cart.lineItems.firstIsInstance<CartDisplayLineItem.WithQuantity.Item>().amountEach
                // The non-null assertion throws NullPointerException when the order's cart has no
                // clickId, so no navigation is sent in that case.
                val submittedOrderClickId = cart.clickId!!
                // When the cart listing has no selected delivery method, this is null and
                // deliveryMethodName is passed as null.
                val deliveryMethodDisplayName = cartListing.selectedDeliveryMethod?.displayName
                // The confirmation contact comes from the cart customer, pairing email with
                // mobilePhone. No contact data is taken from the launch args.
                val contact = cart.customer.run {
                    PurchaseContact(
                        email = email,
                        phone = mobilePhone
                    )
                }

                // order.id fills both purchaseId and orderId, transferInitiation is always false
                // and accessToken is always null. quantity is widened to Long for the args, so a
                // quantity of 2 becomes 2L.
                val navDestination = CheckoutMessage.Navigation.Request.CheckoutConfirmation(
                    args = CheckoutConfirmationNavDestination.Args(
                        event = event,
                        listingId = cartListing.id,
                        marketName = listing.market.name,
                        marketDisplayName = listing.market.displayName,
                        quantity = quantity.toLong(),
                        transferInitiation = false,
                        accessToken = null,
                        totalPrice = totalPrice,
                        pricePerTicket = unitPrice,
                        clickId = submittedOrderClickId,
                        deliveryMethodName = deliveryMethodDisplayName,
                        purchaseId = order.id,
                        orderId = order.id,
                        hasSeatInfo = cartListing.hasSeatInfo,
                        hasPriceType = cartListing.hasPriceType,
                        contact = contact
                    )
                )

                // The navigation effect and the new model are committed together. The update
                // ignores the model it is given and returns newModel, which was built from the
                // model this message arrived with.
                presentation.commit(
                    model = model,
                    effect = presentation.effects.navigate(navDestination),
                    update = { newModel }
                )
            }

            // Cart failures
            message is CheckoutMessage.Failure.ApiDrivenErrorMessages -> {
                // Errors sent by the server go straight to the shared handler, and its pair of
                // model and effect becomes the result of invoke.
                presentation.handleFailure(message.errors, model)
            }

            message is CheckoutMessage.Failure.Fatal -> {
                // A fatal failure is logged with its cause under the CheckoutPresentation tag
                // before the commit, so the stack trace is kept.
                presentation.logger.e("CheckoutPresentation", "Checkout Fatal Failure", message.failure)
                presentation.commit(
                    model = model,
                    update = CheckoutPresentationUpdateLambda29
                )
            }

            // This when is the value of the branch and has no else, so it must cover every
            // Retriable subtype. Adding a subtype means adding its category mapping here. Each
            // wrapped ApiError carries only a category, so handleFailure cannot tell which request
            // failed.
            message is CheckoutMessage.Failure.Retriable -> {
                when (message) {
                    is CheckoutMessage.Failure.Retriable.FailedToAddPaymentItemToCart -> {
                        // Retriable failures are turned into a single ApiError with only a
                        // category set, so handleFailure treats them like server errors of that
                        // category. Payment maps to PAYMENT, promo apply and clear map to
                        // DISCOUNT, customer info and attaching the user map to CONTACT, the order to
                        // GENERAL, delivery method, acknowledgement and quantity to DELIVERY_METHOD,
                        // ACKNOWLEDGEMENTS and PRODUCT.
                        presentation.handleFailure(
                            errors = listOf(
                                ApiError(
                                    rawCategory = ApiErrorCategory.PAYMENT.apiValue
                                )
                            ),
                            model = model
                        )
                    }

                    is CheckoutMessage.Failure.Retriable.FailedToApplyPromoCode -> {
                        // Applying and clearing a promo code both report DISCOUNT, so after the
                        // wrap the two failures look the same to handleFailure.
                        presentation.handleFailure(
                            errors = listOf(
                                ApiError(
                                    rawCategory = ApiErrorCategory.DISCOUNT.apiValue
                                )
                            ),
                            model = model
                        )
                    }

                    is CheckoutMessage.Failure.Retriable.FailedToAttachUserToCart -> {
                        presentation.handleFailure(
                            errors = listOf(
                                ApiError(
                                    rawCategory = ApiErrorCategory.CONTACT.apiValue
                                )
                            ),
                            model = model
                        )
                    }
                    is CheckoutMessage.Failure.Retriable.FailedToClearPromoCode -> {
                        presentation.handleFailure(
                            errors = listOf(
                                ApiError(
                                    rawCategory = ApiErrorCategory.DISCOUNT.apiValue
                                )
                            ),
                            model = model
                        )
                    }

                    is CheckoutMessage.Failure.Retriable.FailedToCreateOrder -> {
                        // A failed order creation is reported under GENERAL and not under any
                        // single form section.
                        presentation.handleFailure(
                            errors = listOf(
                                ApiError(
                                    rawCategory = ApiErrorCategory.GENERAL.apiValue
                                )
                            ),
                            model = model
                        )
                    }
                    is CheckoutMessage.Failure.Retriable.FailedToRemovePaymentItemFromCart -> {
                        presentation.handleFailure(
                            errors = listOf(
                                ApiError(
                                    rawCategory = ApiErrorCategory.PAYMENT.apiValue
                                )
                            ),
                            model = model
                        )
                    }
                    is CheckoutMessage.Failure.Retriable.FailedToSelectDeliveryMethod -> {
                        presentation.handleFailure(
                            errors = listOf(
                                ApiError(
                                    rawCategory = ApiErrorCategory.DELIVERY_METHOD.apiValue
                                )
                            ),
                            model = model
                        )
                    }
                    is CheckoutMessage.Failure.Retriable.FailedToUpdateAcknowledgement -> {
                        presentation.handleFailure(
                            errors = listOf(
                                ApiError(
                                    rawCategory = ApiErrorCategory.ACKNOWLEDGEMENTS.apiValue
                                )
                            ),
                            model = model
                        )
                    }
                    is CheckoutMessage.Failure.Retriable.FailedToUpdateCustomerInfo -> {
                        presentation.handleFailure(
                            errors = listOf(
                                ApiError(
                                    rawCategory = ApiErrorCategory.CONTACT.apiValue
                                )
                            ),
                            model = model
                        )
                    }

                    is CheckoutMessage.Failure.Retriable.FailedToUpdateQuantity -> {
                        presentation.handleFailure(
                            errors = listOf(
                                ApiError(
                                    rawCategory = ApiErrorCategory.PRODUCT.apiValue
                                )
                            ),
                            model = model
                        )
                    }
                }
            }

            // CART UPDATES
            message is CheckoutMessage.CartUpdated -> {
                // Shipping addresses are fetched when at least one available delivery method needs
                // an address. For example, methods [no address, address required] give true, while
                // an empty list gives false. When the value is false, none() fills that slot of
                // the batch.
                val needsShippingAddresses = message.cart.listing.availableDeliveryMethods.any { it.addressRequired }
                // The batch always includes fetchPaymentMethods. The eligibility fetch is added
                // only when the cart has a totalPrice, and eligibility passes true only when the
                // launch args carry an eligibility object whose isEventEligible is true. A null
                // object therefore counts as false, and a null total adds none().
                presentation.commit(
                    model = model,
                    effect = oolong.effect.batch(
                        if (needsShippingAddresses) {
                            presentation.shippingAddressEffects.getShippingAddresses()
                        } else none(),
                        message.cart.totalPrice?.let { totalPrice ->
                            presentation.paymentMethodEffects.fetchAffirmState(
                                totalPrice = totalPrice,
                                eventIsAffirmEligible = model.args.affirmEligibility?.isEventEligible == true
                            )
                        } ?: none(),
                        presentation.paymentMethodEffects.fetchPaymentMethods()
                    ),
                    update = CheckoutPresentationUpdateLambda2(message, presentation)
                )
            }

            message is CheckoutMessage.UserSelectedDeliveryMethod -> {
                // Changing the delivery method needs both a Success cart and its listing. Without
                // either, the model is committed with no effect and no update.
                val cart = model.cartAsync.successOrNull()
                val listing = cart?.listing
                if (cart != null && listing != null) {
                    // The update gets a listing copy that already holds the chosen method, but
                    // selectDeliveryMethod gets the listing as it was before, together with the
                    // new method as a separate argument.
                    val newListing = cart.listing.copy(
                        selectedDeliveryMethod = message.deliveryMethod
                    )
                    presentation.commit(
                        model = model,
                        effect = presentation.effects.selectDeliveryMethod(
                            cart = cart,
                            listing = listing,
                            deliveryMethod = message.deliveryMethod
                        ),
                        update = CheckoutPresentationUpdateLambda22(cart, newListing)
                    )
                } else {
                    presentation.commit(model = model)
                }
            }

            message is CheckoutMessage.UserSelectedQuantity -> {
                val cart = model.cartAsync.successOrNull()
                if (cart != null) {
                    // Success commits the model with no effect and no update. OptimisticRequest
                    // sends requestQuantityChange with the cart's own listing and builds its
                    // update from the message and the current model.
                    when (message) {
                        is CheckoutMessage.UserSelectedQuantity.Success -> presentation.commit(model)
                        is CheckoutMessage.UserSelectedQuantity.OptimisticRequest -> {
                            presentation.commit(
                                model = model,
                                effect = presentation.effects.requestQuantityChange(
                                    cart = cart,
                                    listing = cart.listing,
                                    newQuantity = message.newQuantity
                                ),
                                update = CheckoutPresentationUpdateLambda23(message, model)
                            )
                        }
                    }
                } else {
                    // Without a Success cart, both kinds of quantity message are committed with no
                    // effect.
                    presentation.commit(model)
                }
            }

            // Authentication
            message is CheckoutMessage.Auth.UserChanged -> {
                // When a cart exists, three effects run in one batch: the new user's id, converted
                // to a string, is attached to the cart, payment methods are fetched again, and
                // ownership of the launch listing is checked. Without a cart no effect runs, but
                // the update built from the message is committed in both cases.
                val cart = model.cartAsync.successOrNull()
                val effect = if (cart != null) {
                    batch(
                        presentation.effects.addUserToCart(
                            cart = cart,
                            userId = message.authUser.id.toString()
                        ),
                        presentation.paymentMethodEffects.fetchPaymentMethods(),
                        presentation.effects.checkIfUserOwnsListing(
                            listingId = model.args.listing.id
                        )
                    )
                } else {
                    none()
                }
                presentation.commit(
                    model = model,
                    effect = effect,
                    update = CheckoutPresentationUpdateLambda21(message)
                )
            }

            message is CheckoutMessage.Navigation -> {
                // Navigation messages take their effect from updateNavigation. The identity update
                // { it } passes the model through as it is.
                presentation.commit(model, presentation.updateNavigation(message, model), { it })
            }

            // Payment Method
            message is PaymentMethodMessage -> {
                // Handling depends on the payment model's state. Uninitialized accepts only the
                // first card-fetch outcome and throws IllegalStateException for any other payment
                // message. Initialized has a branch for each message kind.
                when (val paymentMethods = model.paymentMethodsModel) {
                    is PaymentMethodsModel.Uninitialized -> when (message) {
                        is PaymentMethodMessage.UserCardsFetchSuccess -> {
                            val isSupportsGooglePay = model.listingSupportsGPay()
                            // The total is compared by value, so a zero total of any scale counts
                            // as free; a missing cart or a null total counts as not free.
                            val isFreeTicket = model.cartAsync.successOrNull()?.totalPrice?.compareTo(BigDecimal.ZERO) == 0
                            // A free ticket passes false for shouldSelectDefaultPaymentMethod. For
                            // example, a total of 0.00 compares equal to ZERO and gives false,
                            // while 25.00 gives true. The method that is chosen goes both to the
                            // selectPaymentMethod effect and to the update, along with the
                            // listing's payment-support flag.
                            val selectedPaymentMethod = selectDefaultPaymentMethod(
                                cards = message.cards,
                                isGPayAvailable = isSupportsGooglePay,
                                shouldSelectDefaultPaymentMethod = !isFreeTicket
                            )
                            presentation.commit(
                                model = model,
                                effect = PaymentMethodEffects.selectPaymentMethod(selectedPaymentMethod),
                                update = HandlePaymentMethodMessage2(message, isSupportsGooglePay, selectedPaymentMethod)::invoke
                            )
                        }

                        is PaymentMethodMessage.UserCardFetchFailure -> {
                            // A failed card fetch makes the same default choice as the success
                            // path, using an empty card list. It commits only the update and sends
                            // no selection effect.
                            val isSupportsGooglePay = model.listingSupportsGPay()
                            val isFreeTicket = model.cartAsync.successOrNull()?.totalPrice?.compareTo(BigDecimal.ZERO) == 0
                            val selectedPaymentMethod = selectDefaultPaymentMethod(
                                cards = listOf(),
                                isGPayAvailable = isSupportsGooglePay,
                                shouldSelectDefaultPaymentMethod = !isFreeTicket
                            )
                            presentation.commit(
                                model = model,
                                update = HandlePaymentMethodMessage1(message, isSupportsGooglePay, selectedPaymentMethod)::invoke
                            )
                        }

                        else -> error("Received PaymentMethodMessage `$message` but the payment model is uninitialized")
                    }

                    is PaymentMethodsModel.Initialized -> when (message) {
                        is PaymentMethodMessage.UserCardsFetchSuccess -> presentation.commit(
                            model = model,
                            update = { model ->
                                model.copy(paymentMethodsModel = paymentMethods.copy(cards = message.cards))
                            }
                        )

                        is PaymentMethodMessage.UserCardFetchFailure -> presentation.commit(
                            model = model,
                            update = { model ->
                                model.updatePaymentMethodsModel(HandlePaymentMethodMessage4Update(message))
                            }
                        )

                        is PaymentMethodMessage.PaymentMethodSelected -> {
                            // The new selection replaces the stored one and clears inlineError to
                            // None, before any cart request is made.
                            val newModel = model.copy(
                                paymentMethodsModel = paymentMethods.copy(
                                    selectedPaymentMethod = message.selection,
                                    inlineError = PaymentMethodsModel.Error.None
                                )
                            )
                            // The selection is read back from newModel through a safe cast.
                            // Because newModel was built as Initialized, this equals
                            // message.selection, and a null selection leads to none().
                            val selectedPaymentMethod =
                                (newModel.paymentMethodsModel as? PaymentMethodsModel.Initialized)?.selectedPaymentMethod
                            // The cart is required before the selection is checked. Selecting a
                            // payment method with no Success cart throws IllegalArgumentException,
                            // even when the selection is null.
                            val cart = newModel.cartAsync.successOrNull() ?: throw IllegalArgumentException("Payment method was selected before a cart was created   ")
                            val effect = if (selectedPaymentMethod != null) {
                                presentation.effects.setPaymentMethodForCart(
                                    cart = cart,
                                    selectedMethod = selectedPaymentMethod
                                )
                            } else none()

                            // The update ignores its input and installs newModel, so the cleared
                            // error and the new selection land together with the cart request.
                            presentation.commit(
                                model = model,
                                effect = effect,
                                update = { newModel }
                            )
                        }


                        is PaymentMethodMessage.UserSetsCardAtDefault.OptimisticRequest -> {
                            // setPaymentMethodAsDefaultOptimistically gets the current Initialized
                            // model and the card, and its result is passed to commit as the
                            // effect. The model change itself comes from the update built from the
                            // message.
                            val newPaymentMethodsModel = presentation
                                .paymentMethodEffects
                                .setPaymentMethodAsDefaultOptimistically(
                                    model = paymentMethods,
                                    card = message.card
                                )

                            presentation.commit(
                                model = model,
                                effect = newPaymentMethodsModel,
                                update = HandlePaymentMethodMessage12(message)::invoke
                            )
                        }

                        is PaymentMethodMessage.UserSetsCardAtDefault.Success -> presentation.commit(model)

                        is PaymentMethodMessage.UserSetsCardAtDefault.Failure -> presentation.commit(
                            model = model,
                            update = HandlePaymentMethodMessage11(message)::invoke
                        )

                        is PaymentMethodMessage.PaymentSelectionHeaderTapped ->
                            presentation.commit(
                                model = model,
                                effect = presentation.trackerEffects.trackCheckoutSectionSelection(
                                    section = TsmEnumCheckoutSectionFormSection.PAYMENT,
                                    clickId = model.cartAsync.successOrNull()?.clickId
                                )
                            )

                        is PaymentMethodMessage.UserAddsPaymentMethod.Result.Failed -> presentation.commit(model)
                        is PaymentMethodMessage.UserAddsPaymentMethod.Result.Success ->
                            presentation.commit(
                                model = model,
                                update = HandlePaymentMethodMessage3(message)::invoke
                            )

                        is PaymentMethodMessage.UserDeletesCard.Failure -> presentation.commit(
                            model = model,
                            update = UserDeletesCardFailureModelUpdate(message)
                        )

                        is PaymentMethodMessage.UserDeletesCard.Success ->
                            presentation.commit(
                                model = model,
                                update = { model }
                            )

                        is PaymentMethodMessage.UserDeletesCard.OptimisticRequest -> {
                            // Deletion follows the default-card path. The optimistic helper
                            // supplies the effect, and the update receives the message along with
                            // the Initialized model as it was before the deletion.
                            val newPaymentMethodsModel = presentation
                                .paymentMethodEffects
                                .deletePaymentMethodOptimistically(
                                    model = paymentMethods,
                                    card = message.card
                                )

                            presentation.commit(
                                model = model,
                                effect = newPaymentMethodsModel,
                                update = UserDeletesCardOptimisticModelUpdate(message, paymentMethods)
                            )
                        }

                        // This header message and PaymentSelectionHeaderTapped send the same
                        // PAYMENT section tracking effect. clickId is null when no Success cart
                        // exists.
                        PaymentMethodMessage.UserTapsPaymentMethodHeader ->
                            presentation.commit(
                                model = model,
                                effect = presentation.trackerEffects.trackCheckoutSectionSelection(
                                    section = TsmEnumCheckoutSectionFormSection.PAYMENT,
                                    clickId = model.cartAsync.successOrNull()?.clickId
                                )
                            )

                        is PaymentMethodMessage.UserSelectsPaymentMethod -> {
                            // Tracking is always sent. The selection effect is added only when
                            // message.method is non-null, so a null method sends only the tracking
                            // effect.
                            presentation.commit(
                                model = model,
                                effect = batch(
                                    presentation.trackerEffects.trackPaymentMethodSelected(
                                        clickId = model.cartAsync.successOrNull()?.clickId
                                    ),
                                    message.method?.let { PaymentMethodEffects.selectPaymentMethod(it) } ?: none()
                                )
                            )
                        }
                    }
                }
            }

            // Promo Code
            message is CheckoutMessage.PromoCode.UserSelectedPromoCode -> {
                // A non-null promo code is applied by its id, and a null one clears the cart's
                // promo code. Both need a Success cart; without one, the model is committed with
                // no effect.
                val cart = model.cartAsync.successOrNull()
                if (cart != null) {
                    val effect = if (message.promoCode != null) {
                        presentation.effects.applyPromoCode(
                            cart = cart,
                            promoCodeId = message.promoCode.id
                        )
                    } else {
                        presentation.effects.clearPromoCode(cart)
                    }
                    // The update is built from the message and the current model, and it is
                    // committed in the same step as the apply or clear request.
                    presentation.commit(
                        model = model,
                        effect = effect,
                        update = CheckoutPresentationUpdateLambda24(message, model)
                    )
                } else {
                    presentation.commit(model)
                }
            }

            message is CheckoutMessage.PromoCode.SectionToggled -> {
                presentation.commit(
                    model = model,
                    update = CheckoutPresentationUpdateLambda27(message)
                )
            }

            message is CheckoutMessage.PromoCode.AddResult.Failure -> {
                presentation.commit(model)
            }

            message is CheckoutMessage.PromoCode.AddResult.Success -> {
                val cart = model.cartAsync.successOrNull()
                presentation.commit(
                    model = model,
                    effect = if (message.result.isSgoCouponCode || cart == null) {
                        TODO("SGO Coupon codes are currently unsupported")
                    } else {
                        // The added code is applied to the current cart using the promoCodeId from
                        // the add result, in the same commit as the update built from the message.
                        presentation.effects.applyPromoCode(
                            cart = cart,
                            promoCodeId = message.result.promoCodeId
                        )
                    },
                    update = CheckoutPresentationUpdateLambda28(message)
                )
            }

            message is CheckoutMessage.CustomerInfo.EditResult.Failure -> {
                presentation.commit(model)
            }

            message is CheckoutMessage.CustomerInfo.EditResult.Success -> {
                val cart = model.cartAsync.successOrNull()
                // The check on cart?.id covers both a missing cart and a cart without an id. In
                // either case the edited info is not stored and only the model is committed.
                if (cart?.id != null) {
                    presentation.commit(
                        model = model,
                        effect = presentation.effects.storeCustomerInfo(
                            cartId = cart.id,
                            customerInfo = message.customerInfo
                        ),
                        update = CheckoutPresentationUpdateLambda25(message)
                    )
                } else {
                    presentation.commit(model)
                }
            }

            message is CheckoutMessage.UserToggledAcknowledgement -> {
                val cart = model.cartAsync.successOrNull()
                // Like customer info, an acknowledgement change needs a cart with a non-null id.
                // Otherwise the toggle is committed with no effect and no update.
                if (cart?.id != null) {
                    // update acknowledgement state
                    presentation.commit(
                        model = model,
                        effect = presentation.effects.updateAcknowledgementEffect(
                            cartId = cart.id,
                            acknowledgement = message.acknowledgement
                        ),
                        update = CheckoutPresentationUpdateLambda26(message, model)
                    )
                } else {
                    presentation.commit(model)
                }
            }

            message is AffirmMessage.EligibilityUpdated -> {
                // This when is exhaustive and maps each eligibility state to a model state.
                // Ineligible becomes NotEligible, and default messaging uses an update object that
                // takes no arguments. Fetched messaging uses an update built from the message, and
                // eligible-but-disabled-by-error becomes Eligible with Pending messaging rather
                // than NotEligible.
                when (message.state) {
                    is AffirmMessage.EligibilityState.Ineligible -> {
                        presentation.commit(model, update = { model ->
                            model.copy(affirmModelState = AffirmModelState.NotEligible)
                        })
                    }

                    is AffirmMessage.EligibilityState.EligibleWithDefaultMessaging -> {
                        presentation.commit(model, update = AffirmInitiatedModelUpdate)
                    }

                    is AffirmMessage.EligibilityState.EligibleWithFetchedMessaging -> {
                        presentation.commit(
                            model = model,
                            update = AffirmEligibilityUpdatedModelUpdate(message)
                        )
                    }

                    is AffirmMessage.EligibilityState.EligibleButDisabledByError -> {
                        presentation.commit(
                            model = model,
                            update = { model ->
                                model.copy(affirmModelState = AffirmModelState.Eligible(message = AffirmMessageState.Pending))
                            }
                        )
                    }
                }
            }

            message is AffirmMessage.LearnMoreClicked -> {
                // The modal is opened only when a Success cart with a non-null totalPrice exists.
                // The total is passed as totalInCents exactly as the cart holds it, and otherwise
                // no effect is sent.
                val cartTotal = model.cartAsync.successOrNull()?.totalPrice
                val effect = if (cartTotal != null) {
                    presentation.effects.navigate(CheckoutMessage.Navigation.Request.OpenAffirmModal(totalInCents = cartTotal))
                } else {
                    none()
                }
                presentation.commit(
                    model = model,
                    effect = effect
                )
            }

            // Loading is matched by equality, as is the modify Failure further down, while the
            // other shipping-address results are matched by type.
            message == ShippingAddressMessage.GetStoredAddressesResult.Loading -> {
                presentation.commit(
                    model = model,
                    update = ShippingAddressesLoadingModelUpdate
                )
            }

            message is ShippingAddressMessage.GetStoredAddressesResult.Failure -> {
                presentation.commit(
                    model = model,
                    update = ShippingAddressesFailureModelUpdate(message)
                )
            }

            message is ShippingAddressMessage.GetStoredAddressesResult.Success -> {
                presentation.commit(
                    model = model,
                    update = StoredAddressesFetchedModelUpdate(message)
                )
            }

            message is ShippingAddressMessage.AddressSelected -> {
                presentation.commit(
                    model = model,
                    update = CheckoutPresentationUpdateLambda19(message)
                )
            }

            // The effect receives a copy of the address with isDefault set to true. The update is
            // built from the message, which still holds the address as it was sent.
            message is ShippingAddressMessage.AddressDefaulted -> {
                presentation.commit(
                    model = model,
                    effect = presentation.shippingAddressEffects.setAddressAsDefault(
                        message.address.copy(
                            isDefault = true
                        )
                    ),
                    update = AddressDefaultedModelUpdate(message)
                )
            }

            message is ShippingAddressMessage.AddressDeleted -> {
                // Deleting an address sends the delete effect and commits the update built from
                // the message in the same step, without waiting for the effect's result.
                presentation.commit(
                    model = model,
                    effect = presentation.shippingAddressEffects.deleteAddress(
                        address = message.address
                    ),
                    update = CheckoutPresentationUpdateLambda18(message)
                )
            }

            message is ShippingAddressMessage.ModifyShippingAddress.Result.Success -> {
                // After a successful modify, the new address is cached and the stored list is
                // fetched again in one batch, next to the update built from the message.
                presentation.commit(
                    model = model,
                    effect = batch(
                        presentation.shippingAddressEffects.cacheAddress(message.shippingAddress),
                        presentation.shippingAddressEffects.getShippingAddresses()
                    ),
                    update = CheckoutPresentationUpdateLambda20(message)
                )
            }

            message == ShippingAddressMessage.ModifyShippingAddress.Result.Failure -> {
                presentation.commit(model)
            }

            message is CheckoutMessage.ShowReturnPolicyMoreInfo -> {
                // Return policy info only commits an update built from the message. Unlike seller
                // notes and buyer guarantee, it sends no effect.
                presentation.commit(
                    model = model,
                    update = CheckoutPresentationUpdateLambda8(message)
                )
            }

            message is CheckoutMessage.CloseBottomSheet -> {
                presentation.commit(
                    model = model,
                    update = CheckoutPresentationUpdateLambda5
                )
            }

            // Seller notes and buyer guarantee each warm up a custom tab for their own support
            // URL, turned into a string with toString. Each commits an update object that takes no
            // arguments alongside the warm-up.
            message is CheckoutMessage.ShowSellerNotesMoreInfo -> {
                presentation.commit(
                    model = model,
                    effect = presentation.customTabEffects.warmUpCustomTab(
                        url = Constants.Urls.SUPPORT_SELLER_NOTES.toString()
                    ),
                    update = CheckoutPresentationUpdateLambda4
                )
            }

            message is CheckoutMessage.ShowBuyerGuaranteeMoreInfo -> {
                presentation.commit(
                    model = model,
                    effect = presentation.customTabEffects.warmUpCustomTab(
                        url = Constants.Urls.SUPPORT_BUYER_GUARANTEE.toString()
                    ),
                    update = CheckoutPresentationUpdateLambda7
                )
            }

            // Fetching user listings
            message is CheckoutMessage.FetchUserListings.Failure -> {
                // When the ownership check fails, the error is only logged with its cause. The
                // model is committed with no effect and no update, so checkout continues without
                // the ownership result.
                presentation.logger.e(
                    "CheckoutPresentation",
                    "Failed to determine if user owns listing on Checkout",
                    message.failure
                )
                presentation.commit(
                    model
                )
            }
            message is CheckoutMessage.FetchUserListings.Success -> {
                // The ownership result reaches the model only through the update built from the
                // message.
                presentation.commit(
                    model = model,
                    update = CheckoutPresentationUpdateLambda3(message)
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}

// Returns the first element of type [T], failing when there is none.
private inline fun <reified T> Iterable<*>.firstIsInstance(): T {
    // Elements are scanned in iteration order and the first match is returned, so later elements
    // of the same type are never reached. The reified T lets the is-check run against the real
    // type at runtime.
    for (element in this) {
        if (element is T) return element
    }
    // An iterable with no element of type T, including an empty one, throws NoSuchElementException
    // instead of returning null, so callers cannot use a null result as a fallback.
    throw NoSuchElementException("No element of given type found")
}
