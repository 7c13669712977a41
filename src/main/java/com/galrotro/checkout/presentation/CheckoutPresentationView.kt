/*
 * Maps one checkout Model snapshot to the CheckoutProps tree the UI renders, and wires each user
 * callback to send a CheckoutMessage through dispatch. A fatal failure is checked first and
 * short-circuits everything else. Otherwise the code builds, in order: the payment-method line
 * item (dropping incomplete cards and resolving which method is selected), the Affirm ad, price
 * and acknowledgement flags taken from the loaded cart, the call-to-action button, and the bottom
 * sheet. These are then merged by CheckoutProps.Initialized.createFromModel. No state is kept
 * between calls; only the activity result contracts come from the injected presentation.
 */
package com.galrotro.checkout.presentation

import com.galrotro.checkout.core.model.totalPrice
import com.galrotro.checkout.presentation.paymentmethods.AffirmModelState
import com.galrotro.checkout.presentation.paymentmethods.PaymentMethodsModel
import com.galrotro.checkout.presentation.props.AffirmAdProps
import com.galrotro.checkout.presentation.props.BottomSheetProps
import com.galrotro.checkout.presentation.props.CheckoutProps
import com.galrotro.checkout.presentation.props.CtaButtonProps
import com.galrotro.checkout.presentation.props.CtaPriceAndMarketProps
import com.galrotro.checkout.presentation.props.PaymentMethodSelectionProps
import com.galrotro.checkout.presentation.props.PaymentMethodsLineItemProps
import com.galrotro.checkout.presentation.props.SplitsProps
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.tracePossibleCause
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import java.math.BigDecimal
import kotlinx.collections.immutable.toPersistentList

/**
 * Implementing the function type directly lets an instance be passed anywhere a (Model, dispatch)
 * -> CheckoutProps renderer is expected.
 */
internal class CheckoutPresentationView(
    private val presentation: CheckoutPresentation
) : (Model, (CheckoutMessage) -> Unit) -> CheckoutProps {
    /**
     * Many callbacks below close over this call's model and dispatch. A tap therefore acts on the
     * model as it was when these props were built, so props must be rebuilt for every new model.
     */
    override fun invoke(model: Model, dispatch: (CheckoutMessage) -> Unit): CheckoutProps {
        // If we have a fatal failure, this overrides the entire model
        val fatalFailure = model.failures.fatalFailure
        // When this branch returns, no payment, cart or bottom-sheet state is read at all.
        if (fatalFailure != null) {
            // errorMsg is null when no ApiDrivenErrorMessage is found in the failure's cause
            // chain. Closing navigates back out of checkout.
            return CheckoutProps.FatalError(
                message = fatalFailure
                    .tracePossibleCause<GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage>()
                    ?.error
                    ?.getVerboseMessageOrMessageIfEmpty(),
                closeAction = BackNavigationLambda(dispatch)
            )
        }

        // Only Initialized produces selectable cards and actions; Uninitialized passes straight
        // through as an empty line item.
        val paymentMethodsLineItemProps = when (val paymentMethodsModel = model.paymentMethodsModel) {
            PaymentMethodsModel.Uninitialized -> PaymentMethodsLineItemProps.Uninitialized
            is PaymentMethodsModel.Initialized -> {
                // mapNotNull drops a card outright when any required field is null, so the UI list
                // can be shorter than the model's card list.
                val cards = paymentMethodsModel.cards.mapNotNull { userCard ->
                    userCard.run {
                        // Copying each property into a local lets the compiler smart-cast it to
                        // non-null after the single null check below.
                        val token = token
                        val lastFourDigits = lastFourDigits
                        val firstName = firstName
                        val lastName = lastName
                        val expirationMonth = expirationMonth
                        val expirationYear = expirationYear
                        val cardType = cardType
                        // All seven fields must be present; isDefault is used as-is, so it is not
                        // part of this check.
                        if (token == null || lastFourDigits == null || firstName == null || lastName == null || cardType == null || expirationYear == null || expirationMonth == null) {
                            null
                        } else {
                            PaymentMethodSelectionProps.Card(
                                isDefault = isDefault,
                                uuid = token,
                                lastFour = lastFourDigits,
                                firstName = firstName,
                                lastName = lastName,
                                type = cardType,
                                expMonth = expirationMonth,
                                expYear = expirationYear
                            )
                        }
                    }
                }.toPersistentList()

                // Resolution runs over the filtered list, in order: the selected card's token,
                // then the default card, then the first card. Example: with cards [a(default), b],
                // a Card selection with token b gives b; token z gives a; with no default it gives
                // the first card.
                val selectedPaymentMethod = when (paymentMethodsModel.selectedPaymentMethod) {
                    // None takes the same path as Card but has no token, so it falls back to the
                    // default or first card. With no usable cards, both None and Card become
                    // OnAddCard.
                    CheckoutMethodSelection.None,
                    is CheckoutMethodSelection.Card -> {
                        when {
                            cards.isNotEmpty() -> {
                                cards.run {
                                    // both of these will use default/first card
                                    // when we first enter checkout
                                    (paymentMethodsModel.selectedPaymentMethod as? CheckoutMethodSelection.Card)
                                        ?.userCard
                                        ?.token
                                        ?.let { token ->
                                            find { card ->
                                                card.uuid == token
                                            }
                                        }
                                        ?: find { card ->
                                            card.isDefault
                                        }
                                        ?: first()
                                }
                            }
                            else -> PaymentMethodSelectionProps.OnAddCard
                        }
                    }
                    // These selection props always pass true; the eligibility shown in the list
                    // comes from gPayState and affirmState below.
                    CheckoutMethodSelection.GPay -> PaymentMethodSelectionProps.GPay(true)
                    CheckoutMethodSelection.Affirm -> PaymentMethodSelectionProps.Affirm(true)
                }

                // Each action only dispatches a message or delegates to a lambda wrapper; the
                // model update happens wherever those messages are handled.
                PaymentMethodsLineItemProps.Initialized(
                    actions = PaymentMethodsLineItemProps.Actions(
                        onHeaderTap = { dispatch(PaymentMethodMessage.UserTapsPaymentMethodHeader) },
                        onSelectGooglePayForCheckout = GPaySelectedLambda(dispatch),
                        onSelectAffirmForCheckout = {
                            if (model.affirmModelState is AffirmModelState.Eligible) {
                                // Eligibility is read from the captured model, so the tap is
                                // silently ignored unless Affirm was Eligible when these props
                                // were built.
                                dispatch(PaymentMethodMessage.UserSelectsPaymentMethod(CheckoutMethodSelection.Affirm))
                            }
                        },
                        onSelectCardForCheckout = { card -> PaymentMethodByTokenLambda(model, dispatch)(card.uuid) },
                        onChangeDefaultCard = SetCardAtDefaultLambda(dispatch),
                        onDeleteCard = DeleteCardLambda(dispatch),
                        onPaymentMethodAdded = AddPaymentMethodResultLambda(dispatch)
                    ),
                    cards = cards,
                    header = PaymentMethodsLineItemProps.PaymentMethodSelectionHeaderState(
                        error = when (paymentMethodsModel.inlineError) {
                            // Each model error kind maps to exactly one line-item error kind, so
                            // adding a model error needs a new branch here.
                            PaymentMethodsModel.Error.None -> PaymentMethodsLineItemProps.Error.None
                            is PaymentMethodsModel.Error.MessageFromApi -> PaymentMethodsLineItemProps.Error.ApiDeliveredError("")
                            is PaymentMethodsModel.Error.ProblemDeletingPayment -> PaymentMethodsLineItemProps.Error.ProblemDeletingCard
                            is PaymentMethodsModel.Error.ProblemSettingDefault -> PaymentMethodsLineItemProps.Error.ProblemSettingCardDefault
                            is PaymentMethodsModel.Error.ProblemFetchingCards -> PaymentMethodsLineItemProps.Error.ProblemLoadingCards
                        },
                        selection = selectedPaymentMethod
                    ),
                    gPayState = PaymentMethodSelectionProps.GPay(paymentMethodsModel.gPayState.isEligible),
                    affirmState = PaymentMethodSelectionProps.Affirm(model.affirmModelState is AffirmModelState.Eligible),
                    addPaymentMethodActivityResultContract = presentation.addPaymentMethodActivityResultContract,
                    addPaymentMethodParams = AddPaymentMethodActivityResultContract.Params.fromCheckoutModel(model)
                )
            }
        }
        // Only the Eligible state carries a message to show; any other Affirm state yields the
        // uninitiated ad.
        val affirmAdProps = when (val affirmState = model.affirmModelState) {
            is AffirmModelState.Eligible -> AffirmAdProps.Initiated(
                messageState = affirmState.message,
                onLearnMoreClicked = AffirmLearnMoreLambda(dispatch)
            )
            else -> AffirmAdProps.Uninitiated
        }

        // successOrNull yields null while the cart is loading or has failed, so every cart-derived
        // value below has a fallback.
        val cart = model.cartAsync.successOrNull()
        val totalPrice = cart?.totalPrice
        // When the total is missing, every payment button is built with isLoading set. The
        // acknowledgement flag below is true when there is no cart, no acknowledgement list, or an
        // empty list, because all on an empty list is true. It is false only if some explicit,
        // required acknowledgement is still unacknowledged.
        val isTotalPriceMissing = cart?.totalPrice == null

        // every required explicit acknowledgement has to be acknowledged before purchasing
        val isExplicitAcknowledgementResolved = cart?.acknowledgements?.all { acknowledgement ->
            !(acknowledgement is Acknowledgement.Explicit && acknowledgement.required && !acknowledgement.isAcknowledged)
        } ?: true

        // When the total is null, the price shows as uninitiated. A total equal to BigDecimal.ZERO
        // shows as free. Any other total is purchasable and is shown with the venue and market
        // display name from the args.
        val ctaPriceAndMarketProps = when (totalPrice) {
            null -> CtaPriceAndMarketProps.Uninitiated
            BigDecimal.ZERO -> CtaPriceAndMarketProps.Free
            else -> CtaPriceAndMarketProps.Purchasable(
                venue = model.args.event.venue,
                marketDisplayName = model.args.listing.market.displayName,
                price = totalPrice
            )
        }

        // Every pay button (Affirm, card, Google Pay) shares this one message; which payment
        // method is used depends on the model when the message is handled, not on which button
        // fired it.
        val onPrimary = { dispatch(CheckoutMessage.UserTapsCompleteOrder) }
        val onClickAddCard = CtaPaymentMethodAddedLambda(dispatch)

        // Button choice, in priority order: listing owner, then payment-model state, then the
        // selected method.
        val ctaProps = when {
            // An owner never sees a payment button; the edit action navigates to the event's
            // tickets by event id as a string.
            model.userOwnsListing -> CtaButtonProps.Edit(
                onEditListingClicked = { dispatch(CheckoutMessage.Navigation.Request.EventTickets(model.args.event.id.toString())) }
            )
            else -> when (val paymentMethodsModel = model.paymentMethodsModel) {
                is PaymentMethodsModel.Initialized -> {
                    when (paymentMethodsModel.selectedPaymentMethod) {
                        CheckoutMethodSelection.Affirm -> {
                            // This second ad instance hands the earlier affirmAdProps to
                            // CtaAffirmLearnMoreLambda instead of passing dispatch.
                            val ctaAffirmAdProps = when (val affirmModelState = model.affirmModelState) {
                                is AffirmModelState.Eligible -> {
                                    AffirmAdProps.Initiated(
                                        messageState = affirmModelState.message,
                                        onLearnMoreClicked = CtaAffirmLearnMoreLambda(affirmAdProps)
                                    )
                                }
                                else -> AffirmAdProps.Uninitiated
                            }

                            // The Affirm button stays enabled while the price loads and is gated
                            // only by acknowledgements.
                            CtaButtonProps.Affirm(
                                isLoading = isTotalPriceMissing,
                                isEnabled = isExplicitAcknowledgementResolved,
                                adProps = ctaAffirmAdProps,
                                onPayWithAffirmClicked = onPrimary
                            )
                        }
                        is CheckoutMethodSelection.Card -> {
                            // This checks the model's unfiltered card list, not the filtered cards
                            // above. A card dropped there for missing fields still counts here.
                            if (paymentMethodsModel.cards.isNotEmpty()) {
                                CtaButtonProps.UseCard(
                                    ctaPriceAndMarketProps = ctaPriceAndMarketProps,
                                    isLoading = isTotalPriceMissing,
                                    isEnabled = isExplicitAcknowledgementResolved,
                                    onPayWithCardClicked = onPrimary
                                )
                            } else {
                                // With no cards, this AddCard button is enabled regardless of
                                // acknowledgements, unlike the AddCard buttons in the None and
                                // Uninitialized branches.
                                CtaButtonProps.AddCard(
                                    isLoading = isTotalPriceMissing,
                                    isEnabled = true,
                                    activityResultContract = presentation.addPaymentMethodActivityResultContract,
                                    addPaymentMethodParams = AddPaymentMethodActivityResultContract.Params.fromCheckoutModel(model),
                                    onPaymentMethodAdded = onClickAddCard
                                )
                            }
                        }
                        CheckoutMethodSelection.GPay -> {
                            CtaButtonProps.GPay(
                                onPayWithGPay = onPrimary,
                                isLoading = isTotalPriceMissing,
                                isEnabled = isExplicitAcknowledgementResolved
                            )
                        }
                        // An explicit None selection still offers adding a card, but here the
                        // button is gated by acknowledgements.
                        CheckoutMethodSelection.None -> {
                            CtaButtonProps.AddCard(
                                isLoading = isTotalPriceMissing,
                                isEnabled = isExplicitAcknowledgementResolved,
                                activityResultContract = presentation.addPaymentMethodActivityResultContract,
                                addPaymentMethodParams = AddPaymentMethodActivityResultContract.Params.fromCheckoutModel(model),
                                onPaymentMethodAdded = onClickAddCard
                            )
                        }
                    }
                }
                // Before payment methods load, the button defaults to adding a card. Its params
                // are built from the same model as the line item's.
                PaymentMethodsModel.Uninitialized -> CtaButtonProps.AddCard(
                    isLoading = isTotalPriceMissing,
                    isEnabled = isExplicitAcknowledgementResolved,
                    activityResultContract = presentation.addPaymentMethodActivityResultContract,
                    addPaymentMethodParams = AddPaymentMethodActivityResultContract.Params.fromCheckoutModel(model),
                    onPaymentMethodAdded = onClickAddCard
                )
            }
        }

        // Every sheet gets a close action that dispatches CloseBottomSheet. The return-policy
        // sheet carries its title and body from the model instead of a learn-more link.
        val bottomSheetProps = when (val bottomSheet = model.bottomSheet) {
            is Model.BottomSheet.None -> BottomSheetProps.None
            is Model.BottomSheet.SellerNotesMoreInfo -> BottomSheetProps.SellerNotesMoreInfo(
                { dispatch(CheckoutMessage.CloseBottomSheet) },
                { dispatch(CheckoutMessage.Navigation.Request.RedirectToSellerNotesLearnMoreCustomTab) }
            )
            is Model.BottomSheet.BuyerGuaranteeMoreInfo -> BottomSheetProps.BuyerGuaranteeMoreInfo(
                { dispatch(CheckoutMessage.CloseBottomSheet) },
                { dispatch(CheckoutMessage.Navigation.Request.RedirectToBuyerGuaranteeLearnMoreCustomTab) }
            )
            is Model.BottomSheet.ReturnPolicyMoreInfo -> BottomSheetProps.ReturnPolicyMoreInfo(
                bottomSheet.detailDisplayTitle,
                bottomSheet.richDetailDisplayBody,
                { dispatch(CheckoutMessage.CloseBottomSheet) }
            )
        }

        // onQuantitySelected casts its argument to Int, so the splits UI must hand back an Int.
        // onImageClicked ignores a null image. The return-policy action does nothing until the
        // cart has loaded with a return policy. The shipping-address, promo-code and customer-info
        // result callbacks turn a null result into their Failure message and a non-null one into
        // Success.
        return CheckoutProps.Initialized.createFromModel(
            model = model,
            bottomSheetProps = bottomSheetProps,
            paymentMethodProps = paymentMethodsLineItemProps,
            shippingAddressAsync = model.shippingAddressesAsync,
            affirmAdProps = affirmAdProps,
            ctaButtonProps = ctaProps,
            splitsProps = SplitsProps(
                splits = model.splitsModel.options,
                selectedSplit = model.splitsModel.value,
                isEticket = model.args.listing.isEticket,
                onQuantitySelected = { UserSelectedQuantityLambda(dispatch)(it as Int) }
            ),
            onBackClicked = BackNavigationLambda(dispatch),
            onShareEventClicked = ShareEventLambda(model, dispatch),
            onImageClicked = { image ->
                image?.let { dispatch(CheckoutMessage.Navigation.Request.ViewFromSeat(it.url, model.args.listing, model.args.event.venue)) }
            },
            onSellerNotesClicked = { dispatch(CheckoutMessage.ShowSellerNotesMoreInfo) },
            shippingAddress = model.selectedShippingAddress,
            onShippingAddressSelected = { dispatch(ShippingAddressMessage.AddressSelected(it)) },
            onShippingAddressDefaulted = { dispatch(ShippingAddressMessage.AddressDefaulted(it)) },
            onShippingAddressModified = { address ->
                dispatch(address?.let(ShippingAddressMessage.ModifyShippingAddress.Result::Success) ?: ShippingAddressMessage.ModifyShippingAddress.Result.Failure)
            },
            onShippingAddressDeleted = { dispatch(ShippingAddressMessage.AddressDeleted(it)) },
            onDeliveryMethodSelected = { dispatch(CheckoutMessage.UserSelectedDeliveryMethod(it)) },
            onPromoCodeSelected = { dispatch(CheckoutMessage.PromoCode.UserSelectedPromoCode(it)) },
            onPromoCodeSectionToggled = { dispatch(CheckoutMessage.PromoCode.SectionToggled(it)) },
            onPromoCodeAdded = { result ->
                dispatch(result?.let(CheckoutMessage.PromoCode.AddResult::Success) ?: CheckoutMessage.PromoCode.AddResult.Failure)
            },
            onLoginClicked = LoginRequest(model, dispatch),
            onCustomerInfoEdited = { customerInfo ->
                dispatch(customerInfo?.let(CheckoutMessage.CustomerInfo.EditResult::Success) ?: CheckoutMessage.CustomerInfo.EditResult.Failure)
            },
            onReturnPolicyMoreInfoClicked = {
                model.cartAsync.successOrNull()?.listing?.returnPolicy?.let { returnPolicy ->
                    dispatch(CheckoutMessage.ShowReturnPolicyMoreInfo(returnPolicy))
                }
            },
            onBuyerGuaranteeClicked = { dispatch(CheckoutMessage.ShowBuyerGuaranteeMoreInfo) },
            onAcknowledgementClicked = { dispatch(CheckoutMessage.UserToggledAcknowledgement(it)) },
            // activity result contracts
            shippingAddressActivityResultContract = presentation.shippingAddressActivityResultContract,
            editCustomerInfoActivityResultContract = presentation.editCustomerInfoActivityResultContract,
            addPromoCodeActivityResultContract = presentation.addPromoCodeActivityResultContract,
        )
    }
}
