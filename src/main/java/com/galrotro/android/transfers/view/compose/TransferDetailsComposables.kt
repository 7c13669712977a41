/*
 * Builds the transfer details bottom sheet in Jetpack Compose from an Async transfer response.
 * TransferDetailsScreen shows one of three things for the Async state: an error view with retry, a
 * spinner, or TransferDetailsLoaded. TransferDetailsLoaded turns the transfer's main events and
 * ticket groups into header and ticket-row props, then passes them to
 * TransferDetailsContentLoaded. That composable stacks the header, the recipient and expandable
 * ticket rows, and keeps a remembered flag that opens a confirmation dialog before onCancel runs.
 * Each ticket row keeps its own expanded state, and status pills take their dot color from the two
 * constants or from the theme's warning color.
 */
package com.galrotro.android.transfers.view.compose

import android.text.format.DateUtils
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import com.galrotro.android.dayofevent.ui.view.DayOfEventUiUtils
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.utilities.datetime.isSameForField
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.transfers.TransferResponse
import kotlinx.collections.immutable.toPersistentList
import java.util.Calendar
import java.util.TimeZone
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.dialog.DesignSystemConfirmationDialog
import com.galrotro.android.design.compose.component.dialog.DesignSystemConfirmationDialogButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.compose.component.useravatar.UserAvatar
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.SgUser
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.TicketGroup
import com.galrotro.domain.common.model.transfers.TransferRecipient
import com.galrotro.domain.common.model.transfers.TransferRecipientEmail
import com.galrotro.domain.common.model.transfers.TransferRecipientPhone
import com.galrotro.domain.common.model.transfers.TransferType
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.PersistentList

public object TransferDetailsComposables {
    /**
     * Dot colors for the status pill. Declined and cancelled transfers use the theme's warning
     * color instead.
     */
    val COLOR_STATUS_PENDING = Color(0xFF1C71EF)
    val COLOR_STATUS_ACCEPTED = Color(0xFF11A669)

    /**
     * The transfer details sheet. Failure offers [onRetry]; loading shows a spinner in the upper
     * half; a loaded transfer shows its header, recipient and tickets, and a pending transfer can
     * be cancelled through [onCancel].
     */
    @Composable
    public fun TransferDetailsScreen(
        transferDetails: Async<TransferResponse, Unit>,
        onRetry: () -> Unit,
        onCancel: () -> Unit,
        eventDateFormatter: EventDateFormatter.Impl,
    ): Unit {
        // navigationBarsPadding keeps the bottom of the sheet, including the cancel button, clear
        // of the system navigation bar.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .navigationBarsPadding()
        ) {
            // The header sits outside AnimatedContent, so it stays fixed while the body below it
            // switches between error, loading and loaded.
            BottomSheetHeader(
                title = stringResource(R.string.sg_details),
            )

            // The content animates whenever the Async value changes.
            AnimatedContent(
                targetState = transferDetails,
                content = { async ->
                    when (async) {
                        is Async.Failure -> TransferDetailsContentError(onRetry = onRetry)

                        is Async.Loading, Async.Uninitialized -> {
                            // Loading and Uninitialized share this placeholder.
                            // fillMaxHeight(0.5f) takes half of the height the sheet allows, and
                            // the spinner is centred in that area.
                            Box(
                                modifier = Modifier.fillMaxHeight(0.5f).fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                DesignSystemCircularProgressIndicator()
                            }
                        }

                        is Async.Success -> TransferDetailsLoaded(async.data, onCancel, eventDateFormatter)
                    }
                }
            )
        }
    }

    /**
     * Builds the props for the loaded view. It draws nothing when the response, its transfer or
     * its main events are null or empty, so a Success with no events leaves only the sheet header
     * visible. The pending check also decides whether the cancel callback is passed on at all.
     */
    @Composable
    private fun TransferDetailsLoaded(
        transferResponse: TransferResponse?,
        onCancel: () -> Unit,
        eventDateFormatter: EventDateFormatter.Impl,
    ) {
        val mainEvents = transferResponse?.transfer?.mainEvents
        if (mainEvents.isNullOrEmpty()) return
        // Used to reach the date formatter and the resources that DayOfEventUiUtils needs to build
        // labels.
        val context = LocalContext.current

        // Several events give a bulk header with the count and the first event's performer. One
        // event gives its title and formatted day/date.
        val header = if (mainEvents.size > 1) {
            // For example, three events give the bulk header string formatted with 3, and the
            // subtitle is the first event's primary performer name.
            TransferDetailsHeaderProps(
                stringResource(R.string.sg_bulk_transfer_details_header, mainEvents.size),
                mainEvents.first().primaryPerformerName,
                transferResponse?.transfer?.status?.type
            )
        } else {
            TransferDetailsHeaderProps(
                mainEvents.first().title,
                eventDateFormatter.getEventDayDateTime(context, mainEvents.first()),
                transferResponse?.transfer?.status?.type
            )
        }

        // Missing ticket groups become an empty list, so a single-event transfer with no groups
        // shows no ticket rows.
        val allTicketGroups = transferResponse?.transfer?.ticketGroups ?: emptyList()

        // One entry per event for bulk transfers, else one per ticket group (not filtered by
        // event id).
        val ticketInfo = if (mainEvents.size > 1) {
            // Each event gets only the groups whose mainEventId equals its id. Groups that match
            // no event do not appear anywhere in the bulk view.
            mainEvents.map { event -> eventTicketInfoProps(event, allTicketGroups.filter { it.mainEventId == event.id }) }
        } else {
            // sortedBy on a nullable section puts null sections first. Passes take their pass
            // title as the row title and section plus ticket count as the subtitle. Tickets take
            // the section label as the title and row plus seats as the subtitle. The seat plural
            // counts comma-separated entries, so "4,5,6" gives 3. The trailing null means no
            // hidden info, so these rows cannot expand.
            allTicketGroups.sortedBy { it.section }.map { tg ->
                TransferDetailsTicketInfoProps(
                    when (tg.passType) {
                        // Passes are titled by pass title, as in the bulk rows; tickets use the
                        // section label.
                        null -> tg.section?.let { stringResource(R.string.ticket_section_fmt, it) }
                        else -> tg.passTitle
                    },
                    if (tg.passType != null) DayOfEventUiUtils.formatLabelValueWithSeparator(
                        context.resources,
                        tg.section,
                        pluralStringResource(R.plurals.sg_tickets_count, tg.totalQuantity.toInt(), tg.totalQuantity.toInt())
                    ) else DayOfEventUiUtils.formatLabelValueWithSeparator(
                        context.resources,
                        tg.row?.let { stringResource(R.string.ticket_row_fmt, it) },
                        tg.seats?.let { pluralStringResource(R.plurals.ticket_seat_fmt, it.split(",").size, it) }
                    ),
                    null
                )
            }
        }

        // Cancelling is offered only for pending transfers.
        val onCancelTransfer = if (transferResponse?.transfer?.status?.type == TransferType.PENDING) onCancel else null

        // ticketCount is the number of main events, not the number of tickets. The dialog uses it
        // only to choose between single and bulk wording.
        TransferDetailsContentLoaded(
            header,
            transferResponse?.transfer?.recipient,
            ticketInfo.toPersistentList(),
            mainEvents.size,
            onCancelTransfer,
        )
    }

    /**
     * One event of a bulk transfer: its title, its day label with the number of ticket groups, and
     * the groups sorted by section (null sections first).
     */
    @Composable
    private fun eventTicketInfoProps(event: Event, groups: List<TicketGroup>): TransferDetailsTicketInfoProps {
        val context = LocalContext.current
        // Each group becomes one hidden line inside the expandable event row. The groups are
        // sorted the same way as in single-event rows.
        val hiddenInfo = groups.sortedBy { it.section }.map { tg ->
            val text = when (tg.passType) {
                // Ticket groups join section, row and seats with " · ", dropping the parts that
                // are null. For example, a group with no row gives "section · seats".
                null -> {
                    val section = tg.section?.let { stringResource(R.string.ticket_section_fmt, it) }
                    val row = tg.row?.let { stringResource(R.string.ticket_row_fmt, it) }
                    // Unlike the single-event rows, the seat plural here counts totalQuantity, not
                    // the comma-separated entries in seats.
                    val seats = tg.seats?.let { pluralStringResource(R.plurals.ticket_seat_fmt, tg.totalQuantity.toInt(), it) }
                    listOfNotNull(section, row, seats).joinToString(separator = " · ")
                }
                else -> listOfNotNull(tg.passTitle, tg.section).joinToString(separator = " · ")
            }
            // passType is kept so TransferDetailsHiddenInfo can choose the parking icon for this
            // line.
            TransferDetailsTicketInfoProps.HiddenInfo(tg.passType, text)
        }

        // TBD, then today/tonight (from 19:00), tomorrow, yesterday, else e.g. "Mar 5" with no year.
        val dayDate = if (event.isDateTbd) {
            context.getString(R.string.sg_date_tbd)
        } else {
            // A non-TBD event must carry dateTimeLocal, because the !! throws if it is null. Both
            // calendars use the device's default time zone, so "today" is judged in local time.
            val cal = Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = event.dateTimeLocal!!.time }
            val cur = Calendar.getInstance(TimeZone.getDefault()).apply { timeInMillis = System.currentTimeMillis() }
            // yesterday and tomorrow are built from clones so that cur keeps the current instant.
            // Adding to DAY_OF_YEAR rolls across year boundaries: Dec 31 plus one day gives Jan 1
            // of the next year. This is why YEAR is compared together with DAY_OF_YEAR.
            val yesterday = (cur.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }
            val tomorrow = (cur.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
            when {
                // An event today at 19:30 shows "tonight", and one at 18:59 shows "today". Only
                // the hour is checked, in the default time zone.
                cur.isSameForField(cal, Calendar.YEAR) && cur.isSameForField(cal, Calendar.DAY_OF_YEAR) ->
                    if (cal.get(Calendar.HOUR_OF_DAY) >= 19) context.getString(R.string.sg_day_tonight) else context.getString(R.string.sg_day_today)
                tomorrow.isSameForField(cal, Calendar.YEAR) && tomorrow.isSameForField(cal, Calendar.DAY_OF_YEAR) -> context.getString(R.string.sg_day_tomorrow)
                yesterday.isSameForField(cal, Calendar.YEAR) && yesterday.isSameForField(cal, Calendar.DAY_OF_YEAR) -> context.getString(R.string.sg_day_yesterday)
                else -> DateUtils.formatDateTime(
                    context,
                    event.dateTimeLocal!!.time,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_ABBREV_MONTH
                )
            }
        }

        // The count is the number of ticket groups, not the number of tickets. For example, two
        // groups of four tickets each give the plural formatted with 2.
        val ticketCountText = DayOfEventUiUtils.formatLabelValueWithSeparator(
            context.resources,
            dayDate,
            pluralStringResource(R.plurals.sg_tickets_count, hiddenInfo.size, hiddenInfo.size)
        )

        // The event title becomes the row title, the day label with count becomes the subtitle,
        // and the hidden lines make the row expandable whenever the list is non-empty.
        return TransferDetailsTicketInfoProps(event.title, ticketCountText, hiddenInfo.toPersistentList())
    }

    /**
     * Error body with a fixed height of 400dp. The upper column centres the icon and messages in
     * the space left above the retry button, which stays at the bottom.
     */
    @Composable
    public fun TransferDetailsContentError(modifier: Modifier = Modifier, onRetry: () -> Unit) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .paddingLayoutMargins()
                .height(400.dp),
        ) {
            // weight(1f) gives this column all the height the button does not use, which pushes
            // the button to the bottom of the 400dp area.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .weight(1f),
            ) {
                // The bottom padding comes after size, so it falls inside the 100dp box rather
                // than adding space outside it.
                Image(
                    painter = painterResource(R.drawable.sg_ic_error_white_24dp),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                        .padding(bottom = DesignSystemTheme.dimensions.contentVerticalMargin),
                    colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconWarning),
                )

                DesignSystemText(
                    text = stringResource(R.string.sg_something_went_wrong),
                    style = DesignSystemTypography.Style.Heading3,
                    textAlign = TextAlign.Center,
                )

                DesignSystemText(
                    text = stringResource(R.string.sg_please_try_again),
                    style = DesignSystemTypography.Style.Text2,
                    textAlign = TextAlign.Center,
                )
            }

            // Retry calls onRetry directly. Any state change back to loading comes from the caller
            // updating transferDetails.
            DesignSystemTextButton(
                text = stringResource(R.string.sg_error_button),
                onClick = onRetry,
                modifier = Modifier
                    .padding(top = DesignSystemTheme.dimensions.contentVerticalMargin)
                    .fillMaxWidth(),
            )
        }
    }

    /**
     * Lays out the loaded transfer. A null or empty list shows no ticket rows, a null recipient
     * hides the recipient section, and a null onCancelTransfer hides the cancel button.
     * ticketCount affects only the dialog text.
     */
    @Composable
    public fun TransferDetailsContentLoaded(
        props: TransferDetailsHeaderProps,
        recipient: TransferRecipient?,
        list: PersistentList<TransferDetailsTicketInfoProps>?,
        ticketCount: Int,
        onCancelTransfer: (() -> Unit)?,
    ) {
        // Controls whether the confirmation dialog is visible. It is remembered across
        // recompositions, but remember does not keep it across activity recreation.
        var showCancelDialog by remember { mutableStateOf(false) }

        // verticalScroll lets a long list of ticket rows scroll inside the sheet.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .verticalScroll(rememberScrollState()),
        ) {
            TransferDetailsHeader(
                props = props,
                modifier = Modifier.fillMaxWidth().paddingLayoutMargins(),
            )

            // Each section is drawn with a divider above it, so no divider appears above the
            // header.
            if (recipient != null) {
                DesignSystemDivider(
                    modifier = Modifier.padding(horizontal = 20.dp),
                )

                TransferDetailsRecipient(
                    recipient = recipient,
                    modifier = Modifier.paddingLayoutMargins(),
                )
            }

            if (list != null) {
                // Every ticket row gets its own divider and keeps its own expand state inside
                // TransferDetailsTicketInfo.
                list.forEach {
                    DesignSystemDivider(
                        modifier = Modifier.padding(horizontal = 20.dp),
                    )

                    TransferDetailsTicketInfo(
                        props = it,
                        modifier = Modifier.paddingLayoutMargins(),
                    )
                }
            }

            if (onCancelTransfer != null) {
                DesignSystemDivider()

                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    // The button only opens the dialog. The transfer is cancelled only when the
                    // user confirms.
                    DesignSystemTextButton(
                        text = stringResource(R.string.sg_cancel_transfer),
                        onClick = { showCancelDialog = true },
                        style = DesignSystemButtonStyle.CriticalAlt,
                        modifier = Modifier.fillMaxWidth().paddingLayoutMargins(),
                    )
                }
            }
        }

        // The dialog is placed after the Column, so it is composed on top of the sheet content
        // instead of inside the scrolling list.
        if (showCancelDialog) {
            val title: String
            val body: String
            // For example, ticketCount 2 gives the bulk title and body, both formatted with 2. A
            // count of 1 or less uses the single-transfer strings.
            if (ticketCount > 1) {
                title = stringResource(R.string.sg_cancel_transfer_bulk, ticketCount)
                body = stringResource(R.string.sg_cancel_transfer_body_bulk, ticketCount)
            } else {
                title = stringResource(R.string.sg_cancel_transfer)
                body = stringResource(R.string.sg_cancel_transfer_body)
            }
            val back = stringResource(R.string.sg_back)
            // Dismissing the dialog or pressing Back only clears the flag and leaves the transfer
            // unchanged.
            DesignSystemConfirmationDialog(
                title = title,
                onCancelled = { showCancelDialog = false },
                message = body,
                cancel = DesignSystemConfirmationDialogButton.Cancel(
                    text = back,
                    isEnabled = true,
                    onClick = { showCancelDialog = false },
                ),
                confirm = DesignSystemConfirmationDialogButton.Confirm(
                    text = stringResource(R.string.sg_cancel_transfer),
                    onClick = remember(onCancelTransfer) {
                        {
                            // The flag is cleared before the callback runs, so the dialog closes
                            // when the user confirms. remember is keyed on onCancelTransfer, so
                            // the lambda is rebuilt if the callback changes.
                            showCancelDialog = false
                            // The ?. is required because the captured parameter is nullable. The
                            // dialog can only open through the button, and the button exists only
                            // when this callback is non-null.
                            onCancelTransfer?.invoke()
                        }
                    },
                    isEnabled = true,
                    style = DesignSystemButtonStyle.Critical,
                ),
            )
        }
    }

    /**
     * Shows the title, then the optional secondary subtitle, then a status pill 12dp below when a
     * status is present.
     */
    @Composable
    internal fun TransferDetailsHeader(props: TransferDetailsHeaderProps, modifier: Modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .background(DesignSystemTheme.colors.backgroundPrimary),
        ) {
            DesignSystemText(
                text = props.title,
                style = DesignSystemTypography.Style.Heading3,
            )

            if (props.subtitle != null) {
                DesignSystemText(
                    text = props.subtitle,
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }

            if (props.status != null) {
                TransferDetailsStatus(
                    type = props.status,
                    modifier = Modifier.padding(top = 12.dp),
                )
            }
        }
    }

    /**
     * Chooses the display text by recipient type: full name for SgUser, the address for email
     * recipients, and the number for phone recipients. Any other type, or a null value, draws
     * nothing, including no avatar.
     */
    @Composable
    internal fun TransferDetailsRecipient(recipient: TransferRecipient, modifier: Modifier) {
        val name: String? = when (recipient) {
            is SgUser -> recipient.fullName
            is TransferRecipientEmail -> recipient.email
            is TransferRecipientPhone -> recipient.mobilePhone
            else -> null
        }
        if (name == null) {
            // No known recipient "name" to show
            return
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier
                .background(DesignSystemTheme.colors.backgroundPrimary),
        ) {
            // weight(1f) lets the label and name take the free width, which pushes the avatar to
            // the end of the row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                DesignSystemText(
                    text = stringResource(R.string.sg_transfer_details_recipient),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )

                DesignSystemText(
                    text = name,
                    style = DesignSystemTypography.Style.Text2Strong,
                )
            }

            UserAvatar(recipient = recipient)
        }
    }

    /**
     * A pill made of a colored dot and a status label. RoundedCornerShape(50) means 50 percent
     * corners, so the row becomes a pill and the 8dp box becomes a circle.
     */
    @Composable
    internal fun TransferDetailsStatus(type: TransferType, modifier: Modifier) {
        val radiusCorner = RoundedCornerShape(50)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacingSmall),
            modifier = modifier
                .clip(radiusCorner)
                .background(DesignSystemTheme.colors.backgroundTertiary)
                .padding(
                    horizontal = 6.dp,
                    vertical = 2.dp,
                )
        ) {
            // Both when expressions have no else branch, so each one must cover every TransferType
            // value to compile. Adding a new type requires a color and a label here.
            val circleColor = when (type) {
                TransferType.PENDING -> COLOR_STATUS_PENDING
                TransferType.ACCEPTED -> COLOR_STATUS_ACCEPTED
                TransferType.DECLINED,
                TransferType.CANCELED -> DesignSystemTheme.colors.iconWarning
            }

            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(radiusCorner)
                    .background(circleColor)
            )

            DesignSystemText(
                text = when (type) {
                    TransferType.PENDING -> stringResource(R.string.sg_transfer_status_pending)
                    TransferType.ACCEPTED -> stringResource(R.string.sg_transfer_status_accepted)
                    TransferType.DECLINED -> stringResource(R.string.sg_transfer_status_declined)
                    TransferType.CANCELED -> stringResource(R.string.sg_transfer_status_cancelled)
                },
                style = DesignSystemTypography.Style.Text5,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }

    /**
     * A title and subtitle row that can expand to show its hidden lines. It is clickable only when
     * there is hidden info. Each row keeps its own expanded flag, which starts collapsed.
     */
    @Composable
    internal fun TransferDetailsTicketInfo(props: TransferDetailsTicketInfoProps, modifier: Modifier) {
        var expanded by remember { mutableStateOf(false) }
        val hiddenInfo = props.hiddenInfo
        val hasHiddenInfo = hiddenInfo.isNotNullOrEmpty()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier,
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = hasHiddenInfo, onClick = { expanded = !expanded }),
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    if (props.title != null) {
                        DesignSystemText(
                            text = props.title,
                            style = DesignSystemTypography.Style.Text2Strong,
                        )
                    }

                    if (props.subtitle != null) {
                        DesignSystemText(
                            text = props.subtitle,
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Secondary,
                        )
                    }
                }

                // The chevron turns from 0 to 180 degrees over 300ms. The angle is animated even
                // when no chevron is drawn.
                val angle by animateFloatAsState(
                    targetValue = if (expanded) 180f else 0f,
                    animationSpec = tween(300),
                )

                if (hasHiddenInfo) {
                    Icon(
                        painter = painterResource(R.drawable.sg_chevron_down),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(CircleShape)
                            .rotate(angle),
                    )
                }
            }

            // Visibility also requires hasHiddenInfo, so an expanded flag cannot show an empty
            // panel.
            AnimatedVisibility(
                visible = expanded && hasHiddenInfo,
                enter = expandVertically(animationSpec = tween(300)),
                exit = shrinkVertically(animationSpec = tween(300)),
            ) {
                // This null check is needed for the smart cast, because hasHiddenInfo alone does
                // not tell the compiler that hiddenInfo is non-null.
                if (hiddenInfo != null) {
                    TransferDetailsHiddenInfo(
                        list = hiddenInfo,
                        modifier = Modifier,
                    )
                }
            }
        }
    }

    /**
     * One line per hidden entry, spaced 12dp apart. Each line has an icon and a secondary label.
     */
    @Composable
    internal fun TransferDetailsHiddenInfo(
        list: PersistentList<TransferDetailsTicketInfoProps.HiddenInfo>,
        modifier: Modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .background(DesignSystemTheme.colors.backgroundPrimary),
        ) {
            list.forEach {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val passType = it.passType

                    // Only PARKING gets the parking icon. A null pass type, meaning a regular
                    // ticket, and any other pass type use the ticket icon.
                    val icon = when (passType) {
                        EventTicketGroup.PassType.PARKING -> R.drawable.sg_ic_parking
                        else -> R.drawable.sg_ic_ticket
                    }

                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        tint = DesignSystemTheme.colors.iconSecondary,
                        modifier = Modifier.size(20.dp),
                    )

                    DesignSystemText(
                        text = it.label,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                }
            }
        }
    }
}
