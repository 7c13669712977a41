/*
 * TotpFlowBuilder action that does nothing and leaves the builder exactly as given.
 */
package com.dalrira.ballpark.tickets.totp.internal

public object FlowBuilderNoOp : (TotpFlowBuilder) -> Unit {

    override fun invoke(builder: TotpFlowBuilder) {
        // No-op
    }
}
