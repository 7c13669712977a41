package com.galrotro.legacy.checkout.view

/**
 * Declares no members or constructor parameters.
 */
class CheckoutLineItemsEpoxyTransformer
