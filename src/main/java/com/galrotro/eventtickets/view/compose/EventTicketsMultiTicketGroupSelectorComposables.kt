/*
 * Builds the bottom sheet that lets the user pick one of several ticket groups for a sell,
 * transfer or view action. The sheet composable keeps the latest non-null props, shows or hides
 * the sheet state as props appear and vanish, and hands the props to a private body that renders
 * the selector content. The body reports the sheet's lowest top position into a shared float
 * state, which the sheet uses to draw a fill behind the navigation bar. The content splits groups
 * into enabled and disabled lists and shows the enabled rows first. It reveals the disabled rows
 * only after a link in the footer text is opened through a custom UriHandler.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.view.compose.EventTicketsTicketGroupItem.TicketGroupItem
import com.galrotro.eventtickets.view.compose.EventTicketsTicketGroupItem.isTicketGroupEnabled

/**
 * Holds the sheet, its content and footer composables, plus the row key helpers they share.
 */
internal object EventTicketsMultiTicketGroupSelectorComposables {

    /**
     * Shows the sheet while props is non-null and hides it when props turns null; the default
     * state reports a dismissal by invoking the props' onDismiss, if there is one.
     */
    @Composable
    fun MultiTicketGroupSelectorBottomSheet(
        props: EventTicketsPresentation.Props.ModalProps.MultiTicketGroupSelectorModalProps<EventTicketGroup>?,
        state: ModalBottomSheetState = rememberModalBottomSheetStateWithDismissalTracking(
            onDismissed = {
                props?.onDismiss?.invoke()
            }
        ),
    ) {
        // Holds the last non-null props, so the sheet content stays drawn while the sheet hides
        // after props becomes null.
        var currentProps = remember { mutableStateOf(props) }
        // Only non-null props are copied, so a null never clears the kept value.
        LaunchedEffect(props) { if (props != null) currentProps.value = props }

        // Visibility follows the incoming props; currentProps is null only until the first
        // non-null props has been copied in by the effect above.
        val showSheet = props != null && currentProps.value != null
        // Keyed on the boolean, so a change of props from one non-null value to another does not
        // run show again.
        LaunchedEffect(showSheet) {
            if (showSheet) {
                state.show()
            } else {
                state.hide()
            }
        }
        val view = LocalView.current
        // The lowest y in root that the sheet body has reached; Float.MAX_VALUE means not yet
        // positioned, which keeps the fill off.
        val minOffset = remember { mutableFloatStateOf(Float.MAX_VALUE) }
        // Once the sheet is hidden, the offset goes back to its start value so the fill is hidden.
        LaunchedEffect(state.isVisible) {
            if (!state.isVisible) minOffset.floatValue = Float.MAX_VALUE
        }
        Box {
            DesignSystemModalBottomSheetLayout(
                state = state,
                sheetContent = {
                    currentProps.value?.let { MultiTicketGroupSelectorBottomSheetBody(it, minOffset) }
                }
            )
            // Draws the fill once the body's top has been above the view's bottom: with a view
            // height of 2000 and a lowest offset of 1200 the fill shows, and it stays until the
            // reset above runs.
            if (minOffset.floatValue < view.height) {
                // While the sheet is on screen, fill in the transparent navigation bar inset
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .windowInsetsBottomHeight(WindowInsets.navigationBars)
                        .background(
                            shape = RectangleShape,
                            color = colorResource(R.color.sg_white_alpha_80)
                        )
                )
            }
        }
    }

    /**
     * Renders the header and the lazy list of groups for the action type; clicking a row passes
     * its group to onTicketGroupClick.
     */
    @Composable
    internal fun MultiTicketGroupSelectorContent(
        type: TicketActionType,
        list: ArrayList<EventTicketGroup>,
        modifier: Modifier,
        onTicketGroupClick: (EventTicketGroup) -> Unit,
    ) {
        // Remembered without keys, so once expanded the disabled rows stay shown even when type or
        // list change.
        val showDisabledTicketGroups = remember { mutableStateOf(false) }
        // Enabled groups keep their input order; the list is split again only when type or the
        // list reference changes.
        val (enabledTicketGroups, disabledTicketGroups) = remember(type, list) {
            list.partition { isTicketGroupEnabled(it, type) }
        }
        // Counts tickets, not groups: disabled groups holding 3 and 1 tickets give a footer count
        // of 4.
        val totalDisabledTickets =
            remember(disabledTicketGroups) { disabledTicketGroups.sumOf { it.tickets.size } }
        Column(
            modifier = modifier
        ) {
            // Only VIEW gets a subtitle; groups with a null passType count as tickets and the rest
            // as passes.
            val subtitle = when (type) {
                TicketActionType.VIEW -> {
                    val (tickets, passes) = enabledTicketGroups.partition { it.passType == null }
                    val ticketCount = tickets.sumOf { it.tickets.size }
                    val passCount = passes.sumOf { it.tickets.size }
                    // Each non-zero count adds one plural string and the two are joined with a
                    // comma; if both counts are zero the list is empty and the subtitle becomes
                    // null.
                    buildList {
                        if (ticketCount > 0) {
                            add(
                                pluralStringResource(
                                    R.plurals.sg_tickets_count,
                                    ticketCount,
                                    ticketCount
                                )
                            )
                        }
                        if (passCount > 0) {
                            add(
                                pluralStringResource(
                                    R.plurals.sg_passes_count, passCount, passCount
                                )
                            )
                        }
                    }.joinToString(separator = ", ").ifEmpty { null }
                }

                TicketActionType.SELL,
                TicketActionType.TRANSFER,
                    -> null
            }
            BottomSheetHeader(
                title = when (type) {
                    TicketActionType.SELL -> stringResource(R.string.sg_ticket_sell)
                    TicketActionType.TRANSFER -> stringResource(R.string.sg_ticket_transfer)
                    TicketActionType.VIEW -> stringResource(R.string.view_tickets)
                },
                subtitle = subtitle,
            )

            LazyColumn(
                contentPadding = PaddingValues(
                    start = 20.dp,
                    top = DesignSystemTheme.dimensions.contentVerticalMargin,
                    end = 20.dp,
                    bottom = DesignSystemTheme.dimensions.contentVerticalMargin
                ),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                modifier = Modifier.animateContentSize()
            ) {
                // Keys carry a type prefix so an enabled row and a disabled row never share a key
                // in the same list.
                itemsIndexed(
                    items = enabledTicketGroups,
                    key = { _, ticketGroup -> sheetItemKey(SheetItemKeyTypeTicketGroup, ticketGroup) },
                    contentType = { _, _ -> null }
                ) { _, ticketGroup ->
                    TicketGroupItem(
                        group = ticketGroup,
                        mode = type,
                        onSelect = onTicketGroupClick
                    )
                }

                // The footer shows only while disabled groups exist and are still hidden;
                // expanding removes it as the disabled rows appear.
                if (disabledTicketGroups.isNotEmpty() && !showDisabledTicketGroups.value) {
                    item(key = "expandable_footer") {
                        DisabledTicketGroupsExpandableFooter(
                            count = totalDisabledTickets,
                            type = type,
                            handler = ShowDisabledTicketsClickHandler(showDisabledTicketGroups)
                        )
                    }
                }

                // Disabled rows follow the enabled ones and animate into place when the footer
                // link sets the flag.
                if (showDisabledTicketGroups.value) {
                    itemsIndexed(
                        items = disabledTicketGroups,
                        key = { _, ticketGroup -> sheetItemKey(SheetItemKeyTypeDisabledTicketGroup, ticketGroup) },
                        contentType = { _, _ -> null }
                    ) { _, ticketGroup ->
                        TicketGroupItem(
                            group = ticketGroup,
                            mode = type,
                            modifier = Modifier.animateItem(),
                            onSelect = onTicketGroupClick
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the count of disabled tickets with a link; opening the link goes to the given handler
     * instead of the platform URI handler.
     */
    @Composable
    fun DisabledTicketGroupsExpandableFooter(
        type: TicketActionType,
        count: Int,
        handler: ShowDisabledTicketsClickHandler,
    ) {
        val text = when (type) {
            TicketActionType.SELL -> pluralStringResource(
                R.plurals.sg_selling_not_supported_for,
                count,
                count
            )
            TicketActionType.TRANSFER -> pluralStringResource(
                R.plurals.sg_transferring_not_supported_for,
                count,
                count
            )
            // VIEW has no footer text, so the function returns before emitting anything.
            TicketActionType.VIEW -> return
        }
        // Replacing LocalUriHandler here scopes the handler to the footer text, so only its link
        // clicks reach the handler.
        CompositionLocalProvider(LocalUriHandler provides handler) {
            ghostTicketText(text)
        }
    }

    /**
     * The sheet's body: the selector for the props' action and ticket groups. It records the
     * lowest top offset the sheet has reached, so the navigation bar fill shows while the sheet is
     * on screen.
     */
    @Composable
    private fun MultiTicketGroupSelectorBottomSheetBody(
        props: EventTicketsPresentation.Props.ModalProps.MultiTicketGroupSelectorModalProps<EventTicketGroup>,
        minOffset: MutableFloatState,
    ) {
        // minOf keeps the smallest y seen since the last reset: positions 2000, 1400 and 1100
        // leave 1100, and dragging back down to 1600 keeps 1100.
        MultiTicketGroupSelectorContent(
            type = props.actionType,
            list = props.ticketGroups,
            modifier = Modifier.onGloballyPositioned { coordinates ->
                minOffset.floatValue = minOf(minOffset.floatValue, coordinates.positionInRoot().y)
            },
            onTicketGroupClick = props.onTicketGroupSelected,
        )
    }

    /** Key type of an enabled ticket group row. */
    private const val SheetItemKeyTypeTicketGroup = "ticket_group"

    /** Key type of a disabled ticket group row; kept apart so a group never clashes with itself. */
    private const val SheetItemKeyTypeDisabledTicketGroup = "disabled_ticket_group"

    /** The lazy list key of a ticket group row of the given key type. */
    private fun sheetItemKey(type: String, ticketGroup: EventTicketGroup): String = "$type:${ticketGroup.id}"

    /**
     * The footer's muted text. Its Markdown links open through the current LocalUriHandler.
     */
    @Composable
    private fun ghostTicketText(text: String) {
        // requireNotNull throws if a Markdown link run has no URL.
        DesignSystemText(
            text = buildDesignSystemAnnotatedTextFromMarkdown(
                markdownContent = text,
                style = DesignSystemTypography.Style.Text4,
                linkContent = { run -> hyperlink(url = requireNotNull(run.url)) { run.text } },
            ),
            color = DesignSystemTypography.Color.Tertiary,
        )
    }
}
