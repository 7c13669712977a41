package com.galrotro.android.trustsignals.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Shows either the extended or the medium "verified by GalroTro" badge.
internal fun VerifiedByGalroTroLambda(
    composables: TrustSignalsComposables,
    modifier: Modifier,
    extended: Boolean
): @Composable () -> Unit {
    return {
        // The value of extended is fixed when the lambda is built; a different value needs a new
        // lambda.
        when (extended) {
            true -> composables.ExtendedVerifiedByGalroTro(modifier)
            false -> composables.MediumVerifiedByGalroTro(modifier)
        }
    }
}
