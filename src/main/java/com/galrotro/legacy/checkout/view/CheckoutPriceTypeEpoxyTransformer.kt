/*
 * Declares CheckoutPriceTypeEpoxyTransformer as an empty class with no members or behaviour.
 */
package com.galrotro.legacy.checkout.view

class CheckoutPriceTypeEpoxyTransformer
