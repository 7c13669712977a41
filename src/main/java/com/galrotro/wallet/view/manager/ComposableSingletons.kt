/*
 * Holds three composable lambdas, each created once and wrapping the same lambda class, differing
 * only in the byte passed to it.
 */
package com.galrotro.wallet.view.manager

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.galrotro.listingdetail.view.compose.`ListingDetailComposables$$ExternalSyntheticLambda3`

object ComposableSingletons {
    internal object WalletManagerComposablesKt {
        @JvmField
        val lambda1 = ComposableLambdaImpl(
            -1785338934,
            false,
            `ListingDetailComposables$$ExternalSyntheticLambda3`(18.toByte())
        )

        /**
         * Same pattern as lambda1, but the block receives byte 19.
         */
        @JvmField
        val lambda2 = ComposableLambdaImpl(
            -912661101,
            false,
            `ListingDetailComposables$$ExternalSyntheticLambda3`(19.toByte())
        )

        /**
         * Same pattern as lambda1, but the block receives byte 20.
         */
        @JvmField
        val lambda3 = ComposableLambdaImpl(
            865412327,
            false,
            `ListingDetailComposables$$ExternalSyntheticLambda3`(20.toByte())
        )
    }
}
