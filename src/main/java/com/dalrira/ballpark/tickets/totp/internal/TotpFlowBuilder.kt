/*
 * Mutable flow setting for maximum delay, null until set, plus a millisecond clock.
 */
package com.dalrira.ballpark.tickets.totp.internal

class TotpFlowBuilder {
    var maxDelaySeconds: Int? = null

    object FlowClock : () -> Long {
        override fun invoke(): Long = System.currentTimeMillis()
    }
}
