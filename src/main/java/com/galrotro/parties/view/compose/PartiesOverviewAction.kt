/*
 * Runs one of four click actions chosen by a byte code, treating the untyped target as host props,
 * a focus requester, remove-guests props or a visible confirmation.
 */
package com.galrotro.parties.view.compose

import androidx.compose.ui.focus.FocusRequester

import com.galrotro.parties.presentation.PartiesOverviewProps
import com.galrotro.parties.presentation.PartiesRemoveGuestsProps

class PartiesOverviewAction(
    private val variant: Byte,
    private val target: Any?,
) : () -> Unit {
    // The variant selects how the captured target is used.
    override fun invoke() {
        when (variant.toInt()) {
            0 -> (target as PartiesOverviewProps.ManageableItemsProps.HostProps).onClickInvite?.invoke()
            1 -> (target as FocusRequester).requestFocus()
            // Only this code accepts a null target, which then does nothing.
            2 -> (target as PartiesRemoveGuestsProps?)?.onSubmitClicked?.invoke()
            else -> (target as PartiesRemoveGuestsProps.ConfirmationProps.Visible).onConfirm?.invoke()
        }
    }
}
