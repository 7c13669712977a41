/*
 * Turns one header button type into a click callback that calls the matching method on the
 * headline view's listener. The listener is read when the click happens, so a null listener makes
 * the click do nothing.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import com.galrotro.android.dayofevent.ui.view.shared.InteropEventTicketsHeaderHeadlineView.ButtonType

internal class ButtonClickAction(
    private val buttonType: ButtonType,
    private val view: InteropEventTicketsHeaderHeadlineView,
) : () -> Unit {

    override fun invoke() {
        when (buttonType) {
            is ButtonType.AvailableOffline -> view.listener?.openAvailableOffline()

            is ButtonType.PartiesCreation -> view.listener?.openPartyCreation()

            is ButtonType.PartiesManagement.PartiesAvatar -> {
                // The user counts as host only when currentUserId is non-null and its string
                // equals the host id, so 42 matches "42".
                view.listener?.openPartyOverviewAvatar(
                    eventId = buttonType.party.eventId.toLegacyEventIdOrDefault(),
                    partyId = buttonType.party.id,
                    isCurrentUserHost = buttonType.currentUserId != null && buttonType.party.host.id == buttonType.currentUserId.toString(),
                )
            }

            is ButtonType.PartiesManagement.PartiesInvite -> view.listener?.openPartyShareSheet(buttonType.party)
        }
    }
}
