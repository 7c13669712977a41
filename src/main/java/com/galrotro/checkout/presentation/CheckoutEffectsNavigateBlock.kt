/*
 * Maps each navigation request variant to one call on the navigables or the navigator held by
 * CheckoutEffects. The request is fixed at construction, and navigate takes only the coroutine
 * scope, which only the Affirm branch uses. Every other branch runs synchronously on the caller's
 * thread, which is Main when called from CheckoutEffectsNavigate.
 */
package com.galrotro.checkout.presentation

import com.galrotro.android.constants.Constants
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.CheckoutConfirmationNavDestination
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CheckoutEffectsNavigateBlock(
    private val effects: CheckoutEffects,
    private val request: CheckoutMessage.Navigation.Request,
) {
    /**
     * Returns once the chosen call has been made, or for the Affirm modal once its coroutine has
     * been launched.
     */
    fun navigate(scope: CoroutineScope) {
        // The branch is chosen by the runtime type of request, and the smart cast inside each
        // branch exposes that variant's fields, such as imageUrl, listing or args. The two
        // custom-tab branches take nothing from the request; they pass fixed support URLs from
        // Constants, converted to strings with toString.
        when (request) {
            is CheckoutMessage.Navigation.Request.OpenAffirmModal -> {
                // This is the only asynchronous branch. The modal opens in a new coroutine on Main
                // under the given scope, so navigate returns before that coroutine runs.
                scope.launch(context = Dispatchers.Main) {
                    CheckoutEffectsOpenAffirmModal(
                        effects = effects,
                        request = request,
                    ).invoke()
                }
            }
            is CheckoutMessage.Navigation.Request.Back -> effects.goBackNavigable.navigateBack()
            is CheckoutMessage.Navigation.Request.ViewFromSeat -> effects.viewFromSeatNavigable.navigateToViewFromSeat(
                imageUrl = request.imageUrl,
                listing = request.listing,
                venue = request.venue,
            )
            is CheckoutMessage.Navigation.Request.ShareEvent -> effects.eventShareNavigable.showEventShareSheet(
                event = request.event,
            )
            is CheckoutMessage.Navigation.Request.RedirectToBuyerGuaranteeLearnMoreCustomTab -> effects.navigator.navigate(
                CustomTabNavDestination(
                    url = Constants.Urls.SUPPORT_BUYER_GUARANTEE.toString(),
                ),
            )
            is CheckoutMessage.Navigation.Request.RedirectToSellerNotesLearnMoreCustomTab -> effects.navigator.navigate(
                CustomTabNavDestination(
                    url = Constants.Urls.SUPPORT_SELLER_NOTES.toString(),
                ),
            )
            is CheckoutMessage.Navigation.Request.CheckoutConfirmation -> effects.navigator.navigate(
                CheckoutConfirmationNavDestination(
                    args = request.args,
                ),
            )
            is CheckoutMessage.Navigation.Request.Login -> effects.navigator.navigate(
                destination = AuthNavDestination(
                    args = request.args,
                ),
            )
            is CheckoutMessage.Navigation.Request.EventTickets -> {
                // The event id is passed unchanged, with shouldClearTop set to false.
                effects.navigator.navigate(
                    destination = EventTicketsNavDestination(
                        eventId = request.eventId,
                        shouldClearTop = false,
                    ),
                )
            }
        }
    }
}
