/*
 * Builds the Compose pieces of a ticket selection screen from presentation props.
 * TicketSelectionTicketGroup reads a group's ticket metadata to build its header, offers a select
 * all or select none link, and draws one checkbox row per ticket inside TicketsContainer. The
 * loading composables place shimmering placeholders in the same container so the layout keeps its
 * shape while data loads. AppBar and SelectedCount wrap the shared transfer header and footer.
 * None of these composables keeps selection state: they read isSelected from the props and report
 * every change through the tickets' onToggleSelected callbacks, so a change appears only once the
 * caller passes new props.
 */
package com.galrotro.android.transfers.view.compose.ticketselection

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.control.toggleable.DesignSystemCheckbox
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionTicketGroupProps
import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionTicketProps
import com.galrotro.android.transfers.view.compose.TransferCreationComposables
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.valentinilk.shimmer.shimmer

object TicketSelectionComposables {
    /**
     * Draws one ticket group: a header row with a title and subtitle chosen by pass type and an
     * optional select-all link, then a spacer and the group's ticket rows in the bordered
     * container.
     */
    @Composable
    fun TicketSelectionTicketGroup(props: TicketSelectionTicketGroupProps) {
        val type = props.type
        // filterIsInstance keeps only TicketMeta elements and drops nulls and any other entries,
        // so the lookups below can safely read type, label and value.
        val ticketMeta = props.ticketMeta.filterIsInstance<TicketMeta>()
        val tickets = props.tickets

        Column(
            modifier = Modifier
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .paddingLayoutMargins()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // For parking the title is the bare PASS_TITLE value, or nothing if there is
                    // none. Club uses the same value but falls back to the club pass string. Every
                    // other type joins the SECTION entry's label and value, so label "Section"
                    // with value "101" gives "Section 101".
                    val primaryTextTitle = when (type) {
                        EventTicketGroup.PassType.PARKING ->
                            ticketMeta.firstOrNull { it.type == TicketMeta.Type.PASS_TITLE }?.value
                        EventTicketGroup.PassType.CLUB ->
                            ticketMeta.firstOrNull { it.type == TicketMeta.Type.PASS_TITLE }?.value
                                ?: stringResource(id = R.string.sg_club_pass)
                        else ->
                            ticketMeta.firstOrNull { it.type == TicketMeta.Type.SECTION }
                                ?.let { "${it.label} ${it.value}" }
                    }

                    // A null title emits no text at all, so the subtitle then becomes the first
                    // item in the row.
                    if (primaryTextTitle != null) {
                        DesignSystemText(
                            text = primaryTextTitle,
                            style = DesignSystemTypography.Style.Text2Strong,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // For parking the subtitle is the section value alone, because the section is
                    // not used as the title there. Other types show the ROW label and value. The
                    // subtitle is null when that meta entry is missing.
                    val primaryTextSubtitle = if (type == EventTicketGroup.PassType.PARKING) {
                        ticketMeta.firstOrNull { it.type == TicketMeta.Type.SECTION }?.value
                    } else {
                        ticketMeta.firstOrNull { it.type == TicketMeta.Type.ROW }
                            ?.let { "${it.label} ${it.value}" }
                    }

                    if (primaryTextSubtitle != null) {
                        DesignSystemText(
                            text = primaryTextSubtitle,
                            style = DesignSystemTypography.Style.Text2,
                            color = DesignSystemTypography.Color.Secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }

                // Only enabled tickets count toward select all. Disabled tickets are neither
                // checked for the all-selected test nor toggled by the link.
                val enabledTickets = tickets.filter { it.enabled }
                // The isNotEmpty check is needed because all on an empty list returns true, which
                // would otherwise flip the link to "Select none" with nothing to act on.
                val allEnabledTicketAreSelected =
                    enabledTickets.isNotEmpty() && enabledTickets.all { it.isSelected }

                // When no ticket is enabled, the link is not shown at all.
                if (enabledTickets.isNotEmpty()) {
                    val baseFragmentTitle = DesignSystemTypography.Style.Text2
                    DesignSystemText(
                        modifier = Modifier
                            .testTag("ticket_selection_select_all"),
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        text = buildDesignSystemAnnotatedText(
                            typestyle = baseFragmentTitle,
                            impl = {
                                val selectAllText = if (allEnabledTicketAreSelected) {
                                    // Select none state
                                    "Select none"
                                } else {
                                    // Select all state
                                    "Select all"
                                }

                                val ticketsToSelect = enabledTickets.filter {
                                    // When every enabled ticket is selected, all of them receive
                                    // false. Otherwise only the unselected ones receive true, so
                                    // already selected tickets get no redundant call. For example,
                                    // with enabled A selected and B and C unselected, B and C each
                                    // get onToggleSelected(true); if all three were selected, all
                                    // three would get false.
                                    allEnabledTicketAreSelected || it.isSelected.not()
                                }

                                hyperlink(
                                    action = { ticketsToSelect.forEach { it.onToggleSelected(!allEnabledTicketAreSelected) } },
                                    color = DesignSystemTheme.colors.textPrimary,
                                ) { selectAllText }
                            }
                        )
                    )
                }
            }

            DesignSystemSpacer(spacing = Spacing.Vertical.Standard)

            TicketsContainer {
                // Each row is tagged with its ticket id so tests can find a specific ticket.
                props.tickets.fastForEach { ticketProp ->
                    TicketSelectionTicketItem(
                        modifier = Modifier.testTag("ticket_item_${ticketProp.id}"),
                        ticketProp = ticketProp
                    )
                }
            }
        }
    }

    /**
     * Shows a fixed title from resources and passes both handlers straight to the shared transfer
     * header.
     */
    @Composable
    fun AppBar(
        onBack: (() -> Unit)?,
        onAddTickets: () -> Unit,
    ) {
        // The close button leaves the selection; the back button shows only when onBack is given.
        TransferCreationComposables.TransferCreationHeader(
            title = stringResource(id = R.string.sg_transfer_tickets),
            onBackClicked = onBack,
            onCloseClicked = onAddTickets,
            backButtonEnabled = true,
        )
    }

    /**
     * Shows the selected count beside the continue footer. Both children have weight 1f, so each
     * takes half the row's width.
     */
    @Composable
    fun SelectedCount(
        selectedCount: Int,
        onContinue: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Continue is enabled only once at least one ticket is selected.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument. A count of 1 therefore uses the singular wording with 1 filled in.
            DesignSystemText(
                modifier = Modifier.weight(1f),
                text = pluralStringResource(id = R.plurals.sg_tickets_count, selectedCount, selectedCount),
                style = DesignSystemTypography.Style.Text2Strong,
            )
            TransferCreationComposables.TransferCreationFooter(
                continueButtonTitle = stringResource(id = R.string.sg_continue),
                continueButtonClickListener = onContinue,
                continueButtonEnabled = selectedCount > 0,
                modifier = Modifier.weight(1f),
            )
        }
    }

    /**
     * Draws one ticket as a row: the seat text and an optional reason on the left, and a checkbox
     * on the right whose enabled state follows ticketProp.enabled.
     */
    @Composable
    fun TicketSelectionTicketItem(
        modifier: Modifier = Modifier,
        ticketProp: TicketSelectionTicketProps,
    ) {
        // Applies the same filter as the group, so nulls and other types are dropped before the
        // SEAT lookup.
        val ticketMeta = ticketProp.ticketMeta.filterIsInstance<TicketMeta>()
        // The seat label and value, e.g. "Seat 12"; the transferability text explains a disabled
        // ticket.
        val seatText = ticketMeta.firstOrNull { it.type == TicketMeta.Type.SEAT }
            ?.let { "${it.label} ${it.value}" }
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                // A ticket without SEAT metadata shows no seat line, and the checkbox still
                // renders.
                if (seatText != null) {
                    DesignSystemText(
                        text = seatText,
                        style = DesignSystemTypography.Style.Text2Strong,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                val transferabilityText = ticketProp.transferabilityText
                // The transferability text appears only for disabled tickets. An enabled ticket
                // hides it even when the text is set.
                if (!ticketProp.enabled && transferabilityText != null) {
                    DesignSystemText(
                        text = transferabilityText,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                }
            }
            // A tap sends the opposite of the current selection.
            DesignSystemCheckbox(
                checked = ticketProp.isSelected,
                onClick = { ticketProp.onToggleSelected(!ticketProp.isSelected) },
                configuration = DesignSystemControlConfiguration.rememberControlConfiguration(isEnabled = ticketProp.enabled),
            )
        }
    }

    @Composable
    internal fun TicketSelectionTicketGroupLoading() {
        Column(
            modifier = Modifier
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .paddingLayoutMargins()
                .testTag("ticket_group_loading"),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalMargin),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        DesignSystemTheme.colors.backgroundSecondary,
                        DesignSystemTheme.shapes.card
                    )
                    .height(16.dp)
                    .shimmer()
            )

            TicketsContainer {
                // Always shows three placeholder rows, whatever number of tickets will later load.
                repeat(3) {
                    TicketSelectionTicketItemLoading()
                }
            }
        }
    }

    /**
     * Placeholder for one row: a 40.dp square, a flexible bar, and a 24.dp square where the
     * checkbox sits.
     */
    @Composable
    fun TicketSelectionTicketItemLoading() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        DesignSystemTheme.colors.backgroundSecondary,
                        DesignSystemTheme.shapes.card
                    )
                    .shimmer()
            )
            // Row weight gives this box a fixed width, so size keeps only its 16.dp height; the
            // 1.dp width is overridden by the weighted width.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(
                        DesignSystemTheme.colors.backgroundSecondary,
                        DesignSystemTheme.shapes.card
                    )
                    .size(1.dp, 16.dp)
                    .shimmer()
            )
            // The end padding comes before the background, so the 16.dp gap lies outside the drawn
            // square and the square stays 24.dp.
            Box(
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(24.dp)
                    .background(
                        DesignSystemTheme.colors.backgroundSecondary,
                        DesignSystemTheme.shapes.card
                    )
                    .shimmer()
            )
        }
    }

    /**
     * Shared frame for both real and loading ticket rows: a full-width, clipped, bordered column
     * with layout margins.
     */
    @Composable
    fun TicketsContainer(
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // paddingLayoutMargins is applied after the border, so the content is inset inside the
        // outline rather than drawn over it.
        Column(
            modifier = Modifier
                .clip(DesignSystemTheme.shapes.card)
                .border(
                    width = 1.dp,
                    color = DesignSystemTheme.colors.borderPrimary,
                    shape = RoundedCornerShape(20.dp)
                )
                .fillMaxWidth()
                .paddingLayoutMargins(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The content runs in this Column's scope, so callers can use ColumnScope modifiers
            // such as weight on their children.
            content.invoke(this)
        }
    }
}
