/*
 * Gives internal names to the lists and single objects of the checkout summary models. Being
 * internal, the names are visible only inside this module.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.api.model.checkout.PurchaseDelivery
import com.galrotro.api.model.checkout.PurchasePayment
import com.galrotro.api.model.checkout.PurchaseProduct
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.sales.LineItem

// The parts of a purchase summary response the mappers of this package pick out.
internal typealias PriceTypes = List<PurchaseProduct.PriceType>
internal typealias AddOns = List<PurchaseProduct.AddOn>
internal typealias Acknowledgements = List<Acknowledgement>
internal typealias LineItems = List<LineItem>
internal typealias Errors = List<ApiError>
internal typealias AvailableDeliveryMethods = List<PurchaseDelivery>
/**
 * DeliveryMethod names one PurchaseDelivery and AvailableDeliveryMethods a list of them.
 * Typealiases add no type safety, so each is interchangeable with its underlying type.
 */
internal typealias DeliveryMethod = PurchaseDelivery
internal typealias PaymentMethod = PurchasePayment
