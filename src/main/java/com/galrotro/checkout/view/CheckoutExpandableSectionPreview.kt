/*
 * Preview that places one expandable section, with a title, a subtitle and a single "Hello!" text
 * as its body, at the top start of a Column.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
internal fun CheckoutExpandableSectionPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The icon is a literal integer resource id, so it must match an id in the built
        // resources; the trailing lambda supplies the section body.
        CheckoutExpandableSectionComposables.CheckoutExpandableSection(
            iconResId = 2131231515,
            title = "Section Title",
            subtitle = "Section Subtitle",
        ) {
            DesignSystemText(
                text = "Hello!",
                style = DesignSystemTypography.Style.Text2,
            )
        }
    }
}
