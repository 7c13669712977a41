/*
 * Renders one split option as a row holding its label and an optional annotation, above an
 * optional description line. The label is bold only when the option equals the currently selected
 * one. Each text is drawn only when its value is non-null, so an option with no label, annotation
 * or description renders an empty column.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.sales.SplitOption
import com.galrotro.ticketsale.presentation.TicketSaleSplitsProps

/**
 * Props must be Displayed whenever the option has a label, because the label style casts them.
 */
@Composable
internal fun SplitsSectionOptionItemContent(
    splitOption: SplitOption,
    props: TicketSaleSplitsProps,
) {
    // Below the row comes the description line. A null shortDescription hides it even when
    // description is set. An empty one falls back to description, and a null description hides the
    // line as well.
    Column {
        // Label and annotation sit side by side, separated by the theme's horizontal content
        // spacing and centered vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = DesignSystemTheme.dimensions.contentHorizontalSpacing
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            splitOption.label?.let { label ->
                DesignSystemText(
                    text = label,
                    style = if ((props as TicketSaleSplitsProps.Displayed).selectedSplitOption == splitOption) {
                        // Only the option that is equal (==) to selectedSplitOption gets the
                        // strong style.
                        DesignSystemTypography.Style.Text2Strong
                    } else {
                        // Every option that is not selected uses the regular Text2 style.
                        DesignSystemTypography.Style.Text2
                    },
                )
            }

            // The annotation uses the small Terms style in the tertiary color, so it reads as
            // secondary to the label.
            splitOption.annotationText?.let { annotationText ->
                DesignSystemText(
                    text = annotationText,
                    style = DesignSystemTypography.Style.Terms,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
        }

        // An empty short description falls back to the full description
        splitOption.shortDescription
            ?.let { shortDescription ->
                if (shortDescription.isEmpty()) splitOption.description else shortDescription
            }
            ?.let { description ->
                DesignSystemText(
                    text = description,
                    style = DesignSystemTypography.Style.Terms,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
    }
}
