/*
 * Shows a titled listing-detail section whose optional body goes through ExpandableText, and lets
 * a tap anywhere on the section toggle the text once it can be collapsed. Two remembered flags
 * drive this: isExpanded is passed down to ExpandableText, and isExpandable is set from
 * ExpandableText's callback. When isExpandable changes, recomposition adds or drops the clickable
 * modifier.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.ExpandableText

object ListingDetailExpandableTextSectionComposables {

    @Composable
    fun ListingDetailExpandableTextSection(
        modifier: Modifier = Modifier,
        title: String,
        body: String? = null
    ) {
        // Starts expanded; onExpandedChanged writes ExpandableText's changes back, so this flag
        // and the shown text stay in step.
        var isExpanded by remember { mutableStateOf(true) }
        // Starts false, so the section is not clickable until ExpandableText reports through
        // onExpandableChanged.
        var isExpandable by remember { mutableStateOf(false) }
        // The whole section toggles the text only once it is long enough to be collapsed
        val expandableModifier = if (isExpandable) {
            Modifier.clickable(
                indication = ripple(),
                interactionSource = MutableInteractionSource(),
                onClick = remember { { isExpanded = !isExpanded } }
            )
        } else {
            Modifier
        }
        ListingDetailSectionComposables.ListingDetailSection(
            modifier = Modifier
                .then(expandableModifier)
                .then(modifier),
            title = title
        ) {
            // With a null body only the title is shown, and isExpandable stays false because
            // nothing reports a change.
            body?.let {
                Row(verticalAlignment = Alignment.Top) {
                    ExpandableText(
                        text = it,
                        maxLines = 2,
                        isExpanded = isExpanded,
                        onExpandableChanged = remember<(Boolean) -> Unit> { { isExpandable = it } },
                        onExpandedChanged = remember<(Boolean) -> Unit> { { isExpanded = it } },
                        style = DesignSystemTypography.Style.Text2,
                    )
                }
            }
        }
    }
}
