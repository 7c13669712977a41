/*
 * Renders the headline of an event tickets header: an optional dismissible tooltip above a row
 * holding the title text on the left and a list of action buttons on the right.
 * EventTicketsHeaderHeadlineView reads the props, keeps the tooltip's visibility as local Compose
 * state and passes the props to HeadlineButtons, which calls HeadlineButton once per entry.
 * HeadlineButton picks the composable for each ButtonType, using PartiesActionButton for the text
 * pill buttons and the avatar facepile for an existing party. The private previews build sample
 * props for each button kind, theme and tooltip state.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.dayofevent.R
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderHeadlineView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderHeadlineView.ButtonType
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsTooltip
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDesignSystemTextColors
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.party.PartyClaimResponse
import com.galrotro.domain.common.model.party.PartyResponse
import com.galrotro.domain.common.model.party.PartyUserResponse
import com.galrotro.domain.common.model.rally.ButtonColorType
import com.galrotro.parties.view.AvatarSize
import com.galrotro.parties.view.AvatarSize.Companion.toWidth
import com.galrotro.parties.view.getAvatarFacepileOrderedList
import com.galrotro.parties.view.compose.PartiesAvatarFacepileComposables

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant

/**
 * Top-level headline composable. When both the title and the button list are empty it emits
 * nothing, while an empty title with buttons still renders the row with blank text. Tooltip
 * visibility is local state seeded from the props, and the top padding changes with it.
 */
@Suppress("LongMethod")
@Composable
internal fun EventTicketsHeaderHeadlineView(props: EventTicketsHeaderHeadlineView.HeadlineViewProps) {
    // Returning before any remember call is allowed here because the same props decide the branch
    // on each recomposition; once it returns, nothing below is composed.
    if (props.title.isEmpty() && props.buttons.isEmpty()) {
        return
    }

    // Copied to a local so the null check below smart-casts it and the dismiss lambdas capture one
    // stable reference.
    val tooltip = props.tooltip
    // remember has no key, so showToolTip is read only on first composition. A later change in
    // props.tooltip does not reset this flag; only the dismiss callbacks below change it.
    var tooltipShown by remember {
        mutableStateOf(tooltip?.showToolTip ?: false)
    }

    // The scope is tied to this composition and is cancelled when the view leaves composition, so
    // a pending dismiss coroutine is dropped with it.
    val coroutineScope = rememberCoroutineScope()

    val horizontalContentPadding = DesignSystemTheme.dimensions.contentHorizontalMargin
    // Reading tooltipShown here makes the top padding follow the tooltip. While it is visible the
    // top inset is contentExtraHorizontalSpacing, and after dismissal it falls back to
    // contentVerticalMargin on the next recomposition.
    val verticalContentPadding = when (tooltipShown) {
        true -> DesignSystemTheme.dimensions.contentExtraHorizontalSpacing
        false -> DesignSystemTheme.dimensions.contentVerticalMargin
    }

    // The small avatar size sets the height of the title below, so the title row lines up with a
    // facepile of the same size drawn by HeadlineButton.
    val barDiameter = AvatarSize.Small

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = horizontalContentPadding,
                end = horizontalContentPadding,
                bottom = DesignSystemTheme.dimensions.contentVerticalSpacingSmall,
                top = verticalContentPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Display the tooltip if it's not null.
        tooltip?.let {
            // The tooltip stays in the tree whenever it is non-null. Only visibility toggles, so a
            // dismissal collapses it with the default enter/exit animation instead of removing it
            // at once.
            AnimatedVisibility(
                modifier = Modifier.fillMaxWidth(),
                visible = tooltipShown,
            ) {
                // Both tooltip kinds follow the same dismiss sequence and differ only in which
                // tooltip composable is drawn.
                when (it) {
                    is EventTicketsTooltip.Parties.PartiesCreateTooltip -> {
                        EventTicketsTooltips.StartAPartyTooltip(
                            onDismissed = {
                                coroutineScope.launch {
                                    // The local flag is cleared before the callback runs, so the
                                    // tooltip starts hiding and the padding shrinks even if
                                    // onTooltipDismissed does nothing, as in the previews.
                                    tooltipShown = false
                                    it.onTooltipDismissed()
                                }
                            },
                        )
                    }

                    is EventTicketsTooltip.Parties.PartiesInviteTooltip -> {
                        EventTicketsTooltips.InviteGuestsToPartyTooltip(
                            onDismissed = {
                                coroutineScope.launch {
                                    tooltipShown = false
                                    it.onTooltipDismissed()
                                }
                            },
                        )
                    }
                }
            }
        }

        // Main row with title and buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed height equal to the small avatar width keeps the row the same height
            // whichever buttons are present.
            DesignSystemText(
                modifier = Modifier.height(barDiameter.toWidth()),
                text = props.title,
                style = DesignSystemTypography.Style.Text1Strong,
                color = props.viewTheme.toDesignSystemTextColors(),
            )
            // Called in this Row's scope, so HeadlineButtons can use RowScope alignment;
            // SpaceBetween pushes it to the end opposite the title.
            HeadlineButtons(props)
        }
    }
}

/**
 * Lays out every (ButtonType, onClick) pair from props in list order, spaced by
 * contentHorizontalSpacing. The RowScope receiver lets each button align itself vertically. An
 * empty list yields an empty row. Each button also receives the props' color type and view theme.
 */
@Composable
internal fun RowScope.HeadlineButtons(props: EventTicketsHeaderHeadlineView.HeadlineViewProps) {
    Row(
        modifier = Modifier.align(Alignment.CenterVertically),
        horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        // Each entry is a Pair, destructured into the button kind and its click handler.
        props.buttons.forEach { (buttonType, onClick) ->
            HeadlineButton(buttonType, onClick, props.buttonColorType, props.viewTheme)
        }
    }
}

/**
 * Draws one headline button for the given type. Parties buttons choose their color from the view
 * theme. Light theme always uses ButtonColorType.DARK, while Dark theme uses the passed color
 * type, or, for the avatar facepile, the color carried by the ButtonType itself. The offline
 * button picks its icon from the theme.
 */
@Suppress("SpreadOperator")
@Composable
internal fun RowScope.HeadlineButton(
    buttonType: EventTicketsHeaderHeadlineView.ButtonType,
    onClick: () -> Unit,
    buttonColorType: ButtonColorType,
    viewTheme: ViewTheme,
) {
    // A `when` over the button type; each branch draws its own composable and wires the same
    // onClick.
    when (buttonType) {
        is ButtonType.PartiesCreation -> {
            PartiesActionButton(
                text = stringResource(R.string.die_parties_button_start_a_party),
                onClick = onClick,
                buttonColorType = when (viewTheme) {
                    // Light forces DARK regardless of buttonColorType. For example, a Light view
                    // with buttonColorType LIGHT still draws the translucent black background.
                    ViewTheme.Light -> ButtonColorType.DARK
                    ViewTheme.Dark -> buttonColorType
                },
            )
        }

        is ButtonType.PartiesManagement.PartiesInvite -> {
            PartiesActionButton(
                text = stringResource(R.string.die_parties_button_party_invite),
                onClick = onClick,
                buttonColorType = when (viewTheme) {
                    // The same theme rule as for the creation button: buttonColorType matters only
                    // in the Dark theme.
                    ViewTheme.Light -> ButtonColorType.DARK
                    ViewTheme.Dark -> buttonColorType
                },
            )
        }

        is ButtonType.PartiesManagement.PartiesAvatar -> {
            // The party's ticket claims are turned into the facepile entries and an overflow
            // count, using the host and current user id. The result holds facepileList and
            // overflowCount, both passed on below.
            val facepileProps = buttonType.party.tickets.getAvatarFacepileOrderedList(
                host = buttonType.party.host,
                activeParticipantUserId = buttonType.currentUserId,
                buttonColorType = when (viewTheme) {
                    // In the Dark theme the facepile uses the colorType stored on the
                    // PartiesAvatar button, not the buttonColorType parameter of this function.
                    ViewTheme.Light -> ButtonColorType.DARK
                    ViewTheme.Dark -> buttonType.colorType
                },
            )

            val avatarSmallSize = AvatarSize.Small

            // The avatar width in Dp also serves as the corner radius of the clip, so the facepile
            // gets rounded ends and the click ripple stays inside them. The clip comes before
            // clickable, which bounds the ripple.
            val avatarSize = avatarSmallSize.toWidth()
            PartiesAvatarFacepileComposables.AvatarFacePileWithClippingAndOverflow(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .clip(RoundedCornerShape(avatarSize))
                    .clickable(onClick = onClick),
                overflowCount = facepileProps.overflowCount,
                facepile = facepileProps.facepileList,
                size = avatarSmallSize,
                textColors = viewTheme.toDesignSystemTextColors(),
            )
        }

        is ButtonType.AvailableOffline -> {
            // The row is clipped to the card shape before clickable, so the press ripple covers
            // the icon and text together within that shape. The final align centers it in the
            // parent row.
            Row(
                modifier = Modifier
                    .clip(DesignSystemTheme.shapes.card)
                    .clickable(
                        onClick = onClick,
                    )
                    .align(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentHorizontalSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon's contentDescription reuses the visible label string.
                Image(
                    painter = when (viewTheme) {
                        // Light theme uses the colored check icon and Dark theme the white one,
                        // matching the theme-based text color of the label.
                        ViewTheme.Light -> painterResource(R.drawable.design_system_ic_24_check_solid_color)
                        ViewTheme.Dark -> painterResource(R.drawable.design_system_ic_24_check_solid_white)
                    },
                    contentDescription = stringResource(R.string.die_tickets_available_offline_button),
                )

                DesignSystemText(
                    text = stringResource(R.string.die_tickets_available_offline_button),
                    style = DesignSystemTypography.Style.Text4,
                    color = viewTheme.toDesignSystemTextColors(),
                )
            }
        }
    }
}

/**
 * A pill-shaped text button 24dp high. Its background is translucent white or black by color type,
 * while the label color is always PrimaryAlt. The modifier order matters. Clipping before
 * background and clickable keeps both inside the pill, and padding comes last so the horizontal
 * padding is part of the tappable, colored area.
 */
@Suppress("SpreadOperator")
@Composable
public fun PartiesActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    buttonColorType: ButtonColorType,
) {
    val buttonHeight = 24.dp
    // Both options are 32-alpha palette colors, so the view's backdrop shows through the button.
    val buttonBackgroundColor = when (buttonColorType) {
        ButtonColorType.LIGHT ->
            DesignSystemTheme.colors.palette.whiteAlpha32

        ButtonColorType.DARK ->
            DesignSystemTheme.colors.palette.blackAlpha32
    }
    // Applied inside the clip and clickable, so it widens the pill on both sides without shrinking
    // the hit area.
    val horizontalPadding = 12.dp
    Box(
        modifier = modifier
            .height(buttonHeight)
            .clip(RoundedCornerShape(100))
            .background(buttonBackgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding),
        contentAlignment = Alignment.Center,
    ) {
        // The caller's modifier is applied to the Box and not to this text, so callers can size or
        // place the whole pill.
        DesignSystemText(
            text = text,
            style = DesignSystemTypography.Style.Uppercase,
            color = DesignSystemTypography.Color.PrimaryAlt,
        )
    }
}

/**
 * Light theme with only the offline button and no tooltip, so the top padding uses
 * contentVerticalMargin.
 */
@DayOfEventSgPreview
@Composable
private fun PreviewAvailableOffline() {
    SgPreview {
        EventTicketsHeaderHeadlineView(
            props = EventTicketsHeaderHeadlineView.HeadlineViewProps(
                title = "Event tickets",
                viewTheme = ViewTheme.Light,
                buttonColorType = ButtonColorType.DARK,
                listener = null,
                buttons = persistentListOf(
                    ButtonType.AvailableOffline to {},
                ),
                tooltip = null,
            ),
        )
    }
}

/**
 * The same content as the previous preview in the Dark theme, which switches the check icon to
 * white and changes the text color.
 */
@DayOfEventSgPreview
@Composable
private fun PreviewAvailableOfflineDark() {
    SgPreview {
        EventTicketsHeaderHeadlineView(
            props = EventTicketsHeaderHeadlineView.HeadlineViewProps(
                title = "Event tickets",
                viewTheme = ViewTheme.Dark,
                buttonColorType = ButtonColorType.DARK,
                listener = null,
                buttons = persistentListOf(
                    ButtonType.AvailableOffline to {},
                ),
                tooltip = null,
            ),
        )
    }
}

/**
 * Shows the start-a-party pill inside a Scaffold with navigation bar insets, so the header is
 * drawn with real window padding. The Light theme makes the pill DARK.
 */
@DayOfEventSgPreview
@Composable
private fun PreviewPartiesCreation() {
    SgPreview {
        Scaffold(
            containerColor = DesignSystemTheme.colors.palette.backgroundColor,
            contentWindowInsets = WindowInsets.navigationBars,
        ) { contentPadding ->
            Box(
                modifier = Modifier.padding(contentPadding),
            ) {
                EventTicketsHeaderHeadlineView(
                    props = EventTicketsHeaderHeadlineView.HeadlineViewProps(
                        title = "Event tickets",
                        viewTheme = ViewTheme.Light,
                        buttonColorType = ButtonColorType.DARK,
                        listener = null,
                        buttons = persistentListOf(
                            ButtonType.PartiesCreation to {},
                        ),
                        tooltip = null,
                    ),
                )
            }
        }
    }
}

/**
 * showToolTip = true seeds tooltipShown, so the create tooltip starts visible and the larger top
 * padding applies. The empty onTooltipDismissed means a dismissal here only hides it.
 */
@DayOfEventSgPreview
@Composable
private fun PreviewPartiesCreationTooltip() {
    SgPreview {
        Scaffold(
            containerColor = DesignSystemTheme.colors.palette.backgroundColor,
            contentWindowInsets = WindowInsets.navigationBars,
        ) { contentPadding ->
            Box(
                modifier = Modifier.padding(contentPadding),
            ) {
                EventTicketsHeaderHeadlineView(
                    props = EventTicketsHeaderHeadlineView.HeadlineViewProps(
                        title = "Event tickets",
                        viewTheme = ViewTheme.Light,
                        buttonColorType = ButtonColorType.DARK,
                        listener = null,
                        buttons = persistentListOf(
                            ButtonType.PartiesCreation to {},
                        ),
                        tooltip = EventTicketsTooltip.Parties.PartiesCreateTooltip(
                            onTooltipDismissed = {},
                            showToolTip = true,
                        ),
                    ),
                )
            }
        }
    }
}

/**
 * buttonColorType is LIGHT, but the Light theme makes HeadlineButton draw the invite pill as DARK
 * anyway.
 */
@DayOfEventSgPreview
@Composable
private fun PreviewPartiesManagementUnclaimedTickets() {
    SgPreview {
        Scaffold(
            containerColor = DesignSystemTheme.colors.palette.backgroundColor,
            contentWindowInsets = WindowInsets.navigationBars,
        ) { contentPadding ->
            Box(
                modifier = Modifier.padding(contentPadding),
            ) {
                EventTicketsHeaderHeadlineView(
                    props = EventTicketsHeaderHeadlineView.HeadlineViewProps(
                        title = "Event tickets",
                        viewTheme = ViewTheme.Light,
                        buttonColorType = ButtonColorType.LIGHT,
                        listener = null,
                        buttons = persistentListOf(
                            ButtonType.PartiesManagement.PartiesInvite to {},
                        ),
                        tooltip = null,
                    ),
                )
            }
        }
    }
}

/**
 * Shows a facepile from a party with eight claimed tickets, followed by an invite pill. The host
 * and the current user share id 1 with the first claim's user, and every claim uses the same
 * timestamps. How many faces are shown and the overflow count depend on
 * getAvatarFacepileOrderedList.
 */
@SuppressWarnings("MagicNumber", "MaxLineLength")
@DayOfEventSgPreview
@Composable
private fun PreviewPartiesManagementFull() {
    SgPreview {
        Scaffold(
            containerColor = DesignSystemTheme.colors.palette.backgroundColor,
            contentWindowInsets = WindowInsets.navigationBars,
        ) { contentPadding ->
            Box(
                modifier = Modifier.padding(contentPadding),
            ) {
                // In the Light theme the facepile is drawn with DARK, overriding the button's
                // colorType of DARK and the props' LIGHT.
                EventTicketsHeaderHeadlineView(
                    props = EventTicketsHeaderHeadlineView.HeadlineViewProps(
                        title = "Event tickets",
                        viewTheme = ViewTheme.Light,
                        buttonColorType = ButtonColorType.LIGHT,
                        listener = null,
                        buttons = persistentListOf(
                            ButtonType.PartiesManagement.PartiesAvatar(
                                currentUserId = 1L,
                                colorType = ButtonColorType.DARK,
                                party = PartyResponse(
                                    id = 1L,
                                    host = PartyUserResponse(
                                        id = 1L,
                                        name = "Avery Quill",
                                    ),
                                    tickets = listOf(
                                        PartyClaimResponse(
                                            ticketId = 1L,
                                            partyId = 1,
                                            createdAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            updatedAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            user = PartyUserResponse(
                                                id = 1L,
                                                name = "Blake Ferrow",
                                            ),
                                        ),
                                        PartyClaimResponse(
                                            ticketId = 2L,
                                            partyId = 1,
                                            createdAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            updatedAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            user = PartyUserResponse(
                                                id = 2L,
                                                name = "Casey Dunmore",
                                            ),
                                        ),
                                        PartyClaimResponse(
                                            ticketId = 3L,
                                            partyId = 1,
                                            createdAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            updatedAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            user = PartyUserResponse(
                                                id = 3L,
                                                name = "Drew Halvick",
                                            ),
                                        ),
                                        PartyClaimResponse(
                                            ticketId = 4L,
                                            partyId = 1,
                                            createdAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            updatedAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            user = PartyUserResponse(
                                                id = 4L,
                                                name = "Emery Stroud",
                                            ),
                                        ),
                                        PartyClaimResponse(
                                            ticketId = 5L,
                                            partyId = 1,
                                            createdAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            updatedAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            user = PartyUserResponse(
                                                id = 5L,
                                                name = "Finley Marsh",
                                            ),
                                        ),
                                        PartyClaimResponse(
                                            ticketId = 6L,
                                            partyId = 1,
                                            createdAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            updatedAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            user = PartyUserResponse(
                                                id = 6L,
                                                name = "Gray Tolland",
                                            ),
                                        ),
                                        PartyClaimResponse(
                                            ticketId = 7L,
                                            partyId = 1,
                                            createdAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            updatedAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            user = PartyUserResponse(
                                                id = 7L,
                                                name = "Rowan Vance",
                                            ),
                                        ),
                                        PartyClaimResponse(
                                            ticketId = 8L,
                                            partyId = 1,
                                            createdAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            updatedAt = Instant.fromEpochMilliseconds(1694215200000L),
                                            user = PartyUserResponse(
                                                id = 8L,
                                                name = "Indigo Wrenfield",
                                            ),
                                        ),
                                    ),
                                ),
                            ) to {},
                            ButtonType.PartiesManagement.PartiesInvite to {},
                        ),
                        tooltip = null,
                    ),
                )
            }
        }
    }
}
