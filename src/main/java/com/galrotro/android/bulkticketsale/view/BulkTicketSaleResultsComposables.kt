/*
 * Draws the results of a bulk ticket sale: a scrolling list grouped into failed, in-progress and
 * successful listings, with a Done footer below it. ResultsScreen reads the three lists from the
 * displayed props and builds the lazy list content in that fixed order, giving each group a header
 * only when it has entries. Each row composable wraps its listing's props in AsyncProps.Success,
 * so the shared event info composable always draws them as loaded, and adds a status icon at the
 * trailing edge. The footer's click is passed straight back to the caller. Header is separate and
 * is not called by ResultsScreen.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventInfoProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleResultsScreenProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.animation.Crossfade
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.presentation.props.AsyncProps

object BulkTicketSaleResultsComposables {

    /**
     * Lays out the list and the footer in one column; the caller's modifier sets the overall size,
     * and the column paints the primary background over it.
     */
    @Composable
    fun ResultsScreen(
        modifier: Modifier = Modifier,
        displayed: BulkTicketSaleResultsScreenProps.Displayed,
        onFooterClick: () -> Unit,
    ) {
        Column(
            modifier = modifier
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed on displayed, so the same builder lambda is kept across recompositions until a
            // displayed value that is not equal arrives, and only then are the sections rebuilt.
            val itemBuilder: LazyListScope.() -> Unit = remember(key1 = displayed) {
                {
                    // An empty list adds neither a header nor rows, so its section disappears
                    // entirely; for example, 2 failed, 0 pending and 3 successful give 1+2 and
                    // 1+3, so 7 items.
                    if (displayed.failedListingsProps.isNotEmpty()) {
                        item {
                            SectionHeader(text = stringResource(id = R.string.bulk_section_listings_that_failed))
                        }
                        // Rows are added by index with no key, so the list identifies each row
                        // only by its position within the section.
                        items(displayed.failedListingsProps.size) { index ->
                            FailedListing(props = displayed.failedListingsProps[index])
                        }
                    }
                    if (displayed.pendingListingsProps.isNotEmpty()) {
                        item {
                            SectionHeader(text = stringResource(id = R.string.bulk_section_listings_in_progress))
                        }
                        items(displayed.pendingListingsProps.size) { index ->
                            PendingListing(props = displayed.pendingListingsProps[index])
                        }
                    }
                    if (displayed.successfulListingsProps.isNotEmpty()) {
                        item {
                            SectionHeader(text = stringResource(id = R.string.bulk_section_successful_listings))
                        }
                        items(displayed.successfulListingsProps.size) { index ->
                            SuccessfulListing(props = displayed.successfulListingsProps[index])
                        }
                    }
                }
            }

            // Weight 1 gives the list the height that is left once the footer is measured, so the
            // footer stays on screen and only the list scrolls.
            LazyColumn(
                modifier = Modifier.weight(1.0f),
                content = itemBuilder,
            )

            Footer(onFooterClick)
        }
    }

    @Composable
    fun SectionHeader(text: String) {
        // The 20dp horizontal padding matches the listing rows, so headers line up with the event
        // info below them.
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Text1Strong,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            color = DesignSystemTypography.Color.Primary,
        )
    }

    /**
     * One row with the event info on the left and a success icon on the right.
     */
    @Composable
    fun SuccessfulListing(props: BulkTicketSaleEventInfoProps) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight without fill lets the event info use at most the width left over after the
            // spacer and icon, so long text wraps instead of pushing the icon off the row.
            BulkTicketSaleEventInfoComposables.EventInfo(
                modifier = Modifier.weight(1.0f, fill = false),
                props = AsyncProps.Success(props),
                style = BulkTicketSaleEventInfoComposables.Style.Primary
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The fixed 24dp box keeps the icons in the same column on every row whatever the
            // drawable's size; the null content description leaves the icon out of accessibility
            // announcements.
            Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                Image(painter = painterResource(R.drawable.bulk_status_success), contentDescription = null)
            }
        }
    }

    /**
     * Same row as a successful listing but with a taking-too-long icon and a warning line under
     * it; the padding sits on the outer column so it covers both the row and the text.
     */
    @Composable
    fun PendingListing(props: BulkTicketSaleEventInfoProps) {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BulkTicketSaleEventInfoComposables.EventInfo(
                    modifier = Modifier.weight(1.0f, fill = false),
                    props = AsyncProps.Success(props),
                    style = BulkTicketSaleEventInfoComposables.Style.Primary
                )
                Spacer(modifier = Modifier.width(8.dp))
                Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                    Image(painter = painterResource(R.drawable.bulk_status_taking_too_long), contentDescription = null)
                }
            }

            // Puts 8dp between the row and the warning text.
            Spacer(modifier = Modifier.height(8.dp))

            DesignSystemText(text = stringResource(R.string.bulk_taking_too_long), style = DesignSystemTypography.Style.Text3, color = DesignSystemTypography.Color.Warning)
        }
    }

    /**
     * Laid out exactly like a successful row; only the status icon differs.
     */
    @Composable
    fun FailedListing(props: BulkTicketSaleEventInfoProps) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BulkTicketSaleEventInfoComposables.EventInfo(
                modifier = Modifier.weight(1.0f, fill = false),
                props = AsyncProps.Success(props),
                style = BulkTicketSaleEventInfoComposables.Style.Primary
            )
            Spacer(modifier = Modifier.width(8.dp))
            Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                Image(painter = painterResource(R.drawable.bulk_status_failure), contentDescription = null)
            }
        }
    }

    /**
     * Crossfades to the new header whenever props changes; the string is the animation label, not
     * displayed text.
     */
    @Composable
    fun Header(props: BulkTicketSaleResultsScreenProps.Displayed.BulkResultsHeaderProps) {
        Crossfade(
            props,
            "bulk_ticket_sale_results_header_crossfade",
        ) { currentProps ->
            BulkTicketSaleButtonHeaderComposables.BulkTicketSaleButtonHeader(props = currentProps)
        }
    }

    @Composable
    fun Footer(onClick: () -> Unit) {
        // The raised surface sets the footer apart from the list above it, and the button fills
        // the full width.
        Surface(
            elevation = 2.dp,
            content = {
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(id = R.string.done_button_title))
                }
            }
        )
    }
}
