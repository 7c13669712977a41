/*
 * Declares one callback per analytics event, each taking that event's fields as plain values;
 * adding and removing cart items share the menu-selection fields plus a Long quantity.
 */
package com.cynetor.vnwebsdk.protocol

/**
 * Analytics events reported by the web view, one call per event.
 */
interface VNAnalyticsInterface {
    fun trackUserId(id: String)

    fun trackUserAffiliations(affiliations: List<String>)

    fun trackRvcSelection(id: String, name: String, category: String)

    fun trackMenuItemSelection(id: String, name: String, category: String, variant: String, price: Double)

    fun trackBeginCheckout()

    fun trackAddItemToCart(id: String, name: String, category: String, variant: String, price: Double, quantity: Long)

    fun trackRemoveItemFromCart(id: String, name: String, category: String, variant: String, price: Double, quantity: Long)

    /**
     * Takes the same parameters, in the same order and types, as
     * PaymentProcessable.completedPayment, so one placed order's figures can be handed to both.
     */
    fun trackCompletedPurchase(
        id: String,
        quantity: Int,
        discount: Double,
        tips: Double,
        tax: Double,
        total: Double,
        paymentTypes: String,
    )

    fun trackCheckoutProgress(id: String, state: String)
}
