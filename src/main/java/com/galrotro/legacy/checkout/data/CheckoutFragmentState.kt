/*
 * Holds the checkout screen's saved state as one Parcelable value: counters, one-time flags, which
 * sections are expanded, per-section API error sets, pending callback ids, line items and payment
 * methods.
 */
package com.galrotro.legacy.checkout.data

import android.os.Parcelable
import com.galrotro.android.rx.binder.RxBinder2.StateCallbackIdHolder
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.sales.LineItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every primary-constructor property to the parcel, so every field type,
 * ApiError, LineItem, PaymentMethod and StateCallbackIdHolder included, must itself be parcelable;
 * the var fields and mutable collections allow in-place updates, and a restored instance gets
 * fresh collections.
 */
@Parcelize
data class CheckoutFragmentState(
    var affirmMessagingShownCount: Int,
    var pendingVerifyPaymentMethod: PaymentMethod?,
    val pendingVaultStateCallbackIdHolder: StateCallbackIdHolder,
    val pendingPurchaseStateCallbackIdHolder: StateCallbackIdHolder,
    val initialPaymentMethodsLoaded: Boolean,
    val initialShippingMethodsLoaded: Boolean,
    var pendingVerifyPaymentMethodError: String?,
    var hasRevaultedOnce: Boolean,
    var hasInteracted: Boolean,
    var hasSucceededCheckout: Boolean,
    var mustLoginModalShown: Boolean,
    var loginIsPending: Boolean,
    var hasShownWarning: Boolean,
    var hasRestoredCheckoutDetails: Boolean,
    // Track the expanded sections.
    var sectionPaymentExpanded: Boolean,
    var sectionShippingExpanded: Boolean,
    var sectionShippingAddressesExpanded: Boolean,
    var sectionDeliveryExpanded: Boolean,
    var sectionPromoCodeExpanded: Boolean,
    var sectionPromoCodeNotSupportedExpanded: Boolean,
    // Track the sections with errors
    val paymentErrors: MutableSet<ApiError>,
    val contactErrors: MutableSet<ApiError>,
    val shippingErrors: MutableSet<ApiError>,
    /**
     * Indicate that checkout didn't require payment.
     */
    var noPaymentRequired: Boolean,
    var spinnerDeliveryPosition: Int,
    val lineItems: List<LineItem>?,
    val paymentMethods: MutableList<PaymentMethod>,
) : Parcelable
