/*
 * Declares CheckoutController as an interface with no members to implement.
 */
package com.galrotro.android.event.ui

interface CheckoutController
