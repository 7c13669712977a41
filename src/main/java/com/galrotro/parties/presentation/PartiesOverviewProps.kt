/*
 * Props for a parties overview screen, whose manageable items are wrapped in AsyncProps and split
 * into guest and host variants. Confirmation state is a sealed choice among no dialog, cancel
 * party and leave party. The reserved-for-guests count is tagged as current or updating. Each type
 * overrides toString to print its fields, callbacks included.
 */
package com.galrotro.parties.presentation

import com.galrotro.domain.common.model.party.IntegratedClaims
import com.galrotro.domain.common.model.party.PartyClaimResponse
import com.galrotro.domain.common.model.party.PartyUserResponse
import com.galrotro.presentation.props.AsyncProps

public data class PartiesOverviewProps(
    public val manageableItems: AsyncProps<ManageableItemsProps, Any>,
    public val onShowScreen: () -> Unit,
    public val onDismissed: () -> Unit,
    public val confirmationProps: ConfirmationProps,
    public val handleBackPress: Boolean,
) {
    /**
     * Sealed, so a `when` over GuestProps and HostProps is exhaustive; both carry the same user,
     * party users, tickets and host.
     */
    public sealed class ManageableItemsProps {
        public abstract val userId: String
        public abstract val partyUsers: List<PartyUserResponse>
        public abstract val partyTickets: List<PartyClaimResponse>
        public abstract val host: PartyUserResponse
        /**
         * Defaults to null through a getter rather than a constructor value, so GuestProps always
         * reports null and only HostProps supplies a real value.
         */
        public open val integratedClaims: IntegratedClaims? get() = null

        public data class GuestProps(
            override val userId: String,
            override val partyUsers: List<PartyUserResponse>,
            override val partyTickets: List<PartyClaimResponse>,
            override val host: PartyUserResponse,
            public val onClickLeaveParty: () -> Unit,
        ) : ManageableItemsProps() {
            /**
             * Unlike the generated data class toString, which lists only constructor properties,
             * this also prints integratedClaims, which is always null for guests.
             */
            override fun toString(): String =
                "GuestProps(userId=$userId, partyUsers=$partyUsers, partyTickets=$partyTickets, host=$host, integratedClaims=$integratedClaims, onClickLeaveParty=$onClickLeaveParty)"
        }

        /**
         * Besides the shared fields, hosts get a callback per host action plus the
         * reserved-for-guests state.
         */
        public data class HostProps(
            override val userId: String,
            override val partyUsers: List<PartyUserResponse>,
            override val partyTickets: List<PartyClaimResponse>,
            override val host: PartyUserResponse,
            override val integratedClaims: IntegratedClaims?,
            public val onShowScreen: () -> Unit,
            public val onShowMiniHostManagement: () -> Unit,
            public val reservedForGuestsProps: TicketsReservedForGuestsProps,
            public val onClickCancelParty: () -> Unit,
            public val onClickInvite: (() -> Unit)?,
            public val onClickDecrease: () -> Unit,
            public val onClickIncrease: () -> Unit,
            public val onClickRemoveGuests: (() -> Unit)?,
        ) : ManageableItemsProps() {
            /**
             * onClickInvite and onClickRemoveGuests are nullable, so they print as "null" when no
             * handler is given.
             */
            override fun toString(): String =
                "HostProps(userId=$userId, partyUsers=$partyUsers, partyTickets=$partyTickets, host=$host, integratedClaims=$integratedClaims, onShowScreen=$onShowScreen, onShowMiniHostManagement=$onShowMiniHostManagement, reservedForGuestsProps=$reservedForGuestsProps, onClickCancelParty=$onClickCancelParty, onClickInvite=$onClickInvite, onClickDecrease=$onClickDecrease, onClickIncrease=$onClickIncrease, onClickRemoveGuests=$onClickRemoveGuests)"
        }
    }

    /**
     * Exactly one of Hidden, CancelParty or LeaveParty describes the confirmation state at a time.
     */
    public sealed interface ConfirmationProps {
        public data object Hidden: ConfirmationProps

        /**
         * onConfirm is nullable while onShow and onDismiss are required.
         */
        public data class CancelParty(
            public val onConfirm: (() -> Unit)?,
            public val onShow: () -> Unit,
            public val onDismiss: () -> Unit,
        ) : ConfirmationProps {
            override fun toString(): String =
                "CancelParty(onConfirm=$onConfirm, onShow=$onShow, onDismiss=$onDismiss)"
        }

        public data class LeaveParty(
            public val onConfirm: (() -> Unit)?,
            public val onShow: () -> Unit,
            public val onDismiss: () -> Unit,
        ) : ConfirmationProps {
            override fun toString(): String =
                "LeaveParty(onConfirm=$onConfirm, onShow=$onShow, onDismiss=$onDismiss)"
        }
    }

    /**
     * Both variants hold the same count; which variant is used tells whether that count is Current
     * or Updating.
     */
    public sealed interface TicketsReservedForGuestsProps {
        public val numReservedForGuests: Int

        public data class Current(override val numReservedForGuests: Int): TicketsReservedForGuestsProps {
            override fun toString(): String = "Current(numReservedForGuests=$numReservedForGuests)"
        }

        public data class Updating(override val numReservedForGuests: Int): TicketsReservedForGuestsProps {
            override fun toString(): String = "Updating(numReservedForGuests=$numReservedForGuests)"
        }
    }

    /**
     * Function-typed fields have no custom toString here, so they print their lambda objects'
     * default strings.
     */
    override fun toString(): String =
        "PartiesOverviewProps(manageableItems=$manageableItems, onShowScreen=$onShowScreen, onDismissed=$onDismissed, confirmationProps=$confirmationProps, handleBackPress=$handleBackPress)"
}
