/*
 * Renders the support sheet's heading as a single centered Heading3 text line spanning the full
 * width, with fixed horizontal insets and a theme-supplied top gap.
 */
package com.galrotro.android.support.ui.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object ContactSupportHeaderComposables {

    @Composable
    fun ContactSupportHeader(title: String, modifier: Modifier = Modifier) {
        // Padding is 20dp on each side and the theme's medium vertical spacing on top only, so no
        // space is added below the title.
        DesignSystemText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingMedium
                ),
            text = title,
            style = DesignSystemTypography.Style.Heading3,
            textAlign = TextAlign.Center,
        )
    }
}
