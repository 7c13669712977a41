package com.galrotro.android.legacy.checkout.payment.util

/**
 * Declares no members, so instances carry no state.
 */
class CardUtils
