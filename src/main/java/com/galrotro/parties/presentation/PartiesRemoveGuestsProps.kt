/*
 * Render data for the remove-guests screen as immutable values. A null callback, such as
 * onSubmitClicked or onConfirm, marks an action the screen cannot take yet.
 */
package com.galrotro.parties.presentation

import androidx.compose.runtime.Immutable

import com.galrotro.domain.common.model.party.PartyUserResponse
import com.galrotro.presentation.props.AsyncProps

@Immutable
public data class PartiesRemoveGuestsProps(
    val onSubmitClicked: (() -> Unit)?,
    val onClickClose: () -> Unit,
    val asyncFormData: AsyncProps<List<RemovableGuestProps>, *>,
    val confirmationProps: ConfirmationProps,
    val handleBackPress: Boolean,
) {
    /**
     * Hidden carries no callbacks; only Visible holds dialog actions, and it always requires
     * onShow and onDismiss.
     */
    @Immutable
    public sealed interface ConfirmationProps {
        public data object Hidden : ConfirmationProps

        public data class Visible(
            val onConfirm: (() -> Unit)?,
            val onShow: () -> Unit,
            val onDismiss: () -> Unit,
        ) : ConfirmationProps
    }

    /**
     * One entry per removable guest.
     */
    @Immutable
    public data class RemovableGuestProps(
        val guest: PartyUserResponse,
        val ticketsAllocated: Int,
        val isSelected: Boolean,
        val onToggleClicked: () -> Unit,
    )
}
