/*
 * Renders an event-ticket card about party sharing, picking one of four layouts from the sealed
 * Props type. PersistentPartiesShareWidget wraps the content in EventTicketsWidgetCard with 16dp
 * padding, and partiesShareContent dispatches on the Props subclass. CreateParty and Guest show a
 * row ending in a button wired straight to a callback from their props. ManageParty instead makes
 * the whole card clickable and fills the slot layout of ManagePartyWidgetContent with a facepile,
 * weighted text and a trailing chevron. TextSection supplies the title and subtitle pair for all
 * three visible layouts.
 */
package com.galrotro.android.dayofevent.ui.view.shared.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonIconSpec
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonShape
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.party.PartyUserResponse
import com.galrotro.domain.common.model.rally.ButtonColorType
import com.galrotro.parties.view.AvatarSize
import com.galrotro.parties.view.AvatarType
import com.galrotro.parties.view.PartiesAvatarUtils
import com.galrotro.parties.view.compose.PartiesAvatarComposables
import com.galrotro.parties.view.compose.PartiesAvatarFacepileComposables
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

@Suppress("TooManyFunctions")
object EventTicketsPartiesWidgetComposables {

    @Suppress("LongParameterList")
    @Composable
    fun PersistentPartiesShareWidget(
        props: Props,
        modifier: Modifier = Modifier,
    ) {
        // Only ManageParty gets a card click handler; every other state passes null instead of a
        // handler. The lambda is remembered with props as the key, so it is rebuilt only when a
        // props value that is not equal arrives.
        EventTicketsWidgetCard.EventTicketsWidgetCard(
            modifier = modifier,
            onClick = when (props) {
                is Props.ManageParty -> remember(props) {
                    {
                        managePartyClick(props)
                    }
                }

                else -> null
            },
            paddingValues = PaddingValues(16.dp),
        ) {
            // The card's content slot is filled by the state dispatcher, so NoParty still yields a
            // padded card with no content.
            partiesShareContent(
                props = props,
            )
        }
    }

    /**
     * Forwards to the callback held in the props, so the click behaviour belongs to the caller
     * that built ManageParty.
     */
    private fun managePartyClick(props: Props.ManageParty) {
        props.onWidgetClick()
    }

    /**
     * Draws the widget for the party state; NoParty draws nothing.
     */
    @Composable
    private fun partiesShareContent(props: Props) {
        when (props) {
            is Props.NoParty -> Unit
            is Props.CreateParty -> CreatePartyWidget(props)
            is Props.ManageParty -> ManagePartyWidget(props)
            is Props.Guest -> GuestWidget(props)
        }
    }

    /**
     * The host first, then the guests with names ahead of those without.
     */
    @Composable
    private fun managePartyGuests(sortedGuests: List<PartyUserResponse>, party: Props.ManageParty) {
        // Each user is mapped to an avatar type, so a host plus three guests gives four avatars.
        // The list is made immutable because the facepile takes that type.
        PartiesAvatarFacepileComposables.AvatarFacePileWithClipping(
            avatarTypes = (listOf(party.hostUser) + sortedGuests)
                .map { PartiesAvatarUtils.getUserAvatarType(it) }
                .toImmutableList(),
            avatarSize = AvatarSize.Large,
        )
    }

    /**
     * Title counts the accepted guests, subtitle the tickets still held for guests.
     */
    @Composable
    private fun managePartyHeader(party: Props.ManageParty) {
        // The context is read here because guestCountFormat takes a Context, while the subtitle
        // uses a resource composable.
        val context = LocalContext.current
        TextSection(
            title = guestCountFormat(party.guestUsers.size, context),
            subtitle = pluralStringResource(
                R.plurals.sg_parties_reserved_for_guests,
                party.numReservedForGuests,
                party.numReservedForGuests,
            ),
        )
    }

    /**
     * Pill-shaped text button with the share icon; the click goes straight to onShareClick without
     * extra handling.
     */
    @Composable
    fun ShareButton(onShareClick: () -> Unit) {
        DesignSystemTextButton(
            onClick = onShareClick,
            text = stringResource(R.string.sg_parties_share),
            spec = DesignSystemButtonIconSpec.DefaultTint(
                painter = painterResource(id = R.drawable.ic_share_parties),
            ),
            shape = DesignSystemButtonShape.Pill,
        )
    }

    /**
     * The modifier goes on the Column so callers in a Row can pass weight. Title and subtitle are
     * each capped at two lines.
     */
    @Composable
    fun TextSection(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                style = DesignSystemTypography.Style.Text2Strong,
                text = title,
                maxLines = 2,
            )

            DesignSystemText(
                style = DesignSystemTypography.Style.Text4,
                text = subtitle,
                maxLines = 2,
            )
        }
    }

    sealed class Props {
        /**
         * NoParty defines equals, hashCode and toString itself: equals holds for any NoParty, and
         * a fixed hash code keeps hashing consistent with that equality.
         */
        object NoParty : Props() {
            override fun equals(other: Any?): Boolean {
                return other is NoParty
            }

            override fun hashCode(): Int {
                return 2134917642
            }

            override fun toString(): String {
                return "NoParty"
            }
        }

        /**
         * availableTicketsCount drives the plural subtitle that invites guests.
         */
        data class CreateParty(
            val availableTicketsCount: Int,
            val onShareClick: () -> Unit,
        ) : Props()

        /**
         * As a data class, its equality also compares onWidgetClick, so passing a new lambda
         * changes the remember key in PersistentPartiesShareWidget.
         */
        data class ManageParty(
            val hostUser: PartyUserResponse,
            val guestUsers: List<PartyUserResponse>,
            val numReservedForGuests: Int,
            val onWidgetClick: () -> Unit,
        ) : Props()

        /**
         * claimedTickets selects and fills the plural subtitle; hostUser supplies both the single
         * avatar and the name in the title.
         */
        data class Guest(
            val hostUser: PartyUserResponse,
            val claimedTickets: Int,
            val onLeaveClick: () -> Unit,
        ) : Props()
    }

    /**
     * An empty dark avatar stands in for the guests not yet invited. The row is spaced by 12dp,
     * wider than the 8dp used by the other layouts.
     */
    @Composable
    fun CreatePartyWidget(
        party: Props.CreateParty,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PartiesAvatarComposables.AvatarFace(
                type = AvatarType.EmptyUser(ButtonColorType.DARK),
                size = AvatarSize.Large,
            )

            TextSection(
                modifier = Modifier.weight(1f),
                title = stringResource(R.string.sg_parties_whos_going),
                subtitle = pluralStringResource(
                    R.plurals.sg_parties_invite_up_to_guests,
                    party.availableTicketsCount,
                    party.availableTicketsCount,
                ),
            )

            ShareButton(party.onShareClick)
        }
    }

    /**
     * Only the host is shown in the facepile, since a guest sees the party from the host's side;
     * leaving uses the secondary button style.
     */
    @Composable
    fun GuestWidget(guest: Props.Guest) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PartiesAvatarFacepileComposables.AvatarFacePileWithClipping(
                avatarTypes = persistentListOf(PartiesAvatarUtils.getUserAvatarType(guest.hostUser)),
                avatarSize = AvatarSize.Large,
            )

            TextSection(
                modifier = Modifier.weight(1f),
                title = stringResource(
                    R.string.sg_parties_host_party,
                    guest.hostUser.calculatedName,
                ),
                subtitle = pluralStringResource(
                    R.plurals.sg_parties_claimed_tickets,
                    guest.claimedTickets,
                    guest.claimedTickets,
                ),
            )

            DesignSystemTextButton(
                onClick = guest.onLeaveClick,
                text = stringResource(id = R.string.sg_parties_leave),
                style = DesignSystemButtonStyle.Secondary,
                shape = DesignSystemButtonShape.Pill,
            )
        }
    }

    @Composable
    fun ManagePartyWidget(
        party: Props.ManageParty,
    ) {
        // The sort reruns only when guestUsers changes by equality, not on every recomposition.
        val sortedGuests = remember(party.guestUsers) {
            sortPartyUserResponsesByNameAvailability(party.guestUsers)
        }

        // The guests and header are passed as slots, so this layout only chooses content and
        // ManagePartyWidgetContent handles placement.
        ManagePartyWidgetContent(
            leadingContent = {
                managePartyGuests(sortedGuests, party)
            },
            weightedContent = {
                managePartyHeader(party)
            },
        )
    }

    /**
     * Lays out a fixed-width leading slot, a weighted middle slot and a chevron in an 8dp-spaced
     * row.
     */
    @Composable
    fun ManagePartyWidgetContent(
        leadingContent: @Composable () -> Unit,
        weightedContent: @Composable () -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingContent()
            // The weighted Box takes the remaining width and pins the middle content to its
            // top-start, which keeps the chevron at the row's end whatever the text length.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                weightedContent()
            }
            ChevronIcon()
        }
    }

    @Composable
    fun ChevronIcon() {
        // A null contentDescription makes the chevron decorative, so accessibility services skip
        // it and rely on the card's own click.
        Icon(
            painter = painterResource(id = R.drawable.sg_ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = DesignSystemTheme.colors.iconSecondary,
        )
    }
}
