/*
 * Holds two replaceable configuration lambdas, one applied to an HMAC TOTP provider builder and
 * one to a TOTP flow builder. Two ready-made function objects can be assigned to them: one sets
 * the flow's maximum delay to 5 seconds, the other selects SHA-512 with 8-digit codes over
 * 30-second periods.
 */
package com.dalrira.ballpark.tickets.totp.external.barcode

import com.dalrira.ballpark.tickets.totp.internal.FlowBuilderNoOp
import com.dalrira.ballpark.tickets.totp.internal.HashAlgorithm
import com.dalrira.ballpark.tickets.totp.internal.HmacTotpProviderBuilder
import com.dalrira.ballpark.tickets.totp.internal.TotpFlowBuilder

class GetTotpBarcodeMessageBuilder {

    /**
     * Applied to the HMAC provider builder; DefaultConfigAction sets HmacSha512Config.
     */
    var hmacSha512Config: (HmacTotpProviderBuilder) -> Unit = {}
    /**
     * TotpFlowConfig is not the default here, so the 5-second delay applies only when a caller
     * assigns it.
     */
    var totpFlowConfig: (TotpFlowBuilder) -> Unit = FlowBuilderNoOp

    object TotpFlowConfig : (TotpFlowBuilder) -> Unit {

        override fun invoke(builder: TotpFlowBuilder) {
            builder.maxDelaySeconds = 5
        }
    }

    object HmacSha512Config : (HmacTotpProviderBuilder) -> Unit {

        override fun invoke(builder: HmacTotpProviderBuilder) {
            builder.apply {
                hashAlgorithm = HashAlgorithm.SHA512
                // The values fit the builder's Byte fields, which cap digits and periodSeconds at
                // 127.
                digits = 8
                periodSeconds = 30
            }
        }
    }
}
