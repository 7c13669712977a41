/*
 * Handles a tap on one floating action button. It first logs a click event with the button's
 * configuration, title, category and URL and the event's domain slug, then opens the button's URL.
 * Buttons flagged for authenticated redirect go through the fragment's authenticated redirector
 * with a single-use token, and all others open in a custom tab.
 */
package com.galrotro.android.dayofevent.eventtickets

import androidx.core.net.toUri
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.java.tracker.TsmEnumUserTicketsActionButtonUiOrigin
import com.galrotro.java.tracker.TsmUserTicketsActionButtonClick

internal class ActionButtonClickHandler(
    private val fragment: EventTicketsFragment,
    private val button: WidgetsResponse.Widget.ActionButtons.ActionButton,
) : () -> Unit {
    override fun invoke() {
        // Tracking runs before navigation, so the click is logged even if opening the URL fails
        // afterwards; an event id that is null or not a number is sent as -1.
        fragment.analytics.track(
            TsmUserTicketsActionButtonClick(
                button.value.configurationName,
                fragment.eventId?.toLongOrNull() ?: -1L,
                button.value.title,
                fragment.toTsmActionButtonUiCategory(button.value.uiCategory),
            ).apply {
                ui_origin = TsmEnumUserTicketsActionButtonUiOrigin.EVENT_TICKETS
                configuration_id = button.value.configurationId.toLong()
                target_url = button.value.url
                // Stays null when any link in this chain is null.
                domain_slug = EventTicketsFragment.response(fragment.viewModelRelay)?.meta?.eventInfo?.domainSlug
            },
        )
        val uri = button.value.url.toUri()
        if (button.value.useAuthenticatedRedirect) {
            fragment.authenticatedRedirector.loadAuthenticatedUri(
                "",
                uri,
                "single_use_token",
            )
        } else {
            fragment.customTabsController.safeOpen(fragment.requireActivity(), uri)
        }
    }
}
