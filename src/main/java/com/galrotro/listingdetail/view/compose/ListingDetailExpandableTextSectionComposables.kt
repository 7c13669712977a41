/*
 * Shows a titled section whose body is capped at four lines and animates its size changes. A
 * remembered collapsed flag picks the line limit. A remembered truncated flag, set from text
 * layout, decides whether a tap toggles between collapsed and expanded.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

import com.galrotro.android.design.abi.theme.DesignSystemTheme

internal object ListingDetailExpandableTextSectionComposables {

    @Composable
    fun ListingDetailExpandableTextSection(
        modifier: Modifier = Modifier,
        title: String,
        text: String?,
    ) {
        // The section starts collapsed, so the first layout measures the text against the
        // four-line cap.
        var collapsed by remember { mutableStateOf(true) }
        var truncated by remember { mutableStateOf(false) }

        // The section only becomes clickable once the text is known to overflow.
        ListingDetailSectionComposables.ListingDetailSection(
            title = title,
            modifier = if (truncated) {
                // The click handler comes before the caller's modifier, so the tap target and
                // ripple wrap any padding the caller adds.
                Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { collapsed = !collapsed },
                    )
                    .then(modifier)
            } else {
                modifier
            },
        ) {
            Text(
                modifier = Modifier.animateContentSize(),
                text = text.orEmpty(),
                color = DesignSystemTheme.colors.textSecondary,
                onTextLayout = { textLayoutResult ->
                    if (collapsed) {
                        // This is updated only while collapsed. The expanded text never overflows,
                        // so measuring it would reset truncated and remove the click handler,
                        // leaving the section stuck expanded.
                        truncated = textLayoutResult.hasVisualOverflow
                    }
                },
                maxLines = if (collapsed) 4 else Integer.MAX_VALUE,
            )
        }
    }
}
