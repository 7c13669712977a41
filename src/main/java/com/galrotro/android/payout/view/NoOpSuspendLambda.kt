/*
 * A suspending function object that returns at once and has no effect.
 */
package com.galrotro.android.payout.view

private class NoOpSuspendLambda : suspend () -> Unit {

    override suspend fun invoke() {
        // no-op
    }
}
