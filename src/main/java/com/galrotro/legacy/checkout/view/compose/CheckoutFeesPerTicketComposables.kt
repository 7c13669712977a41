/*
 * Declares an internal class with no properties, methods or constructor parameters.
 */
package com.galrotro.legacy.checkout.view.compose

internal class CheckoutFeesPerTicketComposables {

}
