/*
 * Renders the perks section of the listing filters: a heading, then one PerkFilterItem per perk,
 * each passing its own PerkProps to onSeatFeatureClick. A long list starts collapsed inside a
 * column that animates its size, with a borderless toggle whose label and chevron follow a
 * remembered expanded flag. A shorter list is shown in full with no toggle. The heading is emitted
 * outside either column, so where it sits depends on the caller's layout.
 */
package com.galrotro.android.event.ui.listing.filters

import com.galrotro.domain.common.model.listings.SeatFeature
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import kotlinx.collections.immutable.PersistentList

internal object ListingFiltersPerksSectionComposables {

    /**
     * The list collapses only when it has more than this plus one items, so the toggle always
     * hides at least two perks. For example, 5 perks are all shown, while 6 perks show 4 plus a
     * button offering 2 more.
     */
    private const val MAX_ITEM_COUNT_TO_SHOW_UNMINIFIED = 4

    @Composable
    internal fun PerksSection(
        list: PersistentList<ComposePerksFilterBottomSheet.PerkProps>,
        onSeatFeatureClick: (ComposePerksFilterBottomSheet.PerkProps) -> Unit,
    ) {
        DesignSystemText(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
            text = stringResource(R.string.filters_perks),
            style = DesignSystemTypography.Style.Text2,
            color = DesignSystemTypography.Color.Tertiary,
        )

        // Long lists start collapsed to the first few perks and can be expanded with a toggle button.
        if (list.size > MAX_ITEM_COUNT_TO_SHOW_UNMINIFIED + 1) {
            // The flag lives only while this branch stays in composition and starts collapsed
            // again when the section is recreated.
            var isExpanded by remember { mutableStateOf(false) }

            // animateContentSize makes the column grow or shrink smoothly as perks are added or
            // removed by the toggle.
            Column(
                modifier = Modifier.animateContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                (if (isExpanded) list else list.take(MAX_ITEM_COUNT_TO_SHOW_UNMINIFIED)).forEach {
                    // Each item's click passes that item's own props, so the handler knows which
                    // perk was tapped.
                    PerksFilterBottomSheetComposables.PerkFilterItem(
                        props = it,
                        onClick = {
                            onSeatFeatureClick(it)
                        },
                    )
                }

                val text = if (isExpanded) {
                    stringResource(R.string.view_less)
                } else {
                    // The count in the label is every perk beyond the first four, for example 9
                    // perks gives 5 more.
                    stringResource(R.string.view_n_more, list.size - MAX_ITEM_COUNT_TO_SHOW_UNMINIFIED)
                }

                val icon = if (isExpanded) {
                    painterResource(R.drawable.sg_chevron_up)
                } else {
                    painterResource(R.drawable.sg_chevron_down)
                }

                // The remembered click lambda needs no keys, because it writes to the same
                // remembered state that drives the label and list.
                DesignSystemButton(
                    modifier = Modifier.fillMaxWidth(),
                    style = DesignSystemButtonStyle.Borderless,
                    onClick = remember { { isExpanded = !isExpanded } },
                    content = {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The chevron has no content description because the text beside it
                            // already says what the button does.
                            Image(painter = icon, contentDescription = null)
                            DesignSystemText(
                                modifier = Modifier.fillMaxWidth(),
                                text = text,
                                style = DesignSystemTypography.Style.Text2Strong,
                                color = DesignSystemTypography.Color.Tertiary,
                                textAlign = TextAlign.Start,
                            )
                        }
                    },
                )
            }
        } else {
            // Short lists skip the size animation and the toggle and render every perk directly.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                list.forEach {
                    PerksFilterBottomSheetComposables.PerkFilterItem(
                        props = it,
                        onClick = {
                            onSeatFeatureClick(it)
                        },
                    )
                }
            }
        }
    }
}
