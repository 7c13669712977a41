/*
 * Builds the tickets carousel's share-link effect: the returned suspend lambda launches a
 * coroutine on the injected main dispatcher, which packs the share URL, host identifier and
 * optional title into params and navigates to the party share link destination.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.PartiesShareLinkNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams
import com.galrotro.domain.common.model.rally.TitleMetadata
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Inject
internal class TicketsCarouselEffects(
    internal val navigator: Navigator,
    internal val mainDispatcher: MainDispatcher,
) {

    /**
     * Effect that opens the party share link screen on the main dispatcher.
     */
    fun navigateToSharePartyLink(
        shareUrl: String,
        hostIdentifier: String,
        eventTitle: TitleMetadata?
    ): suspend CoroutineScope.((Message) -> Unit) -> Any = {
        launch(mainDispatcher) {
            // A null eventTitle is passed through unchanged, and the Job from launch is the
            // lambda's Any result, so the caller does not wait for navigation.
            val params = SharePartyEffectsProviderParams(shareUrl, hostIdentifier, eventTitle)
            navigator.navigate(PartiesShareLinkNavDestination(params))
        }
    }
}
