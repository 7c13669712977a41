package com.dalrira.ballpark.tickets.totp.external.barcode

import com.dalrira.ballpark.tickets.totp.internal.HashAlgorithm
import com.dalrira.ballpark.tickets.totp.internal.HmacTotpProviderBuilder
import com.dalrira.ballpark.tickets.totp.internal.TotpFlowBuilder

class GetTotpBarcodeMessageBuilder {

    object TotpFlowConfig : (TotpFlowBuilder) -> Unit {

        override fun invoke(builder: TotpFlowBuilder) {
            builder.attempts = 5
        }
    }

    object HmacSha512Config : (HmacTotpProviderBuilder) -> Unit {

        override fun invoke(builder: HmacTotpProviderBuilder) {
            builder.apply {
                algorithm = HashAlgorithm.SHA512
                // Codes are 8 digits and roll over every 30 seconds; both fields are Byte, so
                // values must stay at or below 127.
                digits = 8
                periodSeconds = 30
            }
        }
    }
}
