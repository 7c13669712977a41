package com.galrotro.android.sellactivitydetail.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography

// Custom text colour used by the status tracker.
internal object StatusTrackerTextColor : DesignSystemTypography.CustomColor {
    /**
     * Fixed opaque colour that does not change with the theme.
     */
    @Composable
    override fun composeColor(): Color = Color(0xFF766751)
}
