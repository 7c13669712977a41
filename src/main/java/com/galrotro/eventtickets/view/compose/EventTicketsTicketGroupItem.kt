/*
 * Draws one ticket group as a card whose look and clickability depend on a mode of VIEW, SELL or
 * TRANSFER. TicketGroupItem works out the enabled flag with isTicketGroupEnabled. It turns that
 * flag into a design-system control state that picks the border style, and wraps an icon and two
 * text lines in a selectable row. TicketGroupIcon chooses a color and a drawable from the pass
 * type. TicketGroupTextContent builds a title and an optional subtitle from group and ticket
 * metadata. TicketGroupContent puts the same icon and text in a non-clickable block with a banner
 * line below, and every piece switches to disabled colors from the same enabled flag.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.DayOfEventUiUtils
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemControl
import com.galrotro.android.design.compose.component.control.indication.DesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.indication.rememberDesignSystemBorderIndication
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.tickets.EventTicketAction
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.domain.common.model.tickets.EventTicketGroup.PassType
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.presentation.TicketActionType

/**
 * Groups stateless helpers; nothing is stored between calls, so every result comes from the group,
 * the mode and the flags passed in.
 */
internal object EventTicketsTicketGroupItem {

    /**
     * VIEW always enables a group. SELL and TRANSFER require a matching action on the group.
     */
    internal fun isTicketGroupEnabled(group: EventTicketGroup, mode: TicketActionType): Boolean {
        return when (mode) {
            TicketActionType.VIEW -> true
            TicketActionType.SELL -> group.actions?.any { it.type == EventTicketAction.Type.SELL } ?: false
            // TRANSFER mode looks for an action of type SEND, since the action model has no
            // transfer type here; in SELL and TRANSFER a null actions list yields false through
            // the elvis, so such a group is shown disabled.
            TicketActionType.TRANSFER -> group.actions?.any { it.type == EventTicketAction.Type.SEND } ?: false
        }
    }

    /**
     * Shows one group as a full-width card; onSelect gets the same group object, and it is never
     * called for a disabled group, because the selectable modifier below is turned off.
     */
    @Composable
    fun TicketGroupItem(
        group: EventTicketGroup,
        mode: TicketActionType,
        modifier: Modifier = Modifier,
        onSelect: (EventTicketGroup) -> Unit
    ) {
        val isEnabled = isTicketGroupEnabled(group, mode)
        val shape = RoundedCornerShape(24.dp)
        // An enabled group maps to Inactive and a disabled one to Disabled, which picks the
        // inactive or the disabled border descriptor in the spec below.
        val configuration = DesignSystemControlConfiguration.rememberControlConfiguration(state = if (isEnabled) DesignSystemControlConfiguration.State.Inactive else DesignSystemControlConfiguration.State.Disabled)

        // The control takes no click of its own, because the click is handled by the selectable
        // modifier on the Row, which uses the same isEnabled flag.
        DesignSystemControl(
            configuration = configuration,
            indication = rememberDesignSystemBorderIndication(
                configuration = configuration,
                shape = shape,
                spec = DesignSystemBorderIndication.Spec(
                    inactive = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                        background = DesignSystemTheme.colors.backgroundPrimary,
                        color = DesignSystemTheme.colors.borderPrimary,
                        width = 1.dp
                    ),
                    disabled = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                        background = DesignSystemTheme.colors.backgroundPrimary,
                        color = DesignSystemTheme.colors.borderDisabled,
                        width = 1.dp
                    ),
                    focused = DesignSystemBorderIndication.Spec.StateDescriptor.DoubleLine(
                        exteriorWidth = 2.dp,
                        gap = 2.dp,
                        background = DesignSystemTheme.colors.backgroundPrimary,
                        interiorBorderColor = DesignSystemTheme.colors.borderPrimary,
                        exteriorBorderColor = DesignSystemTheme.colors.borderPrimaryHover,
                    ),
                    pressed = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                        background = DesignSystemTheme.colors.backgroundPrimary,
                        color = DesignSystemTheme.colors.borderPrimary,
                        width = 1.dp
                    ),
                    active = DesignSystemBorderIndication.Spec.StateDescriptor.SingleLine(
                        background = DesignSystemTheme.colors.backgroundButtonSecondaryHover,
                        color = DesignSystemTheme.colors.borderPrimaryPressed,
                        width = 1.dp
                    )
                )
            ),
        ) {
            // Clipping happens before selectable, so the click ripple and touch area follow the
            // rounded 24dp shape of the control's border.
            Row(
                modifier = modifier
                    .clip(shape)
                    .semantics {
                        // The RadioButton role is set in its own semantics block and selectable
                        // gets role null, so it adds no second role; selected is always false, so
                        // accessibility services report every item as unselected.
                        role = Role.RadioButton
                    }
                    .selectable(
                        onClick = { onSelect(group) },
                        enabled = isEnabled,
                        selected = false,
                        role = null
                    )
                    .fillMaxWidth()
                    .padding(
                        vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                        horizontal = DesignSystemTheme.dimensions.buttonSmallHorizontalContentMargin
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon gets the enabled flag as well, so a disabled group shows a grey badge
                // and not its pass-type color.
                TicketGroupIcon(group.passType, isEnabled)

                Spacer(Modifier.width(DesignSystemTheme.dimensions.buttonSmallHorizontalContentMargin))

                // The weight lets the text take the width left after the 52dp icon and the spacer,
                // so long titles stay inside the card and do not push the icon out.
                TicketGroupTextContent(
                    modifier = Modifier
                        .weight(1f, fill = true),
                    group = group,
                    enabled = isEnabled
                )
            }
        }
    }

    @Composable
    fun TicketGroupIcon(
        groupType: EventTicketGroup.PassType?,
        enabled: Boolean,
        modifier: Modifier = Modifier
    ) {
        // The disabled state overrides every pass type; for example, a disabled PARKING group gets
        // iconDisabled and not blueDark.
        val backgroundColor = when (enabled) {
            true -> when (groupType) {
                PassType.PARKING -> DesignSystemTheme.colors.palette.blueDark
                PassType.CLUB -> DesignSystemTheme.colors.palette.purpleDark

                // Default passes and regular tickets share the ticket group color
                PassType.DEFAULT,
                null,
                -> DesignSystemTheme.colors.palette.gatorade
            }

            false -> DesignSystemTheme.colors.iconDisabled
        }

        // The drawable depends only on the pass type and is the same when disabled; only the
        // background behind it changes.
        val icon = when (groupType) {
            PassType.PARKING -> R.drawable.sg_ic_parking
            PassType.CLUB -> R.drawable.ic_star_black_24dp

            // Default passes and regular tickets share the ticket group icon
            PassType.DEFAULT,
            null,
            -> R.drawable.sg_ic_ticket
        }

        Box(
            modifier = modifier
                .size(52.dp)
                .clip(RoundedCornerShape(11.dp))
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription makes the icon decorative, so screen readers rely on the
            // text next to it.
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = icon),
                contentDescription = null,
                tint = DesignSystemTheme.colors.iconPrimaryAlt
            )
        }
    }

    @Composable
    fun TicketGroupTextContent(
        group: EventTicketGroup,
        enabled: Boolean,
        modifier: Modifier = Modifier
    ) {
        val context = LocalContext.current
        val resources = context.resources

        // Regular tickets are groups without a known pass type
        val isTicketGroup = with(group) {
            // The when expressions above are exhaustive over PARKING, CLUB, DEFAULT and null, so
            // this is true only when passType is null.
            passType != EventTicketGroup.PassType.PARKING &&
                    passType != EventTicketGroup.PassType.CLUB &&
                    passType != EventTicketGroup.PassType.DEFAULT
        }

        // Regular tickets use the SECTION metadata as the title and passes use PASS_TITLE; if
        // displayValue gives null, the generic tickets title is shown.
        val topText = (if (isTicketGroup) {
            group.ticketMeta.displayValue(
                resources = resources,
                type = TicketMeta.Type.SECTION
            )
        } else {
            group.ticketMeta.displayValue(
                resources = resources,
                type = TicketMeta.Type.PASS_TITLE
            )
        }) ?: resources.getString(R.string.sg_fallback_tickets_title)

        val bottomText = if (isTicketGroup) {
            // Only the first ROW entry of the group is used, even if the metadata holds more than
            // one.
            val rowMeta = group.ticketMeta.firstOrNull { it.type == TicketMeta.Type.ROW }
            val rowText = rowMeta?.let {
                DayOfEventUiUtils.formatLabelValueWithoutSeparator(
                    resources = resources,
                    label = it.label,
                    value = it.value
                )
            }

            // Extract all individual seats from tickets
            val allSeats = group.tickets
                .mapNotNull { ticket ->
                    ticket.meta.firstOrNull { it.type == TicketMeta.Type.SEAT }?.value?.takeIf { it.isNotBlank() }
                }

            // Sort numerically first, then alphabetically, and remove duplicates
            val uniqueAndSortedSeats = allSeats
                .sortedWith(compareBy({ it.toIntOrNull() ?: Int.MAX_VALUE }, { it }))
                .distinct()

            // The seats have been sorted with non-numeric values last and then deduplicated; for
            // example, "12", "3", "A", "3" becomes 3, 12, A, because "A" sorts with the key
            // Int.MAX_VALUE.
            if (rowText != null) {
                if (uniqueAndSortedSeats.isNotEmpty()) {
                    // Several seats become a range only if every seat is numeric and each one is
                    // one more than the one before; for example, 4, 5, 6 becomes a range from 4 to
                    // 6, while 4, 6 or 4, 5A are listed with the separator. Duplicates are already
                    // gone, so 4, 4, 5 counts as contiguous.
                    val seatText = if (uniqueAndSortedSeats.size > 1) {
                        // check if all seats are numeric and consecutive, so they can be shown as a range
                        val isContiguous = uniqueAndSortedSeats.mapNotNull(String::toIntOrNull).let { seatNumericValues ->
                            seatNumericValues.size == uniqueAndSortedSeats.size && seatNumericValues
                                .zipWithNext()
                                .all { (curr, next) ->
                                    next == curr + 1
                                }
                        }

                        // if so, show it as a range
                        if (isContiguous) {
                            resources.getString(
                                R.string.sg_seat_range_format,
                                uniqueAndSortedSeats.first(),
                                uniqueAndSortedSeats.last()
                            )
                        } else {
                            // if not, list all the available seats joined by the seat separator
                            uniqueAndSortedSeats.joinToString(separator = resources.getString(R.string.sg_seat_separator))
                        }
                    } else {
                        // only 1 seat available, use it
                        uniqueAndSortedSeats.first()
                    }
                    // The row text and the seat text are combined by one format string, so their
                    // order and wording come from the resource and not from code.
                    stringResource(R.string.sg_row_and_seats_format, rowText, seatText)
                } else {
                    // only row available to show
                    stringResource(R.string.sg_row_format, rowText)
                }
            } else if (uniqueAndSortedSeats.isNotEmpty()) {
                // only seats available to show
                stringResource(
                    R.string.sg_seats_format,
                    uniqueAndSortedSeats.joinToString(separator = stringResource(R.string.sg_seat_separator))
                )
            } else {
                // neither row nor seat available, show the ticket count
                resources.getQuantityString(R.plurals.sg_tickets_count, group.tickets.size, group.tickets.size)
            }
        } else {
            // For passes, the subtitle call gets 1 when a PASS_TITLE entry with a non-null value
            // exists and 0 otherwise; its result can be null, and then no second line is drawn.
            val passTitle = group.ticketMeta.firstOrNull { it.type == TicketMeta.Type.PASS_TITLE }?.value
            group.ticketMeta.displayValue(
                resources,
                if (passTitle != null) 1 else 0,
                null
            )
        }

        // The Column adds no spacing of its own; the parent's modifier, such as the row weight,
        // sets how wide it is.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title always renders, since topText falls back to a string resource and cannot
            // be null.
            DesignSystemText(
                text = topText,
                style = DesignSystemTypography.Style.Text3Strong,
                color = if (enabled) DesignSystemTypography.Color.Primary else DesignSystemTypography.Color.Disabled
            )

            // Only the pass branch can make bottomText null; regular tickets always get at least a
            // ticket count such as the plural for 3 tickets.
            bottomText?.let { text ->
                DesignSystemText(
                    text = text,
                    style = DesignSystemTypography.Style.Text3,
                    color = if (enabled) DesignSystemTypography.Color.Secondary else DesignSystemTypography.Color.Disabled
                )
            }
        }
    }

    @Composable
    fun TicketGroupBanner(
        group: EventTicketGroup,
        enabled: Boolean,
        modifier: Modifier = Modifier
    ) {
        // A missing banners list is treated like an empty one, so the size check below sends it to
        // the fallback branch.
        val banners = group.banners.orEmpty()
        // Exactly one banner uses its own text if it is not null or blank. Zero or several banners
        // fall back to group.banner, and only when passType is non-null, so regular ticket groups
        // in that case show no banner. If no text results, the function returns before composing
        // anything.
        val bannerText = when (banners.size) {
            1 -> {
                val banner = banners.first()
                banner.text.takeIf { !it.isNullOrBlank() }
            }

            else -> group.passType?.let { group.banner?.text?.takeIf { it.isNotBlank() } }
        }
            ?: return

        // When disabled, the banner uses the Tertiary color and not the Disabled color used by the
        // title and subtitle.
        DesignSystemText(
            modifier = modifier,
            text = bannerText,
            style = DesignSystemTypography.Style.Text4,
            color = if (enabled) DesignSystemTypography.Color.Secondary else DesignSystemTypography.Color.Tertiary
        )
    }

    /**
     * Lays out the same icon and text as TicketGroupItem with a banner below, but without the
     * bordered control, the click handling or the radio-button semantics.
     */
    @Composable
    fun TicketGroupContent(
        group: EventTicketGroup,
        enabled: Boolean,
        modifier: Modifier = Modifier
    ) {
        // The padding matches the item row, and the 12dp spacing applies only between the icon row
        // and the banner; it is skipped when the banner composes nothing.
        Column(
            modifier = modifier.padding(
                vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                horizontal = DesignSystemTheme.dimensions.buttonSmallHorizontalContentMargin
            ),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                TicketGroupIcon(group.passType, enabled)

                Spacer(Modifier.width(DesignSystemTheme.dimensions.buttonSmallHorizontalContentMargin))

                // No weight modifier is passed here, so the text column takes its own width inside
                // the row.
                TicketGroupTextContent(group, enabled)
            }

            TicketGroupBanner(group, enabled)
        }
    }
}
