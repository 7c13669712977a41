/*
 * Keeps a tooltip's visibility in Compose snapshot state, starting as visible. hideTooltip sets it
 * to false, and rememberPermissionsTooltipHost keeps the same host across recompositions.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/**
 * Holds whether a tooltip is shown; hideTooltip dismisses it.
 */
public class PermissionsTooltipHost {
    private var isTooltipVisible: Boolean by mutableStateOf(true)

    public fun hideTooltip() {
        isTooltipVisible = false
    }
}

@Composable
public fun rememberPermissionsTooltipHost(): PermissionsTooltipHost = remember { PermissionsTooltipHost() }
