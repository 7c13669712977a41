/*
 * Builds the party overview screen in Compose: a light scaffold with a close button at the top, a
 * header in the middle and a list of actions at the bottom, plus any confirmation dialog.
 * PartiesOverviewFullscreen hands the props to fullscreenContent, which places
 * PartiesOverviewHeader, PartiesOverviewListItems and ConfirmationDialog. The AsyncProps state of
 * manageableItems decides what appears. Loading shows nothing, failure shows an error placeholder
 * in the header only, and success shows the facepile, names, actions and claims card. The host or
 * guest subtype of the loaded data picks the labels and actions, and a null callback in the props
 * disables its control.
 */
package com.galrotro.parties.view.compose

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.dialog.DesignSystemConfirmationDialogButton
import com.galrotro.android.design.compose.component.dialog.DesignSystemConfirmationDialog
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.common.model.party.IntegratedClaims
import com.galrotro.domain.common.model.rally.ButtonColorType
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics
import com.galrotro.parties.presentation.PartiesOverviewProps
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.parties.view.AvatarSize
import com.galrotro.parties.view.AvatarSize.Companion.toNegativeSpacing
import com.galrotro.parties.view.AvatarSize.Companion.toTypeStyle
import com.galrotro.parties.view.AvatarType
import com.galrotro.parties.view.FacepileResult
import com.galrotro.parties.view.PartiesAvatarUtils
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull
import kotlinx.collections.immutable.toImmutableList
import kotlin.math.min

/**
 * Holds the public entry points and the private pieces they are built from. All of them read only
 * the props they are given.
 */
internal object PartiesOverviewComposables {

    /**
     * Reads handleBackPress once from the props and passes it, with the props, into the scaffold
     * body. The scaffold is asked for light system bars.
     */
    @Composable
    fun PartiesOverviewFullscreen(props: PartiesOverviewProps) {
        var handleBackPress = props.handleBackPress
        DesignSystemScaffold(
            style = SystemBarsStyle.LIGHT,
        ) {
            fullscreenContent(handleBackPress, props)
        }
    }

    /**
     * The subtype of the props picks the rows. A guest gets a single leave row. A host gets the
     * reserved-ticket counter, the remove-guests row and the cancel row, with inset dividers
     * between them. The column is bottom-arranged, with a full-width divider above the rows.
     */
    @Composable
    fun PartiesOverviewListItems(modifier: Modifier, props: PartiesOverviewProps.ManageableItemsProps) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom
        ) {
            DesignSystemDivider()

            when (props) {
                is PartiesOverviewProps.ManageableItemsProps.GuestProps -> {
                    // The click lambda is remembered per props instance, so a new props object
                    // gives a lambda that calls that object's callback.
                    PartiesListItemNavigation(
                        title = stringResource(R.string.sg_parties_overview_leave_party_button_title),
                        color = DesignSystemTypography.Color.Critical,
                        contentDescription = stringResource(R.string.sg_parties_overview_leave_party_button_body),
                        enabled = true,
                        onClick = remember(props) { { props.onClickLeaveParty() } },
                    )
                }

                is PartiesOverviewProps.ManageableItemsProps.HostProps -> {
                    // Reports the mini host management shown event through the analytics observer,
                    // with a new callback whenever props change.
                    ObserveShownEventsForAnalytics(
                        onShown = remember(props) { { props.onShowMiniHostManagement() } },
                    )

                    // The upper bound is the number of tickets, and the lower bound counts tickets
                    // held by someone other than the host. Example: six tickets, one held by the
                    // host, two by guests and three empty gives max 6 and min 2. isLoaded is true
                    // only for the Current variant of the reserved props.
                    PartiesListItemControl(
                        maxCount = props.partyTickets.size,
                        minCount = props.partyTickets.count { it.user != null && it.user?.id != props.host.id },
                        count = props.reservedForGuestsProps.numReservedForGuests,
                        isLoaded = props.reservedForGuestsProps is PartiesOverviewProps.TicketsReservedForGuestsProps.Current,
                        onDecrease = props.onClickDecrease,
                        onIncrease = props.onClickIncrease,
                    )

                    // Inset dividers, 20dp each side, separate the host rows.
                    DesignSystemDivider(Modifier.padding(horizontal = 20.dp))

                    // Enabled only when the remove callback exists. The lambda uses a safe call,
                    // so a tap while it is null does nothing.
                    PartiesListItemNavigation(
                        title = stringResource(R.string.sg_parties_overview_remove_guests_title),
                        color = DesignSystemTypography.Color.Primary,
                        contentDescription = stringResource(R.string.sg_parties_overview_remove_guests_button_body),
                        enabled = props.onClickRemoveGuests != null,
                        onClick = remember(props) { { props.onClickRemoveGuests?.invoke() } },
                    )

                    DesignSystemDivider(Modifier.padding(horizontal = 20.dp))

                    // Cancel is always enabled, and its callback is handed over directly rather
                    // than wrapped in a remembered lambda.
                    PartiesListItemNavigation(
                        title = stringResource(R.string.sg_parties_overview_cancel_party_button_title),
                        color = DesignSystemTypography.Color.Critical,
                        contentDescription = stringResource(R.string.sg_parties_overview_cancel_party_button_body),
                        enabled = true,
                        onClick = props.onClickCancelParty,
                    )
                }
            }
        }
    }

    /**
     * Hidden draws nothing. The two dialog variants differ only in their title, message and cancel
     * label. In both, dismissing or cancelling calls onDismiss, and showing calls onShow.
     */
    @Composable
    internal fun ConfirmationDialog(props: PartiesOverviewProps.ConfirmationProps) {
        when (props) {
            is PartiesOverviewProps.ConfirmationProps.Hidden -> {
                // nothing to render here
            }

            is PartiesOverviewProps.ConfirmationProps.CancelParty -> {
                // Both buttons follow onConfirm: while it is null, neither cancel nor confirm can
                // be pressed.
                val enabled = props.onConfirm != null

                DesignSystemConfirmationDialog(
                    title = stringResource(R.string.sg_parties_overview_cancel_party_button_title),
                    message = stringResource(R.string.sg_parties_cancel_blurb),
                    cancel = DesignSystemConfirmationDialogButton.Cancel(
                        text = stringResource(R.string.sg_nevermind),
                        onClick = props.onDismiss,
                        isEnabled = enabled,
                    ),
                    confirm = DesignSystemConfirmationDialogButton.Confirm(
                        text = stringResource(R.string.sg_parties_overview_cancel_party_button_title),
                        onClick = remember(props) { { props.onConfirm?.invoke() } },
                        isEnabled = enabled,
                        style = DesignSystemButtonStyle.Critical,
                    ),
                    onShown = props.onShow,
                    onCancelled = props.onDismiss,
                )
            }

            is PartiesOverviewProps.ConfirmationProps.LeaveParty -> {
                // Same enablement rule as the cancel dialog. Only the string resources differ.
                val enabled = props.onConfirm != null

                DesignSystemConfirmationDialog(
                    title = stringResource(R.string.sg_parties_overview_leave_party_button_title),
                    message = stringResource(R.string.sg_parties_overview_leave_blurb),
                    cancel = DesignSystemConfirmationDialogButton.Cancel(
                        text = stringResource(R.string.sg_cancel),
                        onClick = props.onDismiss,
                        isEnabled = enabled,
                    ),
                    confirm = DesignSystemConfirmationDialogButton.Confirm(
                        text = stringResource(R.string.sg_parties_overview_leave_party_button_title),
                        onClick = remember(props) { { props.onConfirm?.invoke() } },
                        isEnabled = enabled,
                        style = DesignSystemButtonStyle.Critical,
                    ),
                    onShown = props.onShow,
                    onCancelled = props.onDismiss,
                )
            }
        }
    }

    /**
     * The outer column fills the space it is given and centres its children. The inner column
     * holds everything that depends on the loaded data. Below it, a bordered claims card appears
     * only when the data has loaded and carries integratedClaims.
     */
    @Composable
    fun PartiesOverviewHeader(modifier: Modifier, props: PartiesOverviewProps) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 20.dp,
                        vertical = DesignSystemTheme.dimensions.contentVerticalSpacingLarge,
                    ),
                verticalArrangement = Arrangement.spacedBy(
                    space = DesignSystemTheme.dimensions.contentVerticalSpacingLarge,
                    alignment = Alignment.CenterVertically,
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Loading leaves the header empty, and failure shows only the error placeholder.
                when (val manageableItems = props.manageableItems) {
                    AsyncProps.Loading -> {
                        // nothing to render
                    }

                    is AsyncProps.Failure -> {
                        PartiesErrorComposables.ErrorPlaceholder()
                    }

                    is AsyncProps.Success -> {
                        // A Success state is expected to carry non-null data, and this is asserted
                        // here.
                        val data = manageableItems.data!!

                        // Calculate what data we need to build the facepile view results
                        val (numEmptySpots, availableAvatarTypes) = with(data) {
                            // Six is the most avatars the facepile shows. Four is the most
                            // empty-ticket avatars a host sees.
                            val fixedSpaces = 6
                            val minGuestSpaces = 4

                            // Distinct users on tickets, excluding the current user and the host.
                            // The host and the current user are placed separately, so they are
                            // never counted twice.
                            val nonEmptyTickets = partyTickets.mapNotNull { it.user }
                                .filter { it.id != userId && it.id != host.id }
                                .distinct()
                                .toMutableList()
                            // Tickets without a user, used only by the host branch.
                            val emptyTickets = partyTickets.count { it.user == null }

                            // Start with the host
                            val avatarTypes = mutableListOf<AvatarType>(PartiesAvatarUtils.getUserAvatarType(host))
                            // Ends up as the overflow count shown after the avatars.
                            var spots: Int

                            // Guest example: three other guests and a ticket for the current user
                            // give 2 + 3 = 5 avatars. That is below six, so the hidden count is 0.
                            when {
                                // The user is a guest of the party
                                userId != host.id -> {
                                    // Put the current user in front
                                    val currentUser = partyTickets.mapNotNull { it.user }.find { it.id == userId }
                                    // The current user may hold no ticket. In that case the list
                                    // starts with the host alone, and one more other guest fits.
                                    if (currentUser != null) {
                                        // Inserting at index 0 puts the current user ahead of the
                                        // host.
                                        avatarTypes.add(0, PartiesAvatarUtils.getUserAvatarType(currentUser))
                                    }

                                    // Fill the remaining spaces with the other guests
                                    avatarTypes.addAll(
                                        nonEmptyTickets.take(min(nonEmptyTickets.size, fixedSpaces - avatarTypes.size))
                                            .map { PartiesAvatarUtils.getUserAvatarType(it) }
                                    )

                                    // Count the guests left out once the facepile is full
                                    spots = when (avatarTypes.size) {
                                        // With a full facepile, this counts the guests left out.
                                        // The +2 (+1 when no ticket holds the current user) stands
                                        // for the host and the current user, who are
                                        // not in nonEmptyTickets. Example: 10 other guests, with
                                        // the current user found, gives 2 + 4 = 6 avatars and 10 +
                                        // 2 - 6 = 6 hidden.
                                        fixedSpaces -> nonEmptyTickets.size + (if (currentUser != null) 2 else 1) - avatarTypes.size
                                        else -> 0
                                    }
                                }

                                // The user is the host, so empty tickets are shown as well
                                else -> {
                                    // Purposefully cap the number of empty spots
                                    val emptyAvatars = emptyTickets.coerceAtMost(minGuestSpaces)

                                    // Fill the rest with the non-empty tickets
                                    val ticketUsers = nonEmptyTickets
                                        .take(fixedSpaces - avatarTypes.size - emptyAvatars) // Make sure we don't add too many
                                        .map { PartiesAvatarUtils.getUserAvatarType(it) }
                                    // Guests go before the empty avatars. Example: eight tickets,
                                    // one held by the host, two by guests and five empty. Empty
                                    // avatars are capped at 4, so 6 - 1 - 4 = 1 guest is taken,
                                    // giving host, guest and four empties.
                                    avatarTypes.addAll(ticketUsers)

                                    // Add the remaining empty spaces
                                    avatarTypes.addAll(List(emptyAvatars) { AvatarType.EmptyUser(buttonColorType = ButtonColorType.DARK) })

                                    // The +1 counts the host, who is in the avatars but in neither
                                    // count. For the example above, 2 + 5 + 1 - 6 = 2 hidden: one
                                    // guest and one empty ticket.
                                    spots = nonEmptyTickets.size + emptyTickets + 1 - avatarTypes.size
                                }
                            }

                            // Returns the hidden count and the avatar list as a pair, destructured
                            // above.
                            spots to avatarTypes
                        }

                        // The target is rebuilt on every recomposition from the values just
                        // computed. The spec and key lambdas are remembered without keys, so they
                        // are created once.
                        AnimatedContent(
                            targetState = FacepileResult(
                                overflowCount = numEmptySpots,
                                facepileList = availableAvatarTypes.toImmutableList(),
                            ),
                            transitionSpec = remember { facepileTransitionSpec() },
                            contentKey = remember { facepileContentKey() },
                            label = "Party Avatar Facepile",
                            content = { facepileContent(it) },
                        )

                        // A guest sees a label formatted with the host's calculated name. A host
                        // sees the self label with no arguments.
                        val hostLabel = when (data) {
                            is PartiesOverviewProps.ManageableItemsProps.GuestProps -> stringResource(R.string.sg_parties_host_label_other, data.host.calculatedName)
                            is PartiesOverviewProps.ManageableItemsProps.HostProps -> stringResource(R.string.sg_parties_host_label_self)
                        }

                        // Groups the host label and the names line with the grouped spacing.
                        Column(
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                        ) {
                            DesignSystemText(
                                text = hostLabel,
                                style = DesignSystemTypography.Style.Heading3,
                                color = DesignSystemTypography.Color.Primary,
                                textAlign = TextAlign.Center,
                            )

                            // Animates the names line as data changes. usersContent gets both the
                            // animated target and the current data, and the current data supplies
                            // the user id.
                            AnimatedContent(
                                targetState = data,
                                contentKey = remember { usersContentKey() },
                                transitionSpec = remember { usersTransitionSpec() },
                                label = "Party Users List",
                                content = { usersContent(it, data) },
                            )
                        }

                        // The invite button exists only for hosts.
                        when (data) {
                            is PartiesOverviewProps.ManageableItemsProps.GuestProps -> {
                                // no button to invite
                            }

                            is PartiesOverviewProps.ManageableItemsProps.HostProps -> {
                                // The button is Active when an invite callback exists, and
                                // Disabled otherwise. The click goes through a safe call on the
                                // remembered lambda.
                                DesignSystemTextButton(
                                    text = stringResource(R.string.sg_create_party_share_tickets),
                                    size = DesignSystemButtonSize.Small,
                                    configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                                        state = when (data.onClickInvite != null) {
                                            true -> DesignSystemControlConfiguration.State.Active
                                            false -> DesignSystemControlConfiguration.State.Disabled
                                        },
                                    ),
                                    onClick = remember(data) { { data.onClickInvite?.invoke() } },
                                )
                            }
                        }
                    }
                }
            }

            (props.manageableItems.successOrNull() as PartiesOverviewProps.ManageableItemsProps?)?.integratedClaims?.let { integratedClaims ->
                DesignSystemCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .paddingLayoutMargins()
                        .border(
                            width = 1.dp,
                            color = DesignSystemTheme.colors.borderPrimary,
                            shape = DesignSystemTheme.shapes.card,
                        ),
                    values = PaddingValues(16.dp),
                    elevation = DesignSystemCardElevation.None,
                    content = {
                        integratedClaimsContent(integratedClaims)
                    },
                )
            }
        }
    }

    /**
     * Close button pinned top-end, the header filling the space between it and the list, and the
     * list items anchored to the bottom. Back dismisses the screen while handleBackPress is set.
     */
    @Composable
    private fun fullscreenContent(handleBackPress: Boolean, props: PartiesOverviewProps) {
        // The close button below calls the same onDismissed, so both exits share one callback.
        BackHandler(enabled = handleBackPress) { props.onDismissed() }

        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // One reference each for the close button, the header and the action list.
            val (close, header, list) = createRefs()

            // Pinned to the top-end corner. The status-bar padding and layout margins are applied
            // after the constraint, so the button is inset from the system bar.
            DesignSystemNavButton(
                modifier = Modifier
                    .constrainAs(close) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .statusBarsPadding()
                    .paddingLayoutMargins(),
                backgroundColor = DesignSystemTheme.colors.backgroundTertiary,
                borderColor = DesignSystemTheme.colors.borderPrimary,
                icon = DesignSystemNavButtonIcon.Close,
                onClick = props.onDismissed,
            )

            // Stretched between the bottom of the close button and the top of the list.
            // fillToConstraints makes its height exactly that gap, and the header then centres its
            // content inside it.
            PartiesOverviewHeader(
                modifier = Modifier.constrainAs(header) {
                    top.linkTo(close.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(list.top)
                    height = Dimension.fillToConstraints
                    verticalChainWeight = 1f
                },
                props = props,
            )

            // Anchored to the bottom and spanning the width. Its height follows its content, which
            // sets where the header's space ends.
            Box(
                modifier = Modifier.constrainAs(list) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                contentAlignment = Alignment.TopStart,
            ) {
                // The list and its shown event appear only after loading succeeds.
                when (val itemProps = props.manageableItems) {
                    is AsyncProps.Success -> {
                        // Shown events are reported only once items have loaded, with a new
                        // callback whenever props change.
                        ObserveShownEventsForAnalytics(
                            onShown = remember(props) { { props.onShowScreen() } },
                        )
                        // The Success data is asserted non-null and handed over with a plain
                        // Modifier.
                        PartiesOverviewListItems(
                            modifier = Modifier,
                            props = itemProps.data!!,
                        )
                    }

                    // Nothing is shown while loading or on failure
                    is AsyncProps.Loading,
                    is AsyncProps.Failure -> {}
                }
            }
        }

        // Placed after the layout so the dialog is composed on every pass. The Hidden variant
        // draws nothing.
        ConfirmationDialog(props.confirmationProps)
    }

    /**
     * A simple cross-fade between the old and new facepile.
     */
    private fun facepileTransitionSpec(): AnimatedContentTransitionScope<FacepileResult>.() -> ContentTransform =
        { fadeIn() togetherWith fadeOut() }

    // The avatars shown and the hidden count together decide when the facepile animates.
    private fun facepileContentKey(): (FacepileResult) -> Any = { it }

    /**
     * Draws the overlapping avatars in list order, then the overflow text 8dp to their right.
     */
    @Composable
    private fun AnimatedContentScope.facepileContent(result: FacepileResult) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The negative spacing from the Large avatar size makes neighbouring faces overlap.
            Row(horizontalArrangement = Arrangement.spacedBy(AvatarSize.Large.toNegativeSpacing())) {
                // The order is as built in the header. For a guest: current user, host, then other
                // guests. For a host: host, guests, then empty spots.
                result.facepileList.forEach { type ->
                    PartiesAvatarComposables.AvatarFace(type = type as AvatarType, size = AvatarSize.Large)
                }
            }
            // The hidden count shows only when some guests or empty tickets were left out.
            if (result.overflowCount > 0) {
                // The count is converted to a string before being formatted into the overflow
                // resource.
                DesignSystemText(
                    text = stringResource(R.string.sg_parties_overflow_guest_count, result.overflowCount.toString()),
                    style = AvatarSize.Large.toTypeStyle(),
                    color = DesignSystemTypography.Color.Primary,
                )
            }
        }
    }

    // The list re-animates only when the set of party users changes.
    private fun usersContentKey(): (PartiesOverviewProps.ManageableItemsProps) -> Any = { it.partyUsers }

    /**
     * The same cross-fade, used for the names line.
     */
    private fun usersTransitionSpec(): AnimatedContentTransitionScope<PartiesOverviewProps.ManageableItemsProps>.() -> ContentTransform =
        { fadeIn() togetherWith fadeOut() }

    /**
     * Builds one line of names from the target's partyUsers, in their list order. joinToString
     * separates the names with its default comma and space.
     */
    @Composable
    private fun AnimatedContentScope.usersContent(
        targetState: PartiesOverviewProps.ManageableItemsProps,
        props: PartiesOverviewProps.ManageableItemsProps,
    ) {
        // The current user is matched against the given props, while the list of users comes
        // from the animated target state.
        val userId = props.userId
        // Each user is mapped to a display name before the names are joined into one string.
        DesignSystemText(
            text = targetState.partyUsers
                .map { user ->
                    if (user.id == userId) {
                        // The current user is shown with the "you" label instead of their name.
                        stringResource(R.string.sg_parties_overview_header_label_you)
                    } else {
                        val firstName = user.firstName
                        val lastName = user.lastName
                        val email = user.email
                        // The first matching case wins: first name with last initial, then first
                        // name only, then last name only, then the email.
                        when {
                            // The not-blank check ensures lastName has at least one character, so
                            // first() has something to return. The !! only restates what the check
                            // established.
                            firstName.isNotNullOrBlank() && lastName.isNotNullOrBlank() ->
                                stringResource(
                                    R.string.sg_parties_first_name_last_initial,
                                    firstName!!,
                                    lastName!!.first(),
                                )
                            firstName.isNotNullOrBlank() -> firstName!!
                            lastName.isNotNullOrBlank() -> lastName!!
                            else -> {
                                // Without a name, show the email with a long local part shortened.
                                val emailName = email.substringBefore('@')
                                // Local parts longer than eight characters are cut to their first
                                // eight and passed to the truncated format. Example: "abcdefghij"
                                // becomes "abcdefgh", while "abc" is kept whole.
                                val shownName = if (emailName.length > 8) {
                                    stringResource(
                                        R.string.sg_parties_overview_header_label_email_name_truncated,
                                        emailName.substring(0, 8),
                                    )
                                } else {
                                    emailName
                                }
                                // The email is rebuilt from the shown name and the domain. Without
                                // an '@', substringBefore and substringAfter both return the whole
                                // string.
                                stringResource(
                                    R.string.sg_parties_overview_header_label_email,
                                    shownName,
                                    email.substringAfter('@'),
                                )
                            }
                        }
                    }
                }
                .joinToString(),
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Secondary,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * The claims made through the integrated ticketing app: how many of the available tickets are
     * claimed, and how many of those by guests.
     */
    @Composable
    private fun integratedClaimsContent(integratedClaims: IntegratedClaims) {
        // The title is formatted with the claimed and available counts, and the secondary line
        // with the count claimed by guests.
        Column(verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)) {
            // The arguments are passed in the order claimed, then available, matching the
            // resource's placeholders.
            DesignSystemText(
                text = stringResource(
                    R.string.sg_parties_overview_integrated_claims_title,
                    integratedClaims.claimed,
                    integratedClaims.available,
                ),
                style = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
            )
            // Shows how many of the claims were made by guests.
            DesignSystemText(
                text = stringResource(R.string.sg_parties_overview_integrated_claims_body, integratedClaims.guestClaimed),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }
}
