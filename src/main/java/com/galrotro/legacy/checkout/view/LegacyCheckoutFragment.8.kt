package com.galrotro.legacy.checkout.view

import android.content.Context
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.eldarix.android.Affirm
import com.airbnb.epoxy.SimpleEpoxyController
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buyer_guarantee.BuyerGuaranteeModalNavigator
import com.galrotro.android.common.PhoneNumbers
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.googlepay.GooglePayController
import com.galrotro.android.rx.util.toV1
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.checkout.core.model.CartDisplayLineItem
import com.galrotro.checkout.presentation.props.PriceViewProps
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.sales.LineItem
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.kotlin.extensions.mapToListOrEmpty
import com.galrotro.legacy.checkout.data.AffirmState
import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsView
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryUIView
import com.galrotro.legacy.checkout.presentation.GooglePayContract
import com.galrotro.legacy.checkout.presentation.PurchaseAcknowledgementUiModel
import com.galrotro.legacy.checkout.presentation.SelectedCheckoutMethod
import com.galrotro.legacy.checkout.view.databinding.ActivityCheckoutBinding
import com.galrotro.presentation.props.AsyncProps
import java.math.BigDecimal
import kotlinx.collections.immutable.toImmutableList

class LegacyCheckoutFragment :
    BaseGalroTroFragment<CheckoutFragmentState, LegacyCheckoutFragment.Injector>(),
    SnackBarViewParentOverride,
    BuyerGuaranteeModalNavigator,
    CheckoutPromoCodeUIView,
    CheckoutSummaryUIView,
    GooglePayContract.GooglePayView,
    CheckoutRootAddonsUIView,
    CheckoutRootPriceTypeUIView,
    CheckoutAnnouncementsView,
    Affirm.VcnCheckoutCallbacks,
    StringResolver {
    /**
     * Supplies this fragment's dependencies.
     */
    interface Injector {
        fun inject(
            fragment: LegacyCheckoutFragment,
        )
    }

    private lateinit var activityCheckoutBinding: ActivityCheckoutBinding
    private lateinit var googlePayController: GooglePayController

    private val lineItemsEpoxyController = SimpleEpoxyController()
    /**
     * Held in Compose state so readers recompose whenever the props are replaced.
     */
    private var priceViewProps: PriceViewProps? by mutableStateOf(null)

    /**
     * BehaviorRelay replays the latest label supplier to new subscribers; the label is resolved
     * against the Context they supply.
     */
    private val checkoutButtonDelegate = BehaviorRelay.create<(Context) -> CharSequence>()
    private val checkoutAcknowledgementsController = CheckoutAcknowledgementsController()

    private val deliveryAdapter = CheckoutDeliveryMethodAdapter()

    override fun setLineItems(lineItems: List<LineItem>) {
        // priceViewProps must already be set before line items arrive; the !! throws otherwise.
        // Missing labels become "" and missing prices become zero, so a row always renders.
        priceViewProps = priceViewProps!!.copy(
            displayLineItems = AsyncProps.Success(
                lineItems
                    .map { lineItem ->
                        when (lineItem.role) {
                            is LineItemRole.Item -> CartDisplayLineItem.WithQuantity.Item(
                                label = lineItem.label ?: "",
                                totalPrice = lineItem.totalPrice ?: BigDecimal.ZERO,
                                unitPrice = lineItem.unitPrice ?: BigDecimal.ZERO,
                                quantity = lineItem.quantity,
                            )

                            is LineItemRole.Fees -> CartDisplayLineItem.WithQuantity.Fees(
                                label = lineItem.label ?: "",
                                totalPrice = lineItem.totalPrice ?: BigDecimal.ZERO,
                                unitPrice = lineItem.unitPrice ?: BigDecimal.ZERO,
                                quantity = lineItem.quantity,
                            )

                            is LineItemRole.AddOn -> CartDisplayLineItem.WithQuantity.AddOn(
                                label = lineItem.label ?: "",
                                totalPrice = lineItem.totalPrice ?: BigDecimal.ZERO,
                                unitPrice = lineItem.unitPrice ?: BigDecimal.ZERO,
                                quantity = lineItem.quantity,
                            )

                            is LineItemRole.DeliveryFee -> CartDisplayLineItem.DeliveryFee(
                                label = lineItem.label ?: "",
                                totalPrice = lineItem.totalPrice ?: BigDecimal.ZERO,
                            )

                            is LineItemRole.Discount -> CartDisplayLineItem.Discount(
                                label = lineItem.label ?: "",
                                totalPrice = lineItem.totalPrice ?: BigDecimal.ZERO,
                            )

                            is LineItemRole.OrderFee -> CartDisplayLineItem.OrderFee(
                                label = lineItem.label ?: "",
                                totalPrice = lineItem.totalPrice ?: BigDecimal.ZERO,
                            )

                            // Tax and Total are matched by equality rather than by type, unlike
                            // the other roles.
                            LineItemRole.Tax -> CartDisplayLineItem.Tax(
                                label = lineItem.label ?: "",
                                totalPrice = lineItem.totalPrice ?: BigDecimal.ZERO,
                            )

                            LineItemRole.Total -> CartDisplayLineItem.Total(
                                label = lineItem.label ?: "",
                                totalPrice = lineItem.totalPrice ?: BigDecimal.ZERO,
                            )

                            is LineItemRole.Default -> CartDisplayLineItem.WithQuantity.Unknown(
                                label = lineItem.label ?: "",
                                totalPrice = lineItem.totalPrice ?: BigDecimal.ZERO,
                                unitPrice = lineItem.unitPrice ?: BigDecimal.ZERO,
                                quantity = lineItem.quantity,
                                key = lineItem.role.serializedName,
                            )
                        }
                    }
                    .toImmutableList()
            )
        )

        val venue = checkoutInteractor.initialData.event.venue
        lineItemsEpoxyController.setModels(
            lineItems.mapToListOrEmpty(
                LineItemModelTransform(venue)
            )
        )

        with(checkoutSectionsBinding.includeCheckoutLineItems.recyclerLineItems) {
            // The adapter is attached once; later calls only replace the models.
            if (adapter == null) {
                adapter = lineItemsEpoxyController.adapter
            }
        }

        // Update the UI
        AnimationUtils.animateExpandHeight(
            checkoutSectionsBinding.includeCheckoutLineItems.layoutLineItems,
            portraitScrollView.width,
            null,
        )
    }

    override fun setFreeTicketTextOnCheckoutButton() {
        // The CTA controller and the button label are both switched to the free-ticket form.
        checkoutCtaController.setIsFree(isFreeTicket = true)

        checkoutButtonDelegate.accept { context ->
            context.getString(R.string.bt_continue)
        }
    }

    override fun setDeliveryMethods(purchaseDeliveries: MutableList<PurchaseDelivery>) {
        val spinnerDelivery = checkoutSectionsBinding.includeDelivery.spinnerDelivery
        // The listener is detached so that setData and setSelection below don't fire
        // DeliverySelectionListener; it is reattached only after the selection is settled.
        spinnerDelivery.onItemSelectedListener = null
        if (purchaseDeliveries.isEmpty()) {
            // No valid delivery methods, we need to inform the user
            checkoutInteractor.selectedDeliveryMethod = null
            // Display the error
            setError(
                ApiError.Builder(
                    status = 0,
                    message = getString(R.string.eticket_restrict_shipping_error)
                )
                    .setCategory(ApiErrorCategory.SHIPPING_ADDRESS)
                    .build()
            )
        } else {
            // The previous choice is read before the adapter data is replaced, and only when the
            // adapter has items to read from.
            var explicitlySelectedPosition: PurchaseDelivery? = null
            val deliveryAdapter = deliveryAdapter
            if (deliveryAdapter.count > 0) {
                explicitlySelectedPosition =
                    deliveryAdapter.getItem(spinnerDelivery.selectedItemPosition)
            }

            // With a single delivery option there is nothing to choose, so the spinner is
            // disabled.
            spinnerDelivery.isEnabled = purchaseDeliveries.size > 1
            deliveryAdapter.setData(purchaseDeliveries)
            // Restores the position kept in fragmentState; the check below corrects it if it no
            // longer fits the new list.
            spinnerDelivery.setSelection((fragmentState).spinnerDeliveryPosition)
            // Fall back to the first method when the restored position is invalid, the earlier
            // choice is absent from the new list (by equals), or the interactor holds no method.
            if (spinnerDelivery.selectedItemPosition < 0
                || (explicitlySelectedPosition != null && !purchaseDeliveries.contains(
                    explicitlySelectedPosition
                ))
                || checkoutInteractor.selectedDeliveryMethod == null
            ) {
                checkoutInteractor.selectedDeliveryMethod =
                    purchaseDeliveries[0]
                spinnerDelivery.setSelection(0)
                syncDeliveryAndShippingLayouts()
            }
        }
        syncDeliveryAndShippingLayouts()

        checkoutSectionsBinding.includeDelivery.spinnerDelivery.onItemSelectedListener =
            DeliverySelectionListener(this)
    }

    override fun setAcknowledgements(acknowledgements: List<Acknowledgement>) {
        // An empty list hides the section and returns before the controller gets data.
        val checkoutAcknowledgements = checkoutSectionsBinding.includeAcknowledgements.layoutAcknowledgements

        if (acknowledgements.isEmpty()) {
            checkoutAcknowledgements.visibility = View.GONE
            return
        }

        val uiModels = acknowledgements.map { PurchaseAcknowledgementUiModel(it) }

        checkoutAcknowledgementsController.setData(uiModels)
        AnimationUtils.animateExpandHeight(
            checkoutAcknowledgements,
            portraitScrollView.width,
            null
        )
    }

    override fun setGooglePayAvailable(isAvailable: Boolean) {
        googlePayPresenter.setListingSupportsGooglePay(isAvailable)
    }

    override fun setErrors(errors: List<ApiError?>?) {
        // Null or empty input is logged and dropped before any analytics or display.
        if (errors.isNullOrEmpty()) {
            logger.w(
                "LegacyCheckoutFragment",
                "setErrors() called with a null errors collection! ignoring, but could be a problem!"
            )
            return
        }

        // Prevent analytics from firing with null errors
        val nonNullErrors = errors.filterNotNull()
        checkoutAnalytics.onCheckoutErrors(
            errors = nonNullErrors,
        )

        // Each setErrors call adds a subscription bound to the lifecycle, so the error-viewed
        // event carries the Google Pay eligibility it reports.
        googlePayController.currentGooglePayAvailableState()
            .toV1()
            .toObservable()
            .compose(bindToLifecycle())
            .subscribe { (eligibility) ->
                track {
                    CheckoutErrorViewedFunction(
                        errors = nonNullErrors,
                        eligibility = eligibility,
                    )
                }
            }

        // Only non-null errors are shown, matching what analytics received.
        apiErrorController.showErrors(nonNullErrors)
    }

    /**
     * Resets the Google Pay state:
     * - Re-enables payment method touches
     * - Updates the payment and contact details UI
     * - Resets the loading state
     * - Puts CheckoutCtaController back into normal mode to allow Google Pay again
     */
    override fun resetGooglePayState() {
        allowPaymentMethodTouches()
        syncPaymentData()
        syncContactDetailsData()
        syncLoadingState()

        // Returns the CTA controller from the Google Pay ready state so Google Pay can be started
        // again.
        checkoutCtaController.cancelGooglePayReadyToCheckout()

        enableGooglePayTouch()
    }

    override fun resetPromoCodeError() {
        promoCodeBinding.layoutPromoCodeError.visibility = View.GONE
        AnimationUtils.animateCollapseHeight(
            promoCodeBinding.textPromoCodeError,
            null
        )
    }

    override fun resolveString(resId: Int): String {
        return getString(resId)
    }

    override fun setBrokerNotes(notes: String) {
        checkoutSectionsBinding.includeCheckoutNotes.sellerNotes.setContent(
            content = composableLambdaInstance(
                key = -1741717691,
                tracked = true,
                block = BrokerNotesContent(this, notes)
            )
        )
    }

    override fun setAffirmViews(affirmState: AffirmState) {
        // The Affirm error is shown only when the user has Affirm selected and it is no longer
        // eligible.
        if (affirmState is AffirmState.NotEligible && checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.Affirm) {
            affirmState.error?.let { showPaymentError(it) }
        }

        val eligible = affirmState is AffirmState.Eligible
        // The post-increment plus short-circuit means the count only grows while eligible, and
        // tracking fires only when it was 0. Counts go 0 -> tracked, becomes 1; next eligible call
        // sees 1 < 1, skips, becomes 2.
        if (eligible && fragmentState.affirmMessagingShownCount++ < 1) {
            track { AffirmViewedFunction(currentLabel = label) }
        }

        checkoutCtaController.updateAffirm(
            affirmState = affirmState,
            isAffirmSelected = checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.Affirm,
            onApply = AffirmApplyCallback(this),
            onRemove = AffirmRemoveCallback(this),
            hideView = checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.Affirm || !eligible
        )

        checkoutSectionsBinding.affirmAd.setContent(
            content = composableLambdaInstance(
                key = 1912671545,
                tracked = true,
                block = AffirmAdContent(this)
            )
        )

        syncPaymentData()
    }

    private fun scrollToViewTop(view: View) {
        val layoutScroll = activityCheckoutBinding.layoutScroll
        // The scroll runs after 100 ms, and view.top is read when the runnable runs, not when it
        // is posted.
        layoutScroll.postDelayed(
            { layoutScroll.scrollTo(0, view.top) },
            100
        )
    }

    private fun setContactDetails(
        email: String?,
        phone: String?
    ) {
        var finalEmail = email
        var finalPhone = phone
        val data = checkoutInteractor.googlePaymentDataOption.orNull()

        // Under Google Pay with payment data present, its email and phone replace the values
        // passed in.
        if (checkoutInteractor.selectedCheckoutMethod
                .value is SelectedCheckoutMethod.GPay
            && data != null
        ) {
            finalEmail = data.email
            finalPhone = data.phoneNumber
        }
        checkoutDataMemoryStore.email = finalEmail
        // A null phone stays null; otherwise it is formatted for the API, which needs an attached
        // context.
        checkoutDataMemoryStore.phone =
            finalPhone?.let {
                PhoneNumbers.formatPhoneNumberForApi(
                    requireContext(),
                    it
                )
            }

        syncContactDetailsData()
    }

    private fun setError(error: ApiError) {
        // Wraps a single error so it takes the same analytics and display path as a list.
        setErrors(listOf(error))
    }
}
