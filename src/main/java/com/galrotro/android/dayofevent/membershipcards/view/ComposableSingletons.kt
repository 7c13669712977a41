/*
 * Holds one shared composable lambda that renders the membership card error with a no-op retry and
 * the default Modifier.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import androidx.compose.runtime.Composable

object `ComposableSingletons$MembershipCardErrorComposablesKt` {
    @JvmField
    val `lambda-1435451650`: @Composable () -> Unit = {
        MembershipCardErrorComposables.MembershipCardError(onRetry = {}, modifier = androidx.compose.ui.Modifier)
    }
}
