package com.galrotro.android.dayofevent.compose

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.galrotro.android.design.abi.theme.DesignSystemTheme

/**
 * The opaque page background behind a day-of-event screen, so the screen below does not show
 * through during the slide transitions.
 */
internal fun Modifier.backgroundTile(): Modifier = composed {
    background(DesignSystemTheme.colors.backgroundPrimary)
}
