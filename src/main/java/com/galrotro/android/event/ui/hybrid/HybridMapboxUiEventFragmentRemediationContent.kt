/*
 * Draws the remediation view for an event as a composable, showing its title and its primary
 * performer's huge image, with location and display URL left null. Back press goes to the
 * activity. Opening the web builds a URI from the event URL and configuration.rawUri through
 * UriUtils.withQueryParametersFrom, navigates to it, and then ends the event screen.
 */
package com.galrotro.android.event.ui.hybrid

import android.net.Uri
import androidx.compose.runtime.Composable
import com.galrotro.android.utilities.content.UriUtils
import com.galrotro.domain.common.model.event.Event

internal class HybridMapboxUiEventFragmentRemediationContent(
    private val owner: HybridMapboxUiEventFragment,
    private val event: Event
) {
    @Composable
    operator fun invoke() {
        // imageUrl becomes null when the event has no primary performer or that performer has no
        // images; endEventScreen is invoked right after navigateToWebUri returns.
        ComposeRemediationView.RemediationView(
            ComposeRemediationView.Props(
                onBackPressed = {
                    owner.requireActivity()
                        .onBackPressed()
                },
                onOpenWebClicked = {
                    val uri = UriUtils.withQueryParametersFrom(
                        Uri.parse(event.url),
                        owner.configuration.rawUri
                    )
                    owner.requireNavigation()
                        .webUri
                        .navigateToWebUri(
                            owner.requireActivity(),
                            uri,
                            HybridMapboxUiEventFragmentOpenWebUri(owner)
                        )
                    owner.requireNavigation()
                        .endEventScreen
                        .invoke()
                },
                eventName = event.title,
                imageUrl = event.primaryPerformer?.images?.huge,
                location = null,
                displayUrl = null
            )
        )
    }
}
