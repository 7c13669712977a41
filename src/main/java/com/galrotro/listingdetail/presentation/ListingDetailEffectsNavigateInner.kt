/*
 * Maps each navigation request to a destination and hands it to the navigator or to the back and
 * share navigables. Most branches only navigate. The help branch also picks its target from an
 * experiment and dispatches HelpOpened, the only message sent here. It does no thread switching,
 * so navigate wraps it in the main dispatcher.
 */
package com.galrotro.listingdetail.presentation

import com.galrotro.android.constants.Constants
import com.galrotro.android.support.platform.HelpDestination
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.contract.navigation.destination.DiscoveryNavDestination
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.contract.navigation.destination.HelpChatNavDestination
import com.galrotro.contract.navigation.destination.MyTicketsNavDestination
import com.galrotro.experimentation.core.model.Experiment

internal fun ListingDetailEffects.navigateInner(
    request: ListingDetailMessage.Navigation.Request,
    dispatch: (ListingDetailMessage.Navigation) -> Unit
) {
    when (request) {
        ListingDetailMessage.Navigation.Request.Back -> {
            goBackNavigable.navigateBack()
        }

        is ListingDetailMessage.Navigation.Request.ShareEvent -> {
            eventShareNavigable.shareEvent(request.event)
        }

        // The two learn-more requests open fixed support URLs in a custom tab. Only
        // LaunchCustomTab takes its URL from the request.
        ListingDetailMessage.Navigation.Request.RedirectToBuyerGuaranteeLearnMoreCustomTab -> {
            navigator.navigate(CustomTabNavDestination(Constants.Urls.SUPPORT_BUYER_GUARANTEE.toString()))
        }

        ListingDetailMessage.Navigation.Request.RedirectToSellerNotesLearnMoreCustomTab -> {
            navigator.navigate(CustomTabNavDestination(Constants.Urls.SUPPORT_SELLER_NOTES.toString()))
        }

        is ListingDetailMessage.Navigation.Request.EventTickets -> {
            // Go to discovery first, then open the event's tickets on top of it
            navigator.navigate(DiscoveryNavDestination)
            // origin is CHECKOUT_POST_PURCHASE when postPurchase is true and
            // CHECKOUT_EDIT_LISTINGS otherwise. Taxonomy ids become strings, so [12, 7] turns into
            // ["12", "7"].
            val seed = EventTicketsNavDestination.Seed(
                eventId = request.eventId,
                origin = if (request.postPurchase) {
                    EventTicketsNavDestination.Origin.CHECKOUT_POST_PURCHASE
                } else {
                    EventTicketsNavDestination.Origin.CHECKOUT_EDIT_LISTINGS
                },
                eventTaxonomyIds = request.eventTaxonomyIds.map { it.toString() },
                completesIncentiveProgram = request.incentiveProgramPurchase?.completes == true,
                incentiveProgramBaseline = request.incentiveProgramPurchase?.baseline
            )
            navigator.navigate(EventTicketsNavDestination(seed = seed, isDeepLink = true))
        }

        is ListingDetailMessage.Navigation.Request.LaunchCustomTab -> {
            navigator.navigate(CustomTabNavDestination(request.url))
        }

        is ListingDetailMessage.Navigation.Request.Login -> {
            // Login always starts at the LOGIN route with Checkout as origin. The request's prompt
            // becomes the header, and its email is passed through unchanged.
            navigator.navigate(
                AuthNavDestination.newInstance(
                    origin = AuthNavDestination.Origin.Checkout,
                    header = request.prompt,
                    startRoute = AuthNavDestination.StartRoute.LOGIN,
                    email = request.email
                )
            )
        }

        ListingDetailMessage.Navigation.Request.Help -> {
            // The experiment flag picks the help target. True opens the native chat screen, and
            // false opens the support URL in a custom tab.
            val helpDestination = when (getExperimentAssignment(Experiment.NativeHelpChatbot)) {
                true -> HelpDestination.NATIVE_CHAT
                false -> HelpDestination.CONTACT_SUPPORT
            }
            when (helpDestination) {
                HelpDestination.NATIVE_CHAT -> {
                    navigator.navigate(HelpChatNavDestination.newInstance())
                }
                HelpDestination.CONTACT_SUPPORT -> {
                    navigator.navigate(CustomTabNavDestination(Constants.Urls.SUPPORT.toString()))
                }
            }
            // HelpOpened carries the chosen destination so the caller learns which help screen was
            // shown. It is sent only after the navigator call returns.
            dispatch(ListingDetailMessage.Navigation.Result.HelpOpened(helpDestination))
        }

        is ListingDetailMessage.Navigation.Request.MyTickets -> {
            navigator.navigate(MyTicketsNavDestination())
        }
    }
}
