package com.galrotro.android.sdk.payout

/**
 * Wraps the result of a payout method input operation.
 */
abstract class PayoutMethodInputStatus {

    /**
     * Indicates that the payout method was successfully configured.
     */
    class Complete : PayoutMethodInputStatus()

    /**
     * Indicates that the payout input was canceled.
     */
    object Canceled : PayoutMethodInputStatus()

    /**
     * Internal, so code outside the module cannot refer to this state by name.
     */
    internal object Uninitialized : PayoutMethodInputStatus()
}
