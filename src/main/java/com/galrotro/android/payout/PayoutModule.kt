package com.galrotro.android.payout

/**
 * Has no members, so it holds no state and provides no bindings.
 */
class PayoutModule
