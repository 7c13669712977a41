package com.galrotro.android.design.compose.component.control.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration

/**
 * Preview grid for buttons: one row per size, one cell per control state. Each cell gets its own
 * configuration fixed to that state; [lightBackground] picks the primary or the alternate backdrop.
 */
@Composable
internal fun ButtonsPreview(
    lightBackground: Boolean = true,
    content: @Composable (
        size: DesignSystemButtonSize,
        configuration: DesignSystemControlConfiguration,
        state: DesignSystemControlConfiguration.State,
    ) -> Unit,
) {
    Column(
        // Light-on-dark styles are previewed on the alternate background.
        modifier = Modifier
            .background(
                if (lightBackground) DesignSystemTheme.colors.backgroundPrimary else DesignSystemTheme.colors.backgroundPrimaryAlt
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        DesignSystemButtonSize.entries.forEach { size ->
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                DesignSystemControlConfiguration.State.entries.forEach { state ->
                    content(size, DesignSystemControlConfiguration.rememberControlConfiguration(state), state)
                }
            }
        }
    }
}
