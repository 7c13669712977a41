/*
 * Shows a circular progress indicator, centred across the full width and padded vertically by the
 * design system's large content spacing.
 */
package com.galrotro.android.support.ui.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator

@Composable
internal fun SupportLoadingContent() {
    // The Box fills the width, so contentAlignment centres the spinner horizontally, and the
    // padding gives the row its vertical margin.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingLarge),
        contentAlignment = Alignment.Center,
    ) {
        DesignSystemCircularProgressIndicator()
    }
}
