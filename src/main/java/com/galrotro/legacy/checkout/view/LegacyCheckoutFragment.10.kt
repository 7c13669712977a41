package com.galrotro.legacy.checkout.view

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.eldarix.android.Affirm
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buyer_guarantee.BuyerGuaranteeModalNavigator
import com.galrotro.android.common.PhoneNumbers
import com.galrotro.android.contract.StringResolver
import com.galrotro.android.payment.util.SdkCardUtils
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.fragments.FragmentUtils
import com.galrotro.android.ui.view.SnackBarViewParentOverride
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.legacy.checkout.R
import com.galrotro.legacy.checkout.data.AffirmState
import com.galrotro.legacy.checkout.data.CheckoutFragmentState
import com.galrotro.legacy.checkout.presentation.CheckoutAnnouncementsView
import com.galrotro.legacy.checkout.presentation.CheckoutPromoCodeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootAddonsUIView
import com.galrotro.legacy.checkout.presentation.CheckoutRootPriceTypeUIView
import com.galrotro.legacy.checkout.presentation.CheckoutSummaryUIView
import com.galrotro.legacy.checkout.presentation.GooglePayContract
import com.galrotro.legacy.checkout.presentation.PaymentMethodsCheckoutController
import com.galrotro.legacy.checkout.presentation.SelectedCheckoutMethod
import com.galrotro.legacy.checkout.presentation.getPaymentMethod
import com.galrotro.paymentmethodsui.AffirmPaymentOptionView
import com.galrotro.paymentmethodsui.setAffirmBrandedSpannedString
import java.lang.ref.WeakReference
import java.util.ArrayList
import rx.Subscription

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
     * The weak reference keeps a pending collapse animation from holding the fragment. The end
     * action does nothing once the fragment is gone or while it is still initializing.
     */
    private class CollapsePromoCodeNotSupportedSection(fragment: LegacyCheckoutFragment) : Runnable {
        private val weakReference = WeakReference(fragment)

        override fun run() {
            val model = weakReference.get()
            if (model == null || model.isInitializing) {
                return
            }
            model.promoCodeBinding.layoutPromoCodeNotSupported.clearAnimation()
            model.promoCodeBinding.layoutPromoCodeNotSupported.visibility = View.GONE
            // Alpha is reset to 1 so the section is fully opaque the next time it is expanded.
            model.promoCodeBinding.layoutPromoCodeNotSupported.alpha = 1.0f
            model.promoCodeBinding.editTextPromoCodeNotSupportedInput.setText("")
        }
    }

    val paymentMethodsListController by lazy { PaymentMethodsCheckoutController(this) }

    val deliveryAdapter = CheckoutDeliveryMethodAdapter()

    val checkoutButtonDelegate: BehaviorRelay<SynchronicityConfigurable> = BehaviorRelay.create()

    val loadingTokens = ArrayList<String>()
    var verifySubscription: Subscription? = null

    @ColorInt
    var colorRedPrimary: Int = 0

    @ColorInt
    var colorTextSecondary: Int = 0

    fun syncContactDetailsData() {
        val hasEmail =
            checkoutDataMemoryStore.email.isNotNullOrBlank()
        val hasPhone =
            checkoutDataMemoryStore.phone.isNotNullOrBlank()

        // Contact details are shown only when both email and phone are non-blank. Otherwise a
        // placeholder replaces the email and the phone line is hidden.
        if (hasEmail && hasPhone) {
            checkoutSectionsBinding.includeContact.textCheckoutEmail.text = checkoutDataMemoryStore.email
            checkoutSectionsBinding.includeContact.textCheckoutPhoneNumber.text = PhoneNumbers.formatPhoneNumberForDisplay(
                requireContext(),
                checkoutDataMemoryStore.phone
            )
            checkoutSectionsBinding.includeContact.textCheckoutPhoneNumber.visibility = View.VISIBLE
            checkoutSectionsBinding.includeContact.textCheckoutPhoneNumber.setTextColor(colorTextSecondary)
            checkoutSectionsBinding.includeContact.textEmailConfirmed.visibility = if (checkoutDataMemoryStore.isEmailConfirmed) View.VISIBLE else View.GONE
        } else {
            checkoutSectionsBinding.includeContact.textCheckoutEmail.setText(R.string.no_contact_information)
            checkoutSectionsBinding.includeContact.textCheckoutPhoneNumber.visibility = View.GONE
        }
    }

    fun syncDeliveryAndShippingLayouts() {
        val layoutSections = checkoutSectionsBinding.layoutSections
        var hasShipping = false
        var hasOtherDelivery = false

        for (delivery in deliveryAdapter.data) {
            when (delivery.type) {
                // Entries with no type are ignored. Any type other than "ship" counts as another
                // delivery option.
                null -> {}
                "ship" -> hasShipping = true
                else -> hasOtherDelivery = true
            }
        }

        // Both flags are assigned on every branch. On the Google Pay path, both sections collapse
        // and the section order is left untouched.
        val shippingExpanded: Boolean
        val deliveryExpanded: Boolean
        // if paying with google pay no shipping is necessary
        if (checkoutInteractor.selectedCheckoutMethod.value is SelectedCheckoutMethod.GPay) {
            shippingExpanded = false
            deliveryExpanded = false
        } else {
            val shippingFirst: Boolean
            if (hasShipping) {
                if (hasOtherDelivery) {
                    // When both kinds exist, shipping is expanded only if the spinner's current
                    // item is a "ship" method. Delivery stays expanded so the choice can be
                    // changed.
                    shippingExpanded = "ship" ==
                        deliveryAdapter.getItem(checkoutSectionsBinding.includeDelivery.spinnerDelivery.selectedItemPosition).type
                    shippingFirst = false
                    deliveryExpanded = true
                } else {
                    // shipping is the only option, so delivery opens once address and method are chosen
                    deliveryExpanded = checkoutInteractor.getSelectedShippingAddress() != null && checkoutInteractor.getSelectedDeliveryMethod() != null
                    shippingFirst = true
                    shippingExpanded = true
                }
            } else {
                shippingFirst = false
                shippingExpanded = false
                deliveryExpanded = hasOtherDelivery
            }

            // order the views based on if shipping comes first, only when a change is necessary
            val currentlyShippingFirst =
                layoutSections.indexOfChild(checkoutSectionsBinding.includeShipping.layoutShipping) -
                    layoutSections.indexOfChild(checkoutSectionsBinding.includeDelivery.layoutDelivery) < 0
            // currentlyShippingFirst is true when shipping's child index is lower than delivery's.
            // Views are removed and re-added only when that order differs from the wanted one, so
            // an unchanged layout is not disturbed.
            if (shippingFirst != currentlyShippingFirst) {
                // remove the views first
                layoutSections.removeView(checkoutSectionsBinding.includeDelivery.layoutDelivery)
                layoutSections.removeView(checkoutSectionsBinding.includeShipping.layoutShipping)

                // now based on what we need rearrange the order based on if shipping takes precedence
                val index = layoutSections.indexOfChild(checkoutSectionsBinding.includeContact.layoutContact) + 1
                // addView at a fixed index pushes the earlier insert down, so the view added last
                // ends up first. When shipping comes first, delivery is added before shipping,
                // leaving shipping directly under contact.
                if (shippingFirst) {
                    layoutSections.addView(checkoutSectionsBinding.includeDelivery.layoutDelivery, index)
                    layoutSections.addView(checkoutSectionsBinding.includeShipping.layoutShipping, index)
                } else {
                    layoutSections.addView(checkoutSectionsBinding.includeShipping.layoutShipping, index)
                    layoutSections.addView(checkoutSectionsBinding.includeDelivery.layoutDelivery, index)
                }
            }
        }

        fragmentState.sectionShippingExpanded = shippingExpanded
        fragmentState.sectionDeliveryExpanded = deliveryExpanded
        if (shippingExpanded) {
            // isInitializing is read when the posted runnable runs, not when it is posted, so it
            // reflects the state at that moment.
            layoutSections.post { collapsePaymentSection(isInitializing) }
        } else {
            layoutSections.post { collapseShippingSection(isInitializing) }
        }
        // Delivery collapse is posted last, so it runs after the shipping or payment collapse
        // queued just above.
        layoutSections.post {
            collapseDeliverySection(isInitializing, deliveryExpanded)
        }
    }

    override fun syncLoadingState() {
        // sync summary section
        val layoutLineItemsProgress = checkoutSectionsBinding.includeCheckoutLineItems.layoutLineItemsProgress
        layoutLineItemsProgress.visibility = View.VISIBLE
        val summaryAnimation = ViewCompat.animate(layoutLineItemsProgress)
        summaryAnimation.alpha(if (checkoutSummaryPresenter.isSummaryPending()) 0.7f else 0.0f)
        // Pending state is checked again when the fade ends, so a change during the animation
        // still decides the final visibility.
        summaryAnimation.withEndAction(Runnable { layoutLineItemsProgress.visibility = if (checkoutSummaryPresenter.isSummaryPending()) View.VISIBLE else View.GONE })
        summaryAnimation.start()

        // sync checkout button
        checkoutButtonDelegate.accept(
            SynchronicityConfigurable {
                SynchronicityAttributeMap<Boolean>(
                    mapOf(KEY_DISABLE_CHECKOUT to (checkoutSummaryPresenter.isSummaryPending() || isPurchasePending()))
                )
            }
        )

        // sync main loading
        val verifySubscription = this.verifySubscription
        // The full-screen progress is hidden only when no verify subscription is active and no
        // purchase is pending. Otherwise the scroll view jumps to the top and swallows all
        // touches.
        if ((verifySubscription == null || verifySubscription.isUnsubscribed) && !isPurchasePending()) {
            portraitScrollView.setOnTouchListener(null)
            for (progressView in progressViews) {
                val loadingAnimation = ViewCompat.animate(progressView)
                loadingAnimation.alpha(0.0f)
                loadingAnimation.withEndAction(Runnable { progressView.visibility = View.GONE })
                loadingAnimation.start()
            }
        } else {
            portraitScrollView.post { portraitScrollView.scrollTo(0, 0) }
            portraitScrollView.setOnTouchListener { _, _ ->
                // capture touch event and do nothing
                true
            }

            for (progressView in progressViews) {
                // Only hidden views are reset to alpha 0 before fading in. A view that is already
                // showing keeps its current alpha instead of flickering.
                if (progressView.visibility != View.VISIBLE) {
                    progressView.alpha = 0.0f
                    progressView.visibility = View.VISIBLE
                }

                val loadingAnimation = ViewCompat.animate(progressView)
                loadingAnimation.alpha(1.0f)
                loadingAnimation.start()
            }
        }
    }

    fun syncPaymentData() {
        val paymentMethod = checkoutInteractor.selectedCheckoutMethod.getPaymentMethod()
        val currentSelection = checkoutInteractor.selectedCheckoutMethod.value
        // A payment method counts as available if one is selected or any saved method exists.
        val isPaymentMethodAvailable = paymentMethod != null ||
            fragmentState.paymentMethods.isNotEmpty()

        checkoutCtaController.setHasSavedOption(isPaymentMethodAvailable)

        val isAffirmSelection = currentSelection is SelectedCheckoutMethod.Affirm
        val isPaymentFetchError = checkoutInteractor.affirmCheckoutError != null
        @DrawableRes val selectedPaymentIcon: Int = if (isAffirmSelection) R.drawable.ic_payment_logo_affirm else R.drawable.ic_payment_card_none
        @ColorRes val selectedPaymentIconColor: Int? = if (isAffirmSelection) R.color.black else R.color.white
        checkoutSectionsBinding.includePayment.layoutPaymentHeader.binding.imageIcon.apply {
            setImageResource(
                selectedPaymentIcon
            )
            // Any earlier tint is cleared first, so switching between Affirm and card icons never
            // keeps the old color.
            clearColorFilter()
            if (selectedPaymentIconColor != null) {
                setColorFilter(
                    ResourcesCompat.getColor(
                        resources,
                        selectedPaymentIconColor,
                        context.theme
                    )
                )
            }
        }
        checkoutSectionsBinding.includePayment.textPaymentCreditCard.setText(
            if (isPaymentFetchError) {
                R.string.title_payment_card_unavailable
            } else {
                R.string.title_payment_card_select
            }
        )
        checkoutSectionsBinding.includePayment.textPaymentCreditCard.visibility = View.VISIBLE
        if (isAffirmSelection && !isPaymentFetchError) {
            checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.VISIBLE
            checkoutSectionsBinding.includePayment.textPaymentName.setTextColor(colorTextSecondary)
            checkoutSectionsBinding.includePayment.textPaymentName.setAffirmBrandedSpannedString()
        } else if (currentSelection is SelectedCheckoutMethod.None) {
            checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.GONE
        }

        // sync google pay data
        val gPaySelected = currentSelection is SelectedCheckoutMethod.GPay
        checkoutSectionsBinding.includePayment.paymentMethodsGooglePaySelected.visibility = if (gPaySelected) View.VISIBLE else View.GONE
        if (gPaySelected) {
            // This overrides the card text set above when Google Pay is selected.
            checkoutSectionsBinding.includePayment.textPaymentCreditCard.setText(R.string.title_payment_card_google_pay)
            val description = checkoutInteractor.googlePaymentDataOption.orNull()?.description
            if (!description.isNullOrBlank()) {
                checkoutSectionsBinding.includePayment.textPaymentName.text = description
                checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.VISIBLE
            } else {
                checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.GONE
            }
            enableGooglePayTouch()
        } else if (!isAffirmSelection) {
            if (paymentMethod == null) {
                checkoutSectionsBinding.includePayment.textPaymentCreditCard.setText(R.string.no_selected_card)
                checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.GONE
            } else {
                checkoutSectionsBinding.includePayment.textPaymentCreditCard.text = getString(
                    R.string.selected_card_ending_format,
                    getString(SdkCardUtils.getCardTypeStringResource(paymentMethod.cardType)),
                    paymentMethod.lastFourDigits
                )
                checkoutSectionsBinding.includePayment.textPaymentName.text = getString(
                    R.string.credit_card_name_format,
                    paymentMethod.firstName,
                    paymentMethod.lastName
                )
                checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.VISIBLE
                checkoutSectionsBinding.includePayment.textPaymentName.setTextColor(colorTextSecondary)
            }
        }

        // The `!!` throws if the selection relay holds no value.
        val autofillPaymentMethod = when (val selectedMethod = checkoutInteractor.selectedCheckoutMethod.value!!) {
            is SelectedCheckoutMethod.Affirm -> null
            is SelectedCheckoutMethod.None -> {
                // With nothing selected, the default saved card is offered for autofill, or the
                // first one if none is default. With no saved cards, None is passed through. An
                // Affirm selection autofills nothing.
                if (fragmentState.paymentMethods.isNotEmpty()) {
                    // prefer the default payment method, otherwise the first one
                    (fragmentState.paymentMethods.firstOrNull { it.isDefault } ?: fragmentState.paymentMethods.first())
                        .run(SelectedCheckoutMethod::Card)
                } else {
                    selectedMethod
                }
            }

            else -> selectedMethod
        }

        checkoutSectionsBinding.includePayment.layoutPaymentHeader.setShowExpansionIndicator(isPaymentMethodAvailable || isPaymentFetchError)
        // The Affirm option is listed only when the user is eligible and Affirm is not already the
        // selection.
        val affirmModel: AffirmPaymentOptionView.ViewModel? = if (checkoutInteractor.affirmState.value is AffirmState.Eligible && !isAffirmSelection) AffirmPaymentOptionView.ViewModel() else null

        paymentMethodsListController.setData(
            affirmModel,
            PaymentMethodsCheckoutController.ViewModel(
                fragmentState.paymentMethods.toList(),
                autofillPaymentMethod,
                loadingTokens,
            )
        )
    }

    fun showPaymentError(message: String) {
        checkoutSectionsBinding.includePayment.textPaymentName.setTextColor(colorRedPrimary)
        checkoutSectionsBinding.includePayment.textPaymentName.text = message
        checkoutSectionsBinding.includePayment.textPaymentName.visibility = View.VISIBLE
        scrollToViewTop(checkoutSectionsBinding.includePayment.root)
    }

    override fun showPromoCodeFields() {
        // The not-supported section is marked collapsed and animated away before the promo code
        // header expands.
        fragmentState.sectionPromoCodeNotSupportedExpanded = false
        // The collapse animation, and its reset runnable, runs only when the section is not
        // already gone.
        if (promoCodeBinding.layoutPromoCodeNotSupported.visibility != View.GONE) {
            AnimationUtils.animateCollapseHeight(promoCodeBinding.layoutPromoCodeNotSupported, CollapsePromoCodeNotSupportedSection(this))
        }
        fragmentState.sectionPromoCodeExpanded = true
        AnimationUtils.animateExpandHeight(promoCodeBinding.layoutCodesHeader, portraitScrollView.width, null)
    }

    fun showShippingError(apiError: ApiError) {
        // Errors accumulate in fragment state, while the text shows only the latest message.
        fragmentState.shippingErrors.add(apiError)
        checkoutSectionsBinding.includeShipping.textShippingAddress.setTextColor(colorRedPrimary)
        checkoutSectionsBinding.includeShipping.textShippingAddress.text = apiError.message
        checkoutSectionsBinding.includeShipping.textShippingAddress.visibility = View.VISIBLE
        scrollToViewTop(checkoutSectionsBinding.includeShipping.textShippingAddress)
    }

    override fun showSummaryNetworkError() {
        FragmentUtils.showError(this, getText(R.string.network_issues_message), 4000)
    }

    override fun showSummaryUnknownError() {
        FragmentUtils.showError(this, getString(R.string.message_error_occurred_try_again), 4000)
    }

    interface Injector {
        fun inject(legacyCheckoutFragment: LegacyCheckoutFragment?)
    }
}
