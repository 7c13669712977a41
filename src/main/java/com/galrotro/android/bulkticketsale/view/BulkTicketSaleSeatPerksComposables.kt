/*
 * Renders the scrollable body of a bottom sheet that lists seat perks: a full-width header and
 * divider, then a padded section with a fixed description paragraph, a second divider, and one row
 * per perk with an icon beside its title and optional description. The single composable takes an
 * immutable list of perk props and reads its spacing from the design system, so its only state is
 * the remembered scroll position. With an empty list, the header, description and dividers still
 * show, with no perk rows.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSeatFeatureProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import kotlinx.collections.immutable.ImmutableList

public object BulkTicketSaleSeatPerksComposables {

    @Composable
    public fun BulkTicketSaleSeatPerksBottomSheetContent(
        perks: ImmutableList<BulkTicketSaleSeatFeatureProps>,
    ) {
        // The unqualified spacing values used below, such as contentVerticalSpacingStandard, come
        // from DesignSystemTheme.dimensions through this receiver.
        with(DesignSystemTheme.dimensions) {
            // The whole sheet scrolls as one column, header included; rememberScrollState keeps
            // the scroll offset across recompositions.
            Column(
                modifier = Modifier
                    .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title comes from string resources, so it follows the device locale rather
                // than the perk data.
                BottomSheetHeader(title = stringResource(R.string.bulk_listing_features_bottom_sheet_title))

                DesignSystemDivider()

                // The header and first divider sit outside this column, so only the content below
                // gets the 20dp side padding.
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemText(
                        modifier = Modifier.padding(vertical = contentVerticalSpacingStandard),
                        text = stringResource(R.string.bulk_listing_features_bottom_sheet_description),
                        style = DesignSystemTypography.Style.Text2,
                    )

                    DesignSystemDivider()

                    // spacedBy puts 20dp only between perk rows, not before the first or after the
                    // last one, so a single perk gets no extra gap.
                    Column(
                        modifier = Modifier.padding(vertical = contentVerticalSpacingLarge),
                        verticalArrangement = Arrangement.spacedBy(20.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Rows are emitted in list order with no keys; an empty list leaves this
                        // column holding only its vertical padding.
                        perks.forEach { perk ->
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(20.dp),
                                verticalAlignment = Alignment.Top,
                            ) {
                                // The icon is boxed to 24dp and scaled with Fit, so it keeps its
                                // aspect ratio and may not fill the box.
                                SgImage(
                                    url = perk.iconUrl,
                                    modifier = Modifier.size(24.dp),
                                    contentScale = ContentScale.Fit,
                                )

                                // Grouped spacing separates the title from the description only
                                // when a description is present.
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(
                                        contentVerticalSpacingGrouped
                                    ),
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    DesignSystemText(
                                        text = perk.title,
                                        style = DesignSystemTypography.Style.Text2Strong,
                                        color = DesignSystemTypography.Color.Primary,
                                    )
                                    // A null description leaves the row with just the title;
                                    // otherwise the markdown is turned into styled text in the
                                    // Text3 style and secondary colour.
                                    perk.description
                                        ?.let { description ->
                                            DesignSystemText(
                                                text = buildDesignSystemAnnotatedTextFromMarkdown(
                                                    markdown = description,
                                                    style = DesignSystemTypography.Style.Text3,
                                                ),
                                                color = DesignSystemTypography.Color.Secondary,
                                            )
                                        }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
