/*
 * Converts the checkout server's cart response into the domain Cart. Only the first listing, the
 * first applied discount and the first payment item are kept. A missing discount or payment item
 * becomes null. A response with no listings, or a credit-card item lacking a required field, makes
 * the conversion throw instead of returning a partial Cart.
 */
package com.galrotro.checkout.data.api

import com.galrotro.checkout.core.model.Cart
import com.galrotro.checkout.core.model.CartCustomerInfo
import com.galrotro.checkout.core.model.CartDisplayLineItem
import com.galrotro.checkout.core.model.CartListing
import com.galrotro.checkout.core.model.CartPaymentItem
import com.galrotro.checkout.core.model.CartReturnPolicy
import com.galrotro.checkout.data.api.model.ApiCartAcknowledgementType
import com.galrotro.checkout.data.api.model.ApiCartDisplayLineItemRoleType
import com.galrotro.checkout.data.api.model.ApiCartOut
import com.galrotro.checkout.data.api.model.ApiPaymentType
import com.galrotro.checkout.data.api.model.toCartDeliveryMethod
import com.galrotro.checkout.data.api.model.toPromoCode
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlin.NoSuchElementException
import kotlinx.collections.immutable.toImmutableList

internal fun ApiCartOut.toCart(): Cart = Cart(
    id = id,
    listing = try {
        // first() throws NoSuchElementException on an empty list; the catch below also catches
        // that exception from anywhere in this block, including the delivery-method mapping.
        listings.first()
            .let {
                // hasSeatInfo is true only when a seat option is selected; hasPriceType is false
                // for both a null and an empty selectedPriceTypes.
                CartListing(
                    id = it.id,
                    notes = it.notes,
                    returnPolicy = it.returnPolicy?.run {
                        CartReturnPolicy(
                            summaryDisplayTitle = summaryDisplayTitle,
                            summaryDisplayBody = summaryDisplayBody,
                            detailDisplayTitle = detailDisplayTitle,
                            richDetailDisplayBody = richDetailDisplayBody,
                        )
                    },
                    availableDeliveryMethods = it.availableDeliveryMethods.map { method -> method.toCartDeliveryMethod() },
                    selectedDeliveryMethod = it.selectedDeliveryMethod.toCartDeliveryMethod(),
                    supportsDiscounts = it.supportsDiscounts,
                    hasSeatInfo = it.selectedSeatOption != null,
                    hasPriceType = it.selectedPriceTypes.isNotNullOrEmpty(),
                )
            }
    } catch (e: NoSuchElementException) {
        // error throws IllegalStateException with this text, so callers of toCart see that
        // exception instead of NoSuchElementException.
        error(
            """
            API offered an empty list of Listings.
            The server supports carts without listings, but the Android client does not.
            Somehow the listing was dropped by the server, resulting in a fatal exception.
            """,
        )
    },
    customer = customer.run {
        CartCustomerInfo(
            userId = userId,
            email = email,
            mobilePhone = mobilePhone,
            firstName = firstName,
            lastName = lastName,
        )
    },
    lineItems = displayLineItems
        .map {
            // The when is used as a value over an enum, so it must cover every role; a new
            // ApiCartDisplayLineItemRoleType constant will not compile until it gets a branch
            // here.
            when (it.role) {
                // ITEM, FEES and ADDON keep amountEach and quantity as sent, e.g. quantity 2,
                // amountEach 50 and amountTotal 100 are copied unchanged; nothing is recomputed.
                ApiCartDisplayLineItemRoleType.ITEM -> CartDisplayLineItem.WithQuantity.Item(
                    label = it.label,
                    amountTotal = it.amountTotal,
                    amountEach = it.amountEach,
                    quantity = it.quantity,
                )

                ApiCartDisplayLineItemRoleType.FEES -> CartDisplayLineItem.WithQuantity.Fees(
                    label = it.label,
                    amountTotal = it.amountTotal,
                    amountEach = it.amountEach,
                    quantity = it.quantity,
                )

                // ORDER_FEE, DELIVERY_FEE, TAX, DISCOUNT and TOTAL keep only label and
                // amountTotal, so any amountEach or quantity on these rows is dropped.
                ApiCartDisplayLineItemRoleType.ORDER_FEE -> CartDisplayLineItem.OrderFee(
                    label = it.label,
                    amountTotal = it.amountTotal,
                )

                ApiCartDisplayLineItemRoleType.DELIVERY_FEE -> CartDisplayLineItem.DeliveryFee(
                    label = it.label,
                    amountTotal = it.amountTotal,
                )

                ApiCartDisplayLineItemRoleType.ADDON -> CartDisplayLineItem.WithQuantity.AddOn(
                    label = it.label,
                    amountTotal = it.amountTotal,
                    amountEach = it.amountEach,
                    quantity = it.quantity,
                )

                ApiCartDisplayLineItemRoleType.TAX -> CartDisplayLineItem.Tax(
                    label = it.label,
                    amountTotal = it.amountTotal,
                )

                ApiCartDisplayLineItemRoleType.DISCOUNT -> CartDisplayLineItem.Discount(
                    label = it.label,
                    amountTotal = it.amountTotal,
                )

                ApiCartDisplayLineItemRoleType.TOTAL -> CartDisplayLineItem.Total(
                    label = it.label,
                    amountTotal = it.amountTotal,
                )
            }
        }
        .toImmutableList(),
    acknowledgements = acknowledgements.map {
        // Category is stored as its serializedName string; implicit acknowledgements drop the
        // acknowledged and required flags.
        when (it.type) {
            ApiCartAcknowledgementType.EXPLICIT -> Acknowledgement.Explicit(
                category = it.category.serializedName,
                id = it.id,
                isAcknowledged = it.isAcknowledged,
                required = it.isRequired,
                richText = it.richText,
                slug = it.slug,
            )

            ApiCartAcknowledgementType.IMPLICIT -> Acknowledgement.Implicit(
                category = it.category.serializedName,
                id = it.id,
                richText = it.richText,
                slug = it.slug,
            )
        }
    }.toImmutableList(),
    availableDiscounts = availableDiscounts.map { it.toPromoCode() }.toImmutableList(),
    appliedDiscount = discounts.firstOrNull()?.toPromoCode(),
    clickId = clickId,
    paymentItem = paymentItems
        .firstOrNull() // TODO( support multiple payment types)
        ?.run {
            // With no payment items paymentItem is null; the when must cover every ApiPaymentType,
            // and only CREDIT_CARD is handled.
            when (paymentType) {
                ApiPaymentType.CREDIT_CARD -> {
                    // If the server sends, say, a null city, the !! throws NullPointerException
                    // and no Cart is returned; address2 alone may be null.
                    CartPaymentItem.CreditCard(
                        id = id,
                        amount = amount,
                        firstName = firstName!!,
                        lastName = lastName!!,
                        postalCode = postalCode!!,
                        countryCode = countryCode!!,
                        expirationMonth = expirationMonth!!,
                        expirationYear = expirationYear!!,
                        address1 = address1!!,
                        address2 = address2,
                        city = city!!,
                        region = region!!,
                    )
                }
            }
        },
)
