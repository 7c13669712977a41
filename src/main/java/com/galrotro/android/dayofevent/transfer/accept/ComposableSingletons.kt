/*
 * Keeps one remembered composable lambda that draws the ticket transfer agreement illustration
 * inside a column. It lives in a singleton, so every caller shares the same lambda instance.
 */
package com.galrotro.android.dayofevent.transfer.accept

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource

internal object ComposableSingletons {
    object TransferAcceptExplicitAcknowledgementComposablesKt {
        // Transfer agreement illustration
        val lambda899012212: ComposableLambda = composableLambdaInstance(
            899012212,
            false,
            @Composable fun ColumnScope.() {
                // A null contentDescription makes accessibility services treat the illustration as
                // decorative.
                Image(
                    painter = painterResource(R.drawable.v3_ticket_transfers_agreement),
                    contentDescription = null,
                )
            },
        )
    }
}
