/*
 * Renders an expandable section's header as a strong title line, stacked in a Column above an
 * optional secondary subtitle line.
 */
package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
internal fun AnimatedVisibilityScope.CheckoutExpandableSectionTitleContent(args: Triple<String, String?, Any?>) {
    val (title, subtitle, _) = args

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DesignSystemText(
            text = title,
            style = DesignSystemTypography.Style.Text2Strong,
        )
        // A null subtitle leaves out the second text entirely instead of showing an empty line.
        if (subtitle != null) {
            DesignSystemText(
                text = subtitle,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }
}
