/*
 * Shows a full-height error screen for a listing. It stacks a heading, a fixed message, a support
 * line built from markdown, a divider and a trailing text button. The block is centred vertically,
 * capped in width by a dimension resource and padded 16dp on each side. Children sit 16dp apart
 * and align to the start edge unless a child overrides that.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.listingdetail.presentation.props.ListingDetailProps

public object ListingDetailFatalErrorComposables {
    @Composable
    public fun FatalError(fatalError: ListingDetailProps.FatalError) {
        // fillMaxHeight(1f) takes all the height the parent offers, so Center places the column in
        // the vertical middle of the screen rather than at the top.
        Box(modifier = Modifier.fillMaxHeight(1f), contentAlignment = Alignment.Center) {
            // widthIn comes before padding, so the 16dp padding falls inside the cap: if the
            // dimension resolved to 600dp, the text would get at most 568dp.
            Column(
                modifier = Modifier
                    .widthIn(
                        max = dimensionResource(
                            id = R.dimen.listing_detail_max_width
                        )
                    )
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(
                    text = stringResource(id = R.string.listing_detail_purchase_title_failure),
                    style = DesignSystemTypography.Style.Heading2,
                )

                DesignSystemText(
                    text = "These tickets are no longer available. Please try another listing",
                    style = DesignSystemTypography.Style.Text2,
                )

                // The markdown resource becomes annotated text in the Text2 style.
                // TextAlign.Center centres its lines within the text's own bounds, while its
                // siblings stay start-aligned.
                DesignSystemText(
                    text = buildDesignSystemAnnotatedTextFromMarkdown(
                        markdown = stringResource(id = R.string.listing_detail_failure_support_line_markdown),
                        style = DesignSystemTypography.Style.Text2
                    ),
                    textAlign = TextAlign.Center,
                )

                Divider()

                // align(Alignment.End) overrides the column's Start alignment for this child only,
                // which moves the button to the trailing edge.
                TextButton(
                    modifier = Modifier.align(Alignment.End),
                    onClick = {}
                ) {
                    DesignSystemText(
                        text = "View more listings",
                        style = DesignSystemTypography.Style.Subtitle,
                    )
                }
            }
        }
    }
}
