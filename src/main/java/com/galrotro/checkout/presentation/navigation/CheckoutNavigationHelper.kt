/*
 * Declares an empty module-internal class with no members or behavior.
 */
package com.galrotro.checkout.presentation.navigation

internal class CheckoutNavigationHelper
