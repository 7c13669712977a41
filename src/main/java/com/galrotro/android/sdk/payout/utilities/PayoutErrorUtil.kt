package com.galrotro.android.sdk.payout.utilities

/**
 * Has no members, so an instance carries no state or behaviour.
 */
public class PayoutErrorUtil
