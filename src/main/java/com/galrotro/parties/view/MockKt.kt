/*
 * Builds fixed sample data for the parties overview view: user responses, claim lists and party
 * responses, then AsyncProps values in Failure and Success states that wrap HostProps or
 * GuestProps. Data flows one way: users go into claims, claims into parties, and parties into
 * props, where partyTickets, the ordered user list and the reserved-for-guests counts are read off
 * a party. Top-level properties initialize in the order written, so each value must stay below the
 * ones it reads. Every callback is an empty lambda, and each claimStartDate is the time the file
 * loads.
 */
package com.galrotro.parties.view

import com.galrotro.domain.common.constraint.ColorHex
import com.galrotro.domain.common.constraint.PartyLinkUuid
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.party.EventTicketsPartyResponse
import com.galrotro.domain.common.model.party.IntegratedClaims
import com.galrotro.domain.common.model.party.PartyClaimResponse
import com.galrotro.domain.common.model.party.PartyUserResponse
import com.galrotro.parties.core.failure.PartyObservationFailureMapper
import com.galrotro.parties.presentation.PartiesOverviewProps
import com.galrotro.presentation.props.AsyncProps
import java.util.Date

/**
 * Has a first name but a null last name, the case between mockGuestUser with both names and
 * mockUnknownGuestUser with none. All users here share one gradient pair, so colors never tell
 * them apart.
 */
val mockKnownFirstNameGuestUser = PartyUserResponse(
    id = "34567",
    firstName = "First Name Guest",
    lastName = null,
    email = "testfirstnameguestuser@app.example",
    profileImageUrl = null,
    gradientTopColor = ColorHex("#6400CF"),
    gradientBottomColor = ColorHex("#267DFF"),
)

/**
 * Both names are null, so the email is its only personal text. It holds three of the prepended
 * claims in mockPartyWithMoreClaimsThanAvailable as well as its one claim in tickets.
 */
val mockUnknownGuestUser = PartyUserResponse(
    id = "45678",
    firstName = null,
    lastName = null,
    email = "testunknownguestuser@app.example",
    profileImageUrl = null,
    gradientTopColor = ColorHex("#6400CF"),
    gradientBottomColor = ColorHex("#267DFF"),
)

/**
 * Serves as host of every party here and holds exactly one claim in each, so
 * numTicketsReservedForGuests leaves out one ticket per party. Its id "12345" is also the userId
 * of every HostProps below.
 */
val mockHostUser: PartyUserResponse = PartyUserResponse(
    id = "12345",
    firstName = "Host",
    lastName = "User",
    email = "testhostuser@app.example",
    profileImageUrl = null,
    gradientTopColor = ColorHex("#6400CF"),
    gradientBottomColor = ColorHex("#267DFF"),
)

/**
 * Both names are set. Its id "23456" is the userId of mockSuccessPropsGuestClaimedTickets, the
 * guest view, and it holds claim "45678" in both four-user ticket lists.
 */
val mockGuestUser: PartyUserResponse = PartyUserResponse(
    id = "23456",
    firstName = "Guest",
    lastName = "User",
    email = "testguestuser@app.example",
    profileImageUrl = null,
    gradientTopColor = ColorHex("#6400CF"),
    gradientBottomColor = ColorHex("#267DFF"),
)

/**
 * Only lastName is set, which covers a name with no first part.
 */
private val lastNameOnlyUser = PartyUserResponse(
    id = "99999",
    firstName = null,
    lastName = "Smith",
    email = "lastonly@app.example",
    profileImageUrl = null,
    gradientTopColor = ColorHex("#6400CF"),
    gradientBottomColor = ColorHex("#267DFF"),
)

/**
 * firstName is empty and lastName holds only spaces, so Kotlin's isNullOrBlank treats both as
 * missing while a plain null check does not.
 */
private val blankNamesUser = PartyUserResponse(
    id = "88888",
    firstName = "",
    lastName = "  ",
    email = "blanknames@app.example",
    profileImageUrl = null,
    gradientTopColor = ColorHex("#6400CF"),
    gradientBottomColor = ColorHex("#267DFF"),
)

/**
 * Shared by two parties below, so edits here change both. Four claims cover each named user and
 * one has user null. Every claimDate is taken when these properties initialize, so it differs
 * between runs.
 */
val tickets = listOf(
    PartyClaimResponse(
        ticketId = "34567",
        ticketMeta = listOf(),
        user = mockHostUser,
        claimStartDate = Date()
    ),
    PartyClaimResponse(
        ticketId = "45678",
        ticketMeta = listOf(),
        user = mockGuestUser,
        claimStartDate = Date()
    ),
    PartyClaimResponse(
        ticketId = "56789",
        ticketMeta = listOf(),
        user = mockKnownFirstNameGuestUser,
        claimStartDate = Date()
    ),
    PartyClaimResponse(
        ticketId = "67890",
        ticketMeta = listOf(),
        user = mockUnknownGuestUser,
        claimStartDate = Date()
    ),
    PartyClaimResponse(
        ticketId = "78901",
        ticketMeta = listOf(),
        user = null,
        claimStartDate = Date(),
    ),
)

/**
 * Reads the shared tickets list, five claims of which one has user null. Its id and eventId also
 * feed mockFailureProps. All three parties share this id, eventId, share link and linkUuid, and
 * the share link ends in that same UUID.
 */
val mockPartyWithMaxAvailableClaims = EventTicketsPartyResponse(
    id = 56789,
    eventId = EventId.fromString("67890"),
    shareUrl = "https://app.example/parties/941e589a-bd9a-426d-809e-b450c52460da",
    linkUuid = PartyLinkUuid("941e589a-bd9a-426d-809e-b450c52460da"),
    host = mockHostUser,
    tickets = tickets,
)

/**
 * Eight extra claims are prepended to the shared tickets list, giving 13 in all. Seven are claimed
 * (three by mockUnknownGuestUser, four from tickets) and six have user null. ticketId "78901"
 * occurs five times, four here and once in tickets.
 */
val mockPartyWithMoreClaimsThanAvailable = EventTicketsPartyResponse(
    id = 56789,
    eventId = EventId.fromString("67890"),
    shareUrl = "https://app.example/parties/941e589a-bd9a-426d-809e-b450c52460da",
    linkUuid = PartyLinkUuid("941e589a-bd9a-426d-809e-b450c52460da"),
    host = mockHostUser,
    tickets = listOf(
        PartyClaimResponse(
            ticketId = "6789",
            ticketMeta = listOf(),
            user = mockUnknownGuestUser,
            claimStartDate = Date()
        ),
        PartyClaimResponse(
            ticketId = "6788",
            ticketMeta = listOf(),
            user = mockUnknownGuestUser,
            claimStartDate = Date()
        ),
        PartyClaimResponse(
            ticketId = "6787",
            ticketMeta = listOf(),
            user = mockUnknownGuestUser,
            claimStartDate = Date()
        ),
        PartyClaimResponse(
            ticketId = "78901",
            ticketMeta = listOf(),
            user = null,
            claimStartDate = Date(),
        ),
        PartyClaimResponse(
            ticketId = "78901",
            ticketMeta = listOf(),
            user = null,
            claimStartDate = Date(),
        ),
        PartyClaimResponse(
            ticketId = "78901",
            ticketMeta = listOf(),
            user = null,
            claimStartDate = Date(),
        ),
        PartyClaimResponse(
            ticketId = "78901",
            ticketMeta = listOf(),
            user = null,
            claimStartDate = Date(),
        ),
        PartyClaimResponse(
            ticketId = "789011",
            ticketMeta = listOf(),
            user = null,
            claimStartDate = Date(),
        ),
    ) + tickets,
)

/**
 * All four claims have a user; none is null.
 */
val mockPartyWithSomeUnclaimedTickets = EventTicketsPartyResponse(
    id = 56789,
    eventId = EventId.fromString("67890"),
    shareUrl = "https://app.example/parties/941e589a-bd9a-426d-809e-b450c52460da",
    linkUuid = PartyLinkUuid("941e589a-bd9a-426d-809e-b450c52460da"),
    host = mockHostUser,
    tickets = listOf(
        PartyClaimResponse(
            ticketId = "34567",
            ticketMeta = listOf(),
            user = mockHostUser,
            claimStartDate = Date()
        ),
        PartyClaimResponse(
            ticketId = "45678",
            ticketMeta = listOf(),
            user = mockGuestUser,
            claimStartDate = Date()
        ),
        PartyClaimResponse(
            ticketId = "56789",
            ticketMeta = listOf(),
            user = mockKnownFirstNameGuestUser,
            claimStartDate = Date()
        ),
        PartyClaimResponse(
            ticketId = "67890",
            ticketMeta = listOf(),
            user = mockUnknownGuestUser,
            claimStartDate = Date()
        ),
    ),
)

/**
 * Built from mockPartyWithMaxAvailableClaims' id 56789 and its eventId, so it must stay below that
 * party, and changing those ids changes the failure.
 */
val mockFailureProps = AsyncProps.Failure(
    error = PartyObservationFailureMapper.createPartyNotFound(
        partyId = mockPartyWithMaxAvailableClaims.id,
        eventId = mockPartyWithMaxAvailableClaims.eventId
    )
)

/**
 * Reserved count traced: of four claims, one is held by id "12345", so Current gets 3.
 * integratedClaims is null, giving the case without them.
 */
val mockSuccessHostPropsWithNoIntegratedClaims = AsyncProps.Success(
    PartiesOverviewProps.ManageableItemsProps.HostProps(
        userId = mockHostUser.id,
        partyUsers = listOf(mockHostUser, mockGuestUser, mockKnownFirstNameGuestUser, mockUnknownGuestUser),
        partyTickets = mockPartyWithSomeUnclaimedTickets.tickets,
        host = mockHostUser,
        onShowScreen = {},
        onClickInvite = {},
        onShowMiniHostManagement = {},
        reservedForGuestsProps = PartiesOverviewProps.TicketsReservedForGuestsProps.Current(numTicketsReservedForGuests(mockPartyWithSomeUnclaimedTickets)),
        onClickCancelParty = {},
        integratedClaims = null,
        onClickDecrease = {},
        onClickIncrease = {},
        onClickRemoveGuests = {},
    ),
)

/**
 * Uses the same host, users and tickets as the props above, so the reserved count is again 3. The
 * IntegratedClaims figures 8, 2 and 1 are literals and are not taken from the four tickets.
 */
val mockSuccessHostPropsWithIntegratedClaims = AsyncProps.Success(
    PartiesOverviewProps.ManageableItemsProps.HostProps(
        userId = mockHostUser.id,
        partyUsers = listOf(mockHostUser, mockGuestUser, mockKnownFirstNameGuestUser, mockUnknownGuestUser),
        partyTickets = mockPartyWithSomeUnclaimedTickets.tickets,
        host = mockHostUser,
        onShowScreen = {},
        onClickInvite = {},
        onShowMiniHostManagement = {},
        reservedForGuestsProps = PartiesOverviewProps.TicketsReservedForGuestsProps.Current(
            numTicketsReservedForGuests(mockPartyWithSomeUnclaimedTickets)
        ),
        onClickCancelParty = {},
        integratedClaims = IntegratedClaims(
            available = 8,
            claimed = 2,
            guestClaimed = 1
        ),
        onClickDecrease = {},
        onClickIncrease = {},
        onClickRemoveGuests = {},
    ),
)

/**
 * Computed once at load from mockPartyWithMoreClaimsThanAvailable with the host id. Both link
 * props below share it, so they show the same users, and it must stay after that party's
 * declaration.
 */
private val orderedUserList = mockPartyWithMoreClaimsThanAvailable.getOrderedUserList(mockHostUser.id)

/**
 * Reserved count traced: of 13 tickets, only the claim from tickets holds id "12345", so Current
 * gets 12. The six null-user claims count too, because a null id never equals the host id.
 */
val mockSuccessUserClaimedTicketsFromLinkProps = AsyncProps.Success(
    PartiesOverviewProps.ManageableItemsProps.HostProps(
        userId = mockHostUser.id,
        partyUsers = orderedUserList,
        partyTickets = mockPartyWithMoreClaimsThanAvailable.tickets,
        host = mockHostUser,
        integratedClaims = null,
        onShowScreen = {},
        onClickInvite = {},
        onShowMiniHostManagement = {},
        reservedForGuestsProps = PartiesOverviewProps.TicketsReservedForGuestsProps.Current(
            numTicketsReservedForGuests(mockPartyWithMoreClaimsThanAvailable)
        ),
        onClickCancelParty = {},
        onClickDecrease = {},
        onClickIncrease = {},
        onClickRemoveGuests = {},
    ),
)

/**
 * Identical to the props above, except that the count 12 is wrapped in Updating rather than
 * Current.
 */
val mockSuccessUserClaimedUpdatingTicketsFromLinkProps = AsyncProps.Success(
    PartiesOverviewProps.ManageableItemsProps.HostProps(
        userId = mockHostUser.id,
        partyUsers = orderedUserList,
        partyTickets = mockPartyWithMoreClaimsThanAvailable.tickets,
        host = mockHostUser,
        integratedClaims = null,
        onShowScreen = {},
        onClickInvite = {},
        onShowMiniHostManagement = {},
        reservedForGuestsProps = PartiesOverviewProps.TicketsReservedForGuestsProps.Updating(
            numTicketsReservedForGuests(mockPartyWithMoreClaimsThanAvailable)
        ),
        onClickCancelParty = {},
        onClickDecrease = {},
        onClickIncrease = {},
        onClickRemoveGuests = {},
    ),
)

/**
 * Same id and names as mockHostUser; differs only by a non-null profileImageUrl.
 */
private val hostUserWithImage = PartyUserResponse(
    id = "12345",
    firstName = "Host",
    lastName = "User",
    email = "testhostuser@app.example",
    profileImageUrl = "https://app.example/images/users/10000001/profile-000000.jpg",
    gradientTopColor = ColorHex("#6400CF"),
    gradientBottomColor = ColorHex("#267DFF"),
)

/**
 * Arguments are positional, so they bind in the order HostProps declares its parameters;
 * reordering those parameters could rebind the two nulls and the lambdas. The literal Current(1)
 * matches what numTicketsReservedForGuests would give for these two claims, since only the
 * null-user claim differs from the host.
 */
val mockSuccessPropsHostNotParty = AsyncProps.Success(
    PartiesOverviewProps.ManageableItemsProps.HostProps(
        mockHostUser.id,
        listOf(mockHostUser),
        listOf(
            PartyClaimResponse(
                ticketId = "34567",
                ticketMeta = listOf(),
                user = mockHostUser,
                claimStartDate = Date()
            ),
            PartyClaimResponse(
                ticketId = "45678",
                ticketMeta = listOf(),
                user = null,
                claimStartDate = Date()
            ),
        ),
        mockHostUser,
        null,
        {},
        {},
        PartiesOverviewProps.TicketsReservedForGuestsProps.Current(1),
        {},
        {},
        {},
        {},
        null,
    ),
)

/**
 * GuestProps is given only onClickLeaveParty as a callback, with no reserved count or
 * integratedClaims. userId is the guest's "23456", while host stays mockHostUser and the tickets
 * are the four fully claimed ones.
 */
val mockSuccessPropsGuestClaimedTickets = AsyncProps.Success(
    PartiesOverviewProps.ManageableItemsProps.GuestProps(
        userId = mockGuestUser.id,
        partyUsers = listOf(mockHostUser, mockGuestUser, mockKnownFirstNameGuestUser, mockUnknownGuestUser),
        partyTickets = mockPartyWithSomeUnclaimedTickets.tickets,
        host = mockHostUser,
        onClickLeaveParty = {}
    ),
)

/**
 * Claims not held by the host, the count the overview shows as reserved for guests.
 */
private fun numTicketsReservedForGuests(party: EventTicketsPartyResponse): Int =
    party.tickets.count { it.user?.id != party.host.id }
