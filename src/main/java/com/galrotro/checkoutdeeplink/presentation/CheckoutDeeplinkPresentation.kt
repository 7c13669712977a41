/*
 * Runs the checkout deeplink screen as an Oolong loop: init starts loading the listing from the
 * model's args, update turns each message into a new model plus an effect, and view maps
 * requestAsync to props. A successful load both triggers checkout navigation and marks the request
 * Success. A failure is logged and stored so the Failed props can offer retry, and retry issues
 * the same load again. Every props state carries the back callback.
 */
package com.galrotro.checkoutdeeplink.presentation

import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async

internal class CheckoutDeeplinkPresentation(
    private val effects: CheckoutDeeplinkEffects,
    private val logger: Logger,
) : OolongPresentation<CheckoutDeeplinkMessage, CheckoutDeeplinkModel, CheckoutDeeplinkProps> {
    /**
     * Only returns the load effect; requestAsync stays Uninitialized, which view already shows as
     * Loading.
     */
    override val init = { model: CheckoutDeeplinkModel ->
        effects.loadListing(model.args)
    }

    override val update = { message: CheckoutDeeplinkMessage, model: CheckoutDeeplinkModel ->
        when (message) {
            is CheckoutDeeplinkMessage.Loaded -> {
                val navigation = effects.navigateToCheckout(
                    venueConfig = message.venueConfig,
                    listingsResponse = message.listingsResponse,
                    listing = message.listing,
                    event = message.event,
                )
                // The Success state makes view render Complete while the checkout navigation
                // effect runs.
                commit(model, navigation) {
                    copy(requestAsync = Async.Success(Unit))
                }
            }

            is CheckoutDeeplinkMessage.FailedToLoad -> {
                logger.e(
                    tag = "CheckoutDeeplinkPresentation",
                    msg = "Failed to load checkout deeplink",
                    throwable = message.failure,
                )
                commit(model) { copy(requestAsync = Async.Failure(message.failure)) }
            }

            CheckoutDeeplinkMessage.Retry -> {
                // Setting Loading moves the view out of Failed while the repeated load, which uses
                // the original args, is pending.
                commit(model, effects.loadListing(model.args)) { copy(requestAsync = Async.Loading) }
            }

            CheckoutDeeplinkMessage.NavigateBack -> {
                // Leaves the model unchanged and only runs the back navigation effect.
                commit(model, effects.navigateBack())
            }
        }
    }

    override val view: (CheckoutDeeplinkModel, (CheckoutDeeplinkMessage) -> Unit) -> CheckoutDeeplinkProps = { model, dispatch ->
        val retryClicked = { dispatch(CheckoutDeeplinkMessage.Retry) }
        val navigateBack = { dispatch(CheckoutDeeplinkMessage.NavigateBack) }
        when (val requestAsync = model.requestAsync) {
            is Async.Success -> {
                CheckoutDeeplinkProps.Complete(onBackClicked = navigateBack)
            }

            is Async.Loading,
            is Async.Uninitialized,
            -> {
                CheckoutDeeplinkProps.Loading(onBackClicked = navigateBack)
            }

            is Async.Failure -> {
                // Only FailedToLoad sets Async.Failure, always with a
                // GalroTroApiFailureDomain.Failure, so the cast below holds.
                CheckoutDeeplinkProps.Failed(
                    onBackClicked = navigateBack,
                    failure = requestAsync.failure as GalroTroApiFailureDomain.Failure,
                    onRetryClicked = retryClicked,
                )
            }
        }
    }
}
