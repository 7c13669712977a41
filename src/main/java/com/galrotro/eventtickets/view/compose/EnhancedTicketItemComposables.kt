/*
 * Renders one ticket group as a clickable card and supplies sample props with Compose previews for
 * it. The card stacks, from top to bottom, a ticket-icon tile beside the ticket's meta fields,
 * optional ad-hoc information, an optional parties-claimed footer, and an optional action bar;
 * each optional part appears only when its prop is non-null or non-empty. The presentation-layer
 * claim state is converted to the domain type the footer takes. The previews all start from one
 * sample builder and use its block parameter to remove fields, the party state or the notes.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.dayofevent.ui.view.shared.compose.Action
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsActionBarView
import com.galrotro.android.dayofevent.ui.view.shared.compose.TicketsSingleActionBarView
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.compose.component.unstable.LegacyDesignSystemIconButton
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.party.PartiesClaimedProps as DomainPartiesClaimedProps
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.eventtickets.core.constraint.SortedEventTicketGroupMetaFields
import com.galrotro.eventtickets.presentation.props.PartiesClaimedProps
import com.galrotro.parties.view.mockGuestUser

import java.util.TreeSet

import kotlinx.collections.immutable.persistentListOf

@Composable
fun EnhancedTicketItem(
    props: EnhancedTicketItemProps,
    modifier: Modifier = Modifier
) {
    // Empty padding makes the card add no inset of its own, so the divider and the gradient action
    // bar reach the card edges while inner rows apply their own margins.
    DesignSystemCard(
        modifier = modifier,
        values = PaddingValues(),
        onClick = props.onClick,
        elevation = DesignSystemCardElevation.Small
    ) {
        // Sizing the height to the minimum intrinsic height gives the Box a definite height taken
        // from its content, so the top-end info button is placed against the card's real top edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            contentAlignment = Alignment.Center
        ) {
            // The info button is composed only when a handler is supplied, and that handler is
            // passed directly as the button's click action.
            props.onInfoClicked?.let {
                LegacyDesignSystemIconButton(
                    modifier = Modifier.align(Alignment.TopEnd),
                    painter = painterResource(id = R.drawable.ic_info),
                    overrideColor = DesignSystemTheme.colors.iconTertiary,
                    onClick = it,
                    contentDescription = stringResource(R.string.design_system_content_description_information)
                )
            }

            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin,
                            vertical = DesignSystemTheme.dimensions.contentVerticalSpacingStandard
                        ),
                    horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalMargin),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A fixed 128 by 164 dp tile is clipped to the theme's ticket shape, so the
                    // icon area keeps the same size whatever the meta fields hold.
                    Box(
                        modifier = Modifier
                            .size(128.dp, 164.dp)
                            .clip(shape = DesignSystemTheme.shapes.ticket)
                            .background(color = DesignSystemTheme.colors.backgroundSecondary),
                        contentAlignment = Alignment.Center
                    ) {
                        // The choice depends only on the count: with ticketCount 4 the
                        // multiple-ticket drawable is used, while 1, 0 or a negative count all
                        // fall back to the single-ticket drawable.
                        val painter = if (props.ticketCount > 1) {
                            painterResource(id = R.drawable.ic_ticket_multiple)
                        } else {
                            painterResource(id = R.drawable.ic_ticket)
                        }
                        val ticketDescription = stringResource(R.string.design_system_content_description_ticketurl)

                        // The image is scaled to a 50 dp height and tinted with iconPrimary, so
                        // the drawable's own colours never show.
                        Image(
                            painter = painter,
                            contentDescription = ticketDescription,
                            modifier = Modifier
                                .height(50.dp),
                            contentScale = ContentScale.FillHeight,
                            colorFilter = ColorFilter.tint(
                                color = DesignSystemTheme.colors.iconPrimary
                            )
                        )

                        // The number is drawn centered on top of the icon, because the enclosing
                        // Box centers its children. It uses the same threshold as the painter, so
                        // the count only appears together with the multiple-ticket icon.
                        if (props.ticketCount > 1) {
                            DesignSystemText(
                                text = props.ticketCount.toString(),
                                style = DesignSystemTypography.Style.Text2Strong,
                                color = DesignSystemTypography.Color.PrimaryAlt
                            )
                        }
                    }
                    Column(
                        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
                    ) {
                        val sortedMetaFields = props.sortedMetaFields
                        // Each field gets its own line, except the last two which share a row
                        val rowStartIndex = sortedMetaFields.size - 2

                        // With the four sample fields, rowStartIndex is 2, so indices 0 and 1 are
                        // stacked here. With one field the index is -1, and with zero fields it is
                        // -2, so this loop emits nothing in either case.
                        sortedMetaFields.forEachIndexed { index, meta ->
                            if (index < rowStartIndex) {
                                // Each field shows its label in tertiary uppercase above its value
                                // in strong primary text. The same pair is repeated in the shared
                                // row below.
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    DesignSystemText(
                                        text = meta.label,
                                        style = DesignSystemTypography.Style.Uppercase,
                                        color = DesignSystemTypography.Color.Tertiary
                                    )
                                    DesignSystemText(
                                        text = meta.value,
                                        style = DesignSystemTypography.Style.Text3Strong,
                                        color = DesignSystemTypography.Color.Primary
                                    )
                                }
                            }
                        }

                        // The shared row is always composed, even with no fields, in which case it
                        // stays empty. Each field in it gets weight 1f, so two fields split the
                        // width equally and a lone field takes the whole width.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing)
                        ) {
                            // The fields are walked a second time with the opposite test, so every
                            // field lands in exactly one of the two places and the original order
                            // is kept.
                            sortedMetaFields.forEachIndexed { index, meta ->
                                if (index >= rowStartIndex) {
                                    Column(
                                        modifier = Modifier.weight(1f),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        DesignSystemText(
                                            text = meta.label,
                                            style = DesignSystemTypography.Style.Uppercase,
                                            color = DesignSystemTypography.Color.Tertiary
                                        )
                                        DesignSystemText(
                                            text = meta.value,
                                            style = DesignSystemTypography.Style.Text3Strong,
                                            color = DesignSystemTypography.Color.Primary
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // The notes get the secondary background only when no party footer follows. With a
                // footer they are drawn on a transparent background.
                props.adHocInformation?.let {
                    val backgroundColor = if (props.partiesClaimedProps == null) {
                        DesignSystemTheme.colors.backgroundSecondary
                    } else {
                        Color.Transparent
                    }

                    EventTicketsAdHocInformation(
                        props = it,
                        backgroundColor = backgroundColor,
                    )
                }

                // The footer needs the domain claim type, so the presentation props are mapped
                // first.
                props.partiesClaimedProps?.let { PartiesClaimedComposables.PartiesClaimedFooter(props = it.toFooterProps()) }

                // The divider and the bar are composed only when there is at least one action.
                // Exactly one action uses the single-action bar; two or more use the multi-action
                // bar.
                if (props.actions.isNotEmpty()) {
                    // The horizontal gradient runs from black at 2% alpha on the left to
                    // backgroundPrimary on the right. Both bar variants get it as their
                    // background.
                    val gradientBrush = Brush.horizontalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.02f),
                            DesignSystemTheme.colors.backgroundPrimary
                        )
                    )
                    DesignSystemDivider()
                    if (props.actions.size == 1) {
                        TicketsSingleActionBarView(
                            action = props.actions.first(),
                            textColor = DesignSystemTypography.Color.Primary,
                            iconTint = DesignSystemTheme.colors.iconPrimary,
                            modifier = Modifier.background(gradientBrush)

                        )
                    } else {
                        TicketsActionBarView(
                            actions = props.actions,
                            textColor = DesignSystemTypography.Color.Primary,
                            iconTint = DesignSystemTheme.colors.iconPrimary,
                            modifier = Modifier.background(gradientBrush)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The footer takes the domain type; both sealed types hold the same four states with the same user.
 */
private fun PartiesClaimedProps.toFooterProps(): DomainPartiesClaimedProps = when (this) {
    is PartiesClaimedProps.ClaimedByYou -> DomainPartiesClaimedProps.ClaimedByYou(user)
    is PartiesClaimedProps.ClaimedByGuest -> DomainPartiesClaimedProps.ClaimedByGuest(user)
    is PartiesClaimedProps.Reserved -> DomainPartiesClaimedProps.Reserved(user)
    // Unclaimed is matched by value rather than with is, since it carries no user. The when is an
    // expression without an else branch, so a new sealed subtype fails to compile until it is
    // mapped here.
    PartiesClaimedProps.Unclaimed -> DomainPartiesClaimedProps.Unclaimed
}

/**
 * Builds the full sample props: four meta fields, a ticket count of 4, notes, a guest claim and a
 * single Send action. The block receives these props and returns the props actually used, so
 * previews can copy and alter them; the default returns them unchanged.
 */
@Composable
private fun buildEnhancedTicketCarouselProps(
    block: (EnhancedTicketItemProps) -> EnhancedTicketItemProps = { it }
): EnhancedTicketItemProps {
    // Both the sorted set and the wrapper decide the field order through TicketMeta's own
    // ordering, so the order written here is not necessarily the order displayed.
    val ticketMetas = SortedEventTicketGroupMetaFields(
        sortedSetOf<TicketMeta>(
            TicketMeta(
                _type = TicketMeta.Type.LEVEL,
                _label = "Level",
                _value = "Wayup",
            ),
            TicketMeta(
                _type = TicketMeta.Type.GATE,
                _label = "Gate",
                _value = "Front",
            ),
            TicketMeta(
                _type = TicketMeta.Type.SECTION,
                _label = "Section",
                _value = "Grotto Fourteen",
            ),
            TicketMeta(
                _type = TicketMeta.Type.SEAT,
                _label = "Seats",
                _value = "41-44",
            ),
        )
    )

    // In this sample, the count of 4 selects the multiple-ticket icon with a "4" on it. The guest
    // claim makes the notes transparent and adds a footer, and the single action selects the
    // single-action bar.
    return block(
        EnhancedTicketItemProps(
            banner = null,
            adHocInformation = EventTicketsAdHocInformationProps(text = "Add to Google Wallet for entry"),
            ticketCount = 4,
            sortedMetaFields = ticketMetas,
            partiesClaimedProps = PartiesClaimedProps.ClaimedByGuest(mockGuestUser),
            onClick = {},
            onInfoClicked = {},
            actions = persistentListOf(
                Action.Send {}
            )
        )
    )
}

/**
 * Shows every optional part: the info button, four fields split two stacked and two in a row, the
 * notes, the footer and the action bar.
 */
@Preview
@Composable
private fun PreviewEnhancedTicketItem() {
    SgPreview {
        EnhancedTicketItem(props = buildEnhancedTicketCarouselProps())
    }
}

/**
 * No block is passed, so this preview renders exactly the same props as PreviewEnhancedTicketItem.
 */
@Preview
@Composable
private fun PreviewEnhancedTicketItemMinimal() {
    SgPreview {
        EnhancedTicketItem(props = buildEnhancedTicketCarouselProps())
    }
}

/**
 * Drops the last field in sorted order and removes the party claim. With three fields,
 * rowStartIndex is 1, so one field is stacked and two share the row; with no footer, the notes get
 * the secondary background.
 */
@Preview
@Composable
private fun PreviewEnhancedTicketItemThreeFieldsPreviewNoParty() {
    SgPreview {
        EnhancedTicketItem(
            props = buildEnhancedTicketCarouselProps {
                // A new TreeSet re-sorts the remaining three fields by TicketMeta's ordering
                // before they are wrapped again.
                val metas = SortedEventTicketGroupMetaFields(TreeSet(it.sortedMetaFields.toList().dropLast(1)))
                it.copy(sortedMetaFields = metas, partiesClaimedProps = null)
            }
        )
    }
}

/**
 * Removes only the notes, so the card goes straight from the fields to the guest-claim footer and
 * then the action bar.
 */
@Preview
@Composable
private fun PreviewEnhancedTicketItemNoNotes() {
    SgPreview {
        EnhancedTicketItem(
            props = buildEnhancedTicketCarouselProps {
                it.copy(adHocInformation = null)
            }
        )
    }
}
