/*
 * Renders a full-width banner of secondary-colored text with an optional tappable link after it,
 * and a thin divider underneath. The text and the link are built into one annotated text, so they
 * wrap as a single paragraph. The link is added only when both a link label and a click handler
 * are supplied; otherwise only the plain text is shown.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText

@Composable
internal fun EventInfoBanner(
    modifier: Modifier = Modifier,
    text: String,
    linkText: String?,
    onLinkClick: (() -> Unit)?,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = DesignSystemTheme.colors.backgroundPrimary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the text is padded; the divider below sits outside this Box, so it runs the full
        // width of the Column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin
                ),
            contentAlignment = Alignment.TopStart
        ) {
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(typestyle = DesignSystemTypography.Style.Text4) {
                    // Both values must be non-null for a link to appear. If either is missing, the
                    // else branch draws plain text, so a handler without a label (or a label
                    // without a handler) is dropped.
                    if (linkText != null && onLinkClick != null) {
                        // Ensure a single space separates the text from the link
                        val spacedText = if (text.endsWith(" ")) text else "$text "

                        // For example, "Doors open" becomes "Doors open " before the link. Only a
                        // trailing space character is checked, so text ending in another
                        // whitespace character still gets a space appended.
                        color(
                            color = DesignSystemTheme.colors.textSecondary
                        ) {
                            spacedText
                        }

                        // The link uses the primary text color so it stands out from the
                        // secondary-colored text before it, and tapping it calls onLinkClick.
                        hyperlink(
                            action = onLinkClick,
                            color = DesignSystemTheme.colors.textPrimary
                        ) {
                            linkText
                        }
                    } else {
                        color(
                            color = DesignSystemTheme.colors.textSecondary
                        ) {
                            text
                        }
                    }
                }
            )
        }

        // The half-dp border-colored line separates the banner from whatever follows it in the
        // listing.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = DesignSystemTheme.colors.borderPrimary,
            thickness = 0.5.dp
        )
    }
}
