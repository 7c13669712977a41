/*
 * Lays out a 48 dp tall container clipped to a 24 dp corner radius, half the height, so both ends
 * are fully rounded.
 */
package com.galrotro.wallet.view.google

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
public fun GoogleWalletCondensedButton(
    @Suppress("UNUSED_PARAMETER") onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The target state is constant, so the Crossfade never changes state; the label only names the
    // animation for tooling.
    Crossfade(
        targetState = true,
        label = "google_wallet_button_mode_crossfade",
        modifier = modifier.height(48.dp).clip(RoundedCornerShape(24.dp))
    ) {
    }
}
