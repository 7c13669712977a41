/*
 * Draws the history icon from a drawable resource, tinted with the theme's primary icon color,
 * when an instance is invoked as a composable with no arguments.
 */
package com.galrotro.mytickets.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme

class ComposableSingletonsMyTicketsToolbarKtExternalSyntheticLambda0 {
    // Draws the history icon; the composer skips it when nothing changed.
    @Composable
    operator fun invoke() {
        // The string resource serves as the icon's content description.
        Icon(
            painterResource(R.drawable.sg_my_tickets_history),
            stringResource(R.string.sg_history),
            tint = DesignSystemTheme.colors.iconPrimary,
        )
    }
}
