/*
 * Supplies two shared icon buttons for the parties screens: each wraps the legacy design-system
 * icon button with a themed navigation icon and a localized accessibility label, and passes clicks
 * on to the caller's lambda.
 */
package com.galrotro.parties.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.unstable.LegacyDesignSystemIconButton

object PartiesButtonComposables {

    /**
     * Icon button showing the navigation back icon
     */
    @Composable
    internal fun BackButton(
        modifier: Modifier,
        onBackClick: () -> Unit
    ) {
        // The modifier has no default here, so every caller must pass one, unlike CloseButton.
        LegacyDesignSystemIconButton(
            painter = DesignSystemTheme.iconography.navIconBack,
            contentDescription = stringResource(R.string.sg_back),
            onClick = { onBackClick() },
            modifier = modifier
        )
    }

    /**
     * Icon button showing the navigation close icon
     */
    @Composable
    internal fun CloseButton(
        modifier: Modifier = Modifier,
        onClose: () -> Unit
    ) {
        // Callers may omit the modifier, since it defaults to the empty Modifier.
        LegacyDesignSystemIconButton(
            painter = DesignSystemTheme.iconography.navIconClose,
            contentDescription = stringResource(R.string.sg_close),
            onClick = { onClose() },
            modifier = modifier
        )
    }
}
