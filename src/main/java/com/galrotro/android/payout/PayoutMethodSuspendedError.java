/*
 * The error DefaultPayoutMethodStore.activePayoutMethod emits when the method is suspended.
 */
package com.galrotro.android.payout;

public final class PayoutMethodSuspendedError extends RuntimeException {
    public PayoutMethodSuspendedError() {
        super();
    }
}
