/*
 * Invoked as a click handler for one header button, passing the click to the view's listener
 * according to the button's kind. The listener is read at click time, so one set after this object
 * is built still receives the call. If the listener is null, the click does nothing.
 */
package com.galrotro.android.dayofevent.ui.view.shared

internal class EventTicketsHeaderHeadlineViewOnClick(
    private val buttonType: EventTicketsHeaderHeadlineView.ButtonType,
    private val view: EventTicketsHeaderHeadlineView
) : () -> Unit {
    override fun invoke() {
        if (buttonType is EventTicketsHeaderHeadlineView.ButtonType.AvailableOffline) {
            view.listener?.openAvailableOffline()
        } else if (buttonType is EventTicketsHeaderHeadlineView.ButtonType.PartiesCreation) {
            view.listener?.openPartyCreation()
        } else if (buttonType is EventTicketsHeaderHeadlineView.ButtonType.PartiesManagement.PartiesAvatar) {
            // isHost is true only when the party host's id equals currentUserId.
            view.listener?.let { listener ->
                listener.openPartyOverviewAvatar(
                    buttonType.party.eventId.toLegacyEventIdOrDefault(),
                    buttonType.party.id,
                    buttonType.party.host.id == buttonType.currentUserId,
                )
            }
        } else if (buttonType is EventTicketsHeaderHeadlineView.ButtonType.PartiesManagement.PartiesInvite) {
            view.listener?.openPartyShareSheet(buttonType.party)
        }
    }
}
