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
import com.galrotro.parties.presentation.numTicketsReservedForGuests
import com.galrotro.presentation.props.AsyncProps
import java.util.Date

/**
 * Has a first name but a null lastName.
 */
val mockKnownFirstNameGuestUser = PartyUserResponse(
    id = "34567",
    firstName = "First Name Guest",
    lastName = null,
    email = "testfirstnameguestuser@app.example",
    imageUrl = null,
    primaryColorHex = ColorHex("#6400CF"),
    secondaryColorHex = ColorHex("#267DFF"),
)

/**
 * Has no first or last name, only an email.
 */
val mockUnknownGuestUser = PartyUserResponse(
    id = "45678",
    firstName = null,
    lastName = null,
    email = "testunknownguestuser@app.example",
    imageUrl = null,
    primaryColorHex = ColorHex("#6400CF"),
    secondaryColorHex = ColorHex("#267DFF"),
)

val mockHostUser: PartyUserResponse = PartyUserResponse(
    id = "12345",
    firstName = "Host",
    lastName = "User",
    email = "testhostuser@app.example",
    imageUrl = null,
    primaryColorHex = ColorHex("#6400CF"),
    secondaryColorHex = ColorHex("#267DFF"),
)

val mockGuestUser: PartyUserResponse = PartyUserResponse(
    id = "23456",
    firstName = "Guest",
    lastName = "User",
    email = "testguestuser@app.example",
    imageUrl = null,
    primaryColorHex = ColorHex("#6400CF"),
    secondaryColorHex = ColorHex("#267DFF"),
)

/**
 * First name is null while the last name is set.
 */
private val lastNameOnlyUser = PartyUserResponse(
    id = "99999",
    firstName = null,
    lastName = "Smith",
    email = "lastonly@app.example",
    imageUrl = null,
    primaryColorHex = ColorHex("#6400CF"),
    secondaryColorHex = ColorHex("#267DFF"),
)

/**
 * Names are blank rather than null: an empty first name and a whitespace-only last name.
 */
private val blankNamesUser = PartyUserResponse(
    id = "88888",
    firstName = "",
    lastName = "  ",
    email = "blanknames@app.example",
    imageUrl = null,
    primaryColorHex = ColorHex("#6400CF"),
    secondaryColorHex = ColorHex("#267DFF"),
)

/**
 * Shared by two parties below, so edits here change both. Four claims cover each named user and
 * one has claimedBy null. Every claimDate is taken when these properties initialize, so it differs
 * between runs.
 */
val tickets = listOf(
    PartyClaimResponse(
        ticketId = "34567",
        features = listOf(),
        claimedBy = mockHostUser,
        claimDate = Date()
    ),
    PartyClaimResponse(
        ticketId = "45678",
        features = listOf(),
        claimedBy = mockGuestUser,
        claimDate = Date()
    ),
    PartyClaimResponse(
        ticketId = "56789",
        features = listOf(),
        claimedBy = mockKnownFirstNameGuestUser,
        claimDate = Date()
    ),
    PartyClaimResponse(
        ticketId = "67890",
        features = listOf(),
        claimedBy = mockUnknownGuestUser,
        claimDate = Date()
    ),
    PartyClaimResponse(
        ticketId = "78901",
        features = listOf(),
        claimedBy = null,
        claimDate = Date(),
    ),
)

val mockPartyWithMaxAvailableClaims = EventTicketsPartyResponse(
    id = 56789,
    eventId = EventId.fromString("67890"),
    url = "https://app.example/parties/941e589a-bd9a-426d-809e-b450c52460da",
    linkUuid = PartyLinkUuid("941e589a-bd9a-426d-809e-b450c52460da"),
    publisher = mockHostUser,
    tickets = tickets,
)

/**
 * Eight extra claims are prepended to the shared tickets list, giving 13 in all. Seven are claimed
 * (three by mockUnknownGuestUser, four from tickets) and six have claimedBy null. ticketId "78901"
 * occurs five times, four here and once in tickets.
 */
val mockPartyWithMoreClaimsThanAvailable = EventTicketsPartyResponse(
    id = 56789,
    eventId = EventId.fromString("67890"),
    url = "https://app.example/parties/941e589a-bd9a-426d-809e-b450c52460da",
    linkUuid = PartyLinkUuid("941e589a-bd9a-426d-809e-b450c52460da"),
    publisher = mockHostUser,
    tickets = listOf(
        PartyClaimResponse(
            ticketId = "6789",
            features = listOf(),
            claimedBy = mockUnknownGuestUser,
            claimDate = Date()
        ),
        PartyClaimResponse(
            ticketId = "6788",
            features = listOf(),
            claimedBy = mockUnknownGuestUser,
            claimDate = Date()
        ),
        PartyClaimResponse(
            ticketId = "6787",
            features = listOf(),
            claimedBy = mockUnknownGuestUser,
            claimDate = Date()
        ),
        PartyClaimResponse(
            ticketId = "78901",
            features = listOf(),
            claimedBy = null,
            claimDate = Date(),
        ),
        PartyClaimResponse(
            ticketId = "78901",
            features = listOf(),
            claimedBy = null,
            claimDate = Date(),
        ),
        PartyClaimResponse(
            ticketId = "78901",
            features = listOf(),
            claimedBy = null,
            claimDate = Date(),
        ),
        PartyClaimResponse(
            ticketId = "78901",
            features = listOf(),
            claimedBy = null,
            claimDate = Date(),
        ),
        PartyClaimResponse(
            ticketId = "789011",
            features = listOf(),
            claimedBy = null,
            claimDate = Date(),
        ),
    ) + tickets,
)

/**
 * All four claims have a claimedBy; none is null.
 */
val mockPartyWithSomeUnclaimedTickets = EventTicketsPartyResponse(
    id = 56789,
    eventId = EventId.fromString("67890"),
    url = "https://app.example/parties/941e589a-bd9a-426d-809e-b450c52460da",
    linkUuid = PartyLinkUuid("941e589a-bd9a-426d-809e-b450c52460da"),
    publisher = mockHostUser,
    tickets = listOf(
        PartyClaimResponse(
            ticketId = "34567",
            features = listOf(),
            claimedBy = mockHostUser,
            claimDate = Date()
        ),
        PartyClaimResponse(
            ticketId = "45678",
            features = listOf(),
            claimedBy = mockGuestUser,
            claimDate = Date()
        ),
        PartyClaimResponse(
            ticketId = "56789",
            features = listOf(),
            claimedBy = mockKnownFirstNameGuestUser,
            claimDate = Date()
        ),
        PartyClaimResponse(
            ticketId = "67890",
            features = listOf(),
            claimedBy = mockUnknownGuestUser,
            claimDate = Date()
        ),
    ),
)

/**
 * Uses the id 56789 and event 67890 of the max-claims party. Every party here shares those values
 * and the same linkUuid.
 */
val mockFailureProps = AsyncProps.Failure(
    domain = PartyObservationFailureMapper.createPartyNotFound(
        partyId = mockPartyWithMaxAvailableClaims.id,
        eventId = mockPartyWithMaxAvailableClaims.eventId
    )
)

val mockSuccessHostPropsWithNoIntegratedClaims = AsyncProps.Success(
    PartiesOverviewProps.ManageableItemsProps.HostProps(
        loggedInUserId = mockHostUser.id,
        users = listOf(mockHostUser, mockGuestUser, mockKnownFirstNameGuestUser, mockUnknownGuestUser),
        claims = mockPartyWithSomeUnclaimedTickets.tickets,
        publisher = mockHostUser,
        onPartyManageableItemClicked = {},
        canCreateClaim = true,
        onRetryClicked = {},
        ticketsReservedForGuestsProps = PartiesOverviewProps.TicketsReservedForGuestsProps.Current(numTicketsReservedForGuests(mockPartyWithSomeUnclaimedTickets)),
        onHostChangePlaylistClicked = {},
        integratedClaims = null,
        onSubmitManualClaim = {},
        onHostClearPlaylistClicked = {},
        onAirplaySettingsClicked = {},
    ),
)

/**
 * Same as the props without integrated claims except for integratedClaims, whose counts total 8 +
 * 2 + 1 = 11.
 */
val mockSuccessHostPropsWithIntegratedClaims = AsyncProps.Success(
    PartiesOverviewProps.ManageableItemsProps.HostProps(
        loggedInUserId = mockHostUser.id,
        users = listOf(mockHostUser, mockGuestUser, mockKnownFirstNameGuestUser, mockUnknownGuestUser),
        claims = mockPartyWithSomeUnclaimedTickets.tickets,
        publisher = mockHostUser,
        onPartyManageableItemClicked = {},
        canCreateClaim = true,
        onRetryClicked = {},
        ticketsReservedForGuestsProps = PartiesOverviewProps.TicketsReservedForGuestsProps.Current(
            numTicketsReservedForGuests(mockPartyWithSomeUnclaimedTickets)
        ),
        onHostChangePlaylistClicked = {},
        integratedClaims = IntegratedClaims(
            spotify = 8,
            applemusic = 2,
            youtube = 1
        ),
        onSubmitManualClaim = {},
        onHostClearPlaylistClicked = {},
        onAirplaySettingsClicked = {},
    ),
)

/**
 * Top-level properties initialize in file order. This must stay below the party it reads and above
 * the two props that use it, or they would see null at startup. It is computed once and shared by
 * both.
 */
private val orderedUserList = mockPartyWithMoreClaimsThanAvailable.getOrderedUserList(mockHostUser.id)

val mockSuccessUserClaimedTicketsFromLinkProps = AsyncProps.Success(
    PartiesOverviewProps.ManageableItemsProps.HostProps(
        loggedInUserId = mockHostUser.id,
        users = orderedUserList,
        claims = mockPartyWithMoreClaimsThanAvailable.tickets,
        publisher = mockHostUser,
        integratedClaims = null,
        onPartyManageableItemClicked = {},
        canCreateClaim = true,
        onRetryClicked = {},
        ticketsReservedForGuestsProps = PartiesOverviewProps.TicketsReservedForGuestsProps.Current(
            numTicketsReservedForGuests(mockPartyWithMoreClaimsThanAvailable)
        ),
        onHostChangePlaylistClicked = {},
        onSubmitManualClaim = {},
        onHostClearPlaylistClicked = {},
        onAirplaySettingsClicked = {},
    ),
)

/**
 * Identical to the props above except that the reserved count is wrapped in Updating instead of
 * Current.
 */
val mockSuccessUserClaimedUpdatingTicketsFromLinkProps = AsyncProps.Success(
    PartiesOverviewProps.ManageableItemsProps.HostProps(
        loggedInUserId = mockHostUser.id,
        users = orderedUserList,
        claims = mockPartyWithMoreClaimsThanAvailable.tickets,
        publisher = mockHostUser,
        integratedClaims = null,
        onPartyManageableItemClicked = {},
        canCreateClaim = true,
        onRetryClicked = {},
        ticketsReservedForGuestsProps = PartiesOverviewProps.TicketsReservedForGuestsProps.Updating(
            numTicketsReservedForGuests(mockPartyWithMoreClaimsThanAvailable)
        ),
        onHostChangePlaylistClicked = {},
        onSubmitManualClaim = {},
        onHostClearPlaylistClicked = {},
        onAirplaySettingsClicked = {},
    ),
)

/**
 * Same id and names as mockHostUser; differs only by a non-null imageUrl.
 */
private val hostUserWithImage = PartyUserResponse(
    id = "12345",
    firstName = "Host",
    lastName = "User",
    email = "testhostuser@app.example",
    imageUrl = "https://app.example/images/users/10000001/profile-000000.jpg",
    primaryColorHex = ColorHex("#6400CF"),
    secondaryColorHex = ColorHex("#267DFF"),
)

/**
 * Arguments are positional and bind by the HostProps constructor's parameter order, so reordering
 * that constructor rebinds or breaks them. The reserved count 1 is written by hand rather than
 * derived from the claims, so editing the list will not update it.
 */
val mockSuccessPropsHostNotParty = AsyncProps.Success(
    PartiesOverviewProps.ManageableItemsProps.HostProps(
        mockHostUser.id,
        listOf(mockHostUser),
        listOf(
            PartyClaimResponse(
                ticketId = "34567",
                features = listOf(),
                claimedBy = mockHostUser,
                claimDate = Date()
            ),
            PartyClaimResponse(
                ticketId = "45678",
                features = listOf(),
                claimedBy = null,
                claimDate = Date()
            ),
        ),
        mockHostUser,
        null,
        {},
        true,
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
 * The logged-in user is the guest, while host is mockHostUser.
 */
val mockSuccessPropsGuestClaimedTickets = AsyncProps.Success(
    PartiesOverviewProps.ManageableItemsProps.GuestProps(
        loggedInUserId = mockGuestUser.id,
        users = listOf(mockHostUser, mockGuestUser, mockKnownFirstNameGuestUser, mockUnknownGuestUser),
        tickets = mockPartyWithSomeUnclaimedTickets.tickets,
        host = mockHostUser,
        onPartyManageableItemClicked = {}
    ),
)
