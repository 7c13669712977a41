/*
 * Computes the next venue commerce model for each incoming message, and queues side effects on the
 * scheduler it is given instead of running them itself. Messages are either public events from the
 * screen or effect results that report the outcome of effects queued earlier. Several flows are
 * chained through these results. Session initialization queues authorization, a successful session
 * result queues navigation by directive, and that navigation's result ends initialization. Payment
 * acceptance leads to a single-use payment method exchange, and a successful exchange dismisses
 * payment selection. The model is never mutated: each branch that does not throw returns the same
 * model or a copy. Whether a focused event menu should show a loading state is decided by the
 * presentation's refreshMenusForNewOrigin.
 */
package com.galrotro.venue.commerce.domain.presentation

import com.galrotro.analytics.core.model.AndroidAnalyticsActionTarget.AnalyticsAction
import com.galrotro.presentation.Async
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message.EffectResult
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message.EffectResult.AcceptPaymentMethodResult
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message.EffectResult.InitializeSessionDataResult
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message.EffectResult.NavigateResult
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message.EffectResult.SingleUsePaymentMethodRetrievalResult
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message.EffectResult.TerminateSessionDataResult
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message.Public
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Message.Public.InitializeUserSession
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Model
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.Model.RootMenu
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation.RefreshType
import com.galrotro.venue.commerce.domain.presentation.effect.VenueCommerceEffect
import com.galrotro.venue.commerce.domain.presentation.mvi.EffectScheduler

/**
 * The update portion of the MVI loop.
 *
 * @see VenueCommercePresentation.Model
 * @see VenueCommercePresentation.Message
 */
internal class VenueCommercePresentationUpdate(
    private val presentation: VenueCommercePresentation,
) : (EffectScheduler<VenueCommerceEffect>, Model, Message) -> Model {

    /**
     * The when is used as an expression, so each branch's last value is the new model. Some
     * branches instead leave invoke early with return model. Effects are scheduled during the
     * call, before the new model is returned. The branches that call error or requireNotNull throw
     * IllegalStateException or IllegalArgumentException rather than returning a model.
     */
    override fun invoke(scheduler: EffectScheduler<VenueCommerceEffect>, model: Model, message: Message): Model {
        return when (message) {
            is Public.EnteredScreenWithVenueCommerce -> {
                val newOrigin = message.origin
                // Refresh when an origin was already set and differs from the one the menu was last
                // displayed from, or when the menu hasn't been displayed from any origin yet.
                val shouldRefreshMenus = newOrigin != model.originMenuLastDisplayedFrom
                    && model.origin != null
                    || model.originMenuLastDisplayedFrom == null

                // && binds tighter than ||, so the condition reads (new differs from last
                // displayed and an origin is set) or nothing displayed yet. For example, with the
                // menu last displayed from A and model.origin null, entering B gives false. With
                // model.origin set, entering B gives true. Entering A again gives false either
                // way.
                val updatedModel = model.copy(origin = newOrigin, shouldRefreshMenus = shouldRefreshMenus)

                // The presentation receives the model as it was before origin and
                // shouldRefreshMenus were updated, along with the scheduler. Its RefreshType
                // answer only decides whether the focused menu switches to Loading for the new
                // origin's focused event.
                when (presentation.refreshMenusForNewOrigin(scheduler, model, newOrigin)) {
                    // Show the loading state for the focused event's menu.
                    RefreshType.LoadingFocusedEvent -> {
                        updatedModel.copy(
                            focusedEventMenu = RootMenu.Loading(
                                newOrigin.focusedEventId,
                            ),
                        )
                    }

                    RefreshType.NothingToDo -> updatedModel
                }
            }

            is Public.LeftScreenWithVenueCommerce -> {
                // The origin is cleared only when the screen being left is the current origin. If
                // B was entered before A reported leaving, the origin stays B.
                model.copy(origin = model.origin.takeUnless { it == message.origin })
            }

            // Authorization only sets the flag when no origin is known. When an origin is known,
            // the menu refresh for that same origin is retried, and the presentation sees the
            // pre-update model, in which the flag is still false.
            EffectResult.GalroTroAuthorized -> {
                model.copy(isAuthorizedWithGalroTro = true).let { updatedModel ->
                    model.origin?.let { newOrigin ->
                        when (presentation.refreshMenusForNewOrigin(scheduler, model, newOrigin)) {
                            RefreshType.LoadingFocusedEvent -> {
                                updatedModel.copy(
                                    focusedEventMenu = RootMenu.Loading(
                                        eventId = newOrigin.focusedEventId,
                                    )
                                )
                            }

                            RefreshType.NothingToDo -> updatedModel
                        }
                    } ?: updatedModel
                }
            }

            // Losing authorization queues a cancellation with a null event id, then logout, then
            // one more cancellation for the focused event when a menu is Loading or Success.
            // Uninitialized carries no event id, so nothing extra is queued for it.
            EffectResult.GalroTroNotAuthorized -> {
                scheduler.schedule(VenueCommerceEffect.CancelMenuButtonFetchingBackgroundWork(null))
                scheduler.schedule(VenueCommerceEffect.LogoutPartnerUser)
                when (val focusedEventMenu = model.focusedEventMenu) {
                    RootMenu.Uninitialized -> Unit
                    is RootMenu.Loading ->
                        scheduler.schedule(
                            VenueCommerceEffect.CancelMenuButtonFetchingBackgroundWork(
                                focusedEventMenu.eventId,
                            ),
                        )

                    is RootMenu.Success ->
                        scheduler.schedule(
                            VenueCommerceEffect.CancelMenuButtonFetchingBackgroundWork(
                                focusedEventMenu.focusedEventId,
                            ),
                        )
                }

                // The session is dropped immediately and termination is marked Started. A
                // TerminateSessionDataResult later moves it to NotStarted or Failed.
                model.copy(
                    session = null,
                    selectedPaymentMethod = null,
                    isAuthorizedWithGalroTro = false,
                    sessionTerminationProgress = Model.Progress.Started,
                    focusedEventMenu = RootMenu.Uninitialized,
                )
            }

            // Any existing menu, including a Success one, is replaced here. A Loading menu and a
            // background fetch are produced only when authorized with an origin whose
            // focusedEventId is non-null. In every other case the menu becomes Uninitialized and
            // nothing is scheduled.
            Public.AppReturnedFromBackground -> {
                model.copy(
                    focusedEventMenu = when {
                        model.isAuthorizedWithGalroTro && model.origin != null -> {
                            // A null focusedEventId falls through to Uninitialized without
                            // scheduling background work.
                            model.origin?.focusedEventId?.let { eventId ->
                                scheduler.schedule(
                                    VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork(
                                        eventId
                                    )
                                )
                                RootMenu.Loading(eventId)
                            } ?: RootMenu.Uninitialized
                        }

                        else -> RootMenu.Uninitialized
                    }
                )
            }

            is Public.RootMenuItemDisplayed -> {
                val menuItem = message.menuItem

                // requireNotNull throws if no origin is set, and it does so before the model
                // records the display.
                scheduler.schedule(
                    VenueCommerceEffect.TrackAnalytics(
                        AnalyticsAction.VenueCommerce.RootMenuItemShow(
                            domainSlug = menuItem.session.domainSlug,
                            eventId = menuItem.session.eventId,
                            origin = requireNotNull(model.origin?.toSessionOrigin()),
                            title = menuItem.title,
                        ),
                    ),
                )

                // The origin recorded here is what EnteredScreenWithVenueCommerce compares against
                // to decide whether menus need refreshing.
                model.copy(
                    originMenuLastDisplayedFrom = model.origin,
                    shouldRefreshMenus = false,
                )
            }

            is Public.RootMenuRetrieved -> {
                // The retrieved items replace whatever menu state was present. message.eventId
                // becomes focusedEventId, which the not-authorized branch later uses to cancel
                // that event's background work.
                model.copy(
                    focusedEventMenu = RootMenu.Success(
                        focusedEventId = message.eventId,
                        menuItems = message.menuItems,
                    )
                )
            }

            is Public.AcceptPaymentMethod -> {
                val paymentMethod = message.paymentMethod

                // singleUsePaymentMethod stays Loading until a PaymentMethodAccepted or
                // PaymentMethodRejected result arrives.
                scheduler.schedule(VenueCommerceEffect.AcceptPaymentMethodSelection(paymentMethod))
                model.copy(
                    selectedPaymentMethod = message.paymentMethod,
                    singleUsePaymentMethod = Async.Loading,
                )
            }

            is AcceptPaymentMethodResult.PaymentMethodAccepted -> {
                // The exchange uses the payment method carried by the result message, not
                // selectedPaymentMethod. The model is returned unchanged, so the state stays
                // Loading until a SingleUsePaymentMethodRetrievalResult arrives. Without a
                // session, error throws before anything is scheduled.
                model.session?.let { session ->
                    scheduler.schedule(
                        VenueCommerceEffect.ExchangeForSingleUsePaymentMethod(
                            paymentMethod = message.paymentMethod,
                            session = session,
                        ),
                    )
                    model
                }
                    ?: error("Session is required to process third party payments")
            }

            is AcceptPaymentMethodResult.PaymentMethodRejected -> {
                // selectedPaymentMethod is kept, so a later refresh request can retry the exchange
                // with it.
                model.copy(
                    singleUsePaymentMethod = Async.Failure(message.failure),
                )
            }

            is Public.InitializeUserSession -> {
                // Only NotStarted or Failed may start a session. A second request while Started is
                // reported through the crash reporter and changes nothing, so repeated taps do not
                // queue a second authorization.
                val sessionInitializationProgress = model.sessionInitializationProgress
                when (sessionInitializationProgress) {
                    Model.Progress.NotStarted,
                    is Model.Progress.Failed,
                    -> {
                        // Analytics are tracked only for the root menu item action tap.
                        // requireNotNull throws without an origin, and that happens before
                        // authorization is scheduled.
                        when (message.trigger) {
                            InitializeUserSession.SessionTrigger.ExternalSilentSignalSessionCreationEvent,
                            InitializeUserSession.SessionTrigger.MenuButtonTap,
                            InitializeUserSession.SessionTrigger.RootMenuItemTap,
                            -> {
                                // No analytics to track for these triggers.
                            }

                            InitializeUserSession.SessionTrigger.RootMenuItemActionTap -> {
                                scheduler.schedule(
                                    VenueCommerceEffect.TrackAnalytics(
                                        AnalyticsAction.VenueCommerce.RootMenuItemActionClick(
                                            directive = message.directive,
                                            domainSlug = message.session.domainSlug,
                                            eventId = message.session.eventId,
                                            origin = requireNotNull(model.origin?.toSessionOrigin()),
                                            title = message.buttonText
                                        )
                                    )
                                )
                            }
                        }

                        scheduler.schedule(
                            VenueCommerceEffect.AuthorizePartnerUserForNewSession(
                                directive = message.directive,
                                session = message.session,
                                userAuthorization = message.userAuthorization,
                            ),
                        )
                        // justCompletedPurchase is reset so that a receipt dismissed during the
                        // new session does not navigate to event tickets. Until then, only a
                        // completed payment flow sets it.
                        model.copy(
                            selectedPaymentMethod = null,
                            singleUsePaymentMethod = Async.Uninitialized,
                            justCompletedPurchase = false,
                            sessionInitializationProgress = Model.Progress.Started,
                        )
                    }

                    Model.Progress.Started -> {
                        presentation.crashReporter.failsafe(
                            IllegalStateException("Already initializing session"),
                        )
                        model
                    }
                }
            }

            is InitializeSessionDataResult.Success -> {
                // sessionInitializationProgress is left Started. It returns to NotStarted only
                // when the ByDirective navigation succeeds, and it becomes Failed if a navigation
                // fails while it is Started.
                scheduler.schedule(
                    VenueCommerceEffect.Navigate.ByDirective(
                        directive = message.directive,
                    ),
                )
                model.copy(
                    session = message.session,
                    navigationProgress = Model.Progress.Started,
                )
            }

            is InitializeSessionDataResult.Failure -> {
                // A Failed progress is accepted again by the InitializeUserSession gate, which
                // allows a retry.
                model.copy(
                    sessionInitializationProgress = Model.Progress.Failed(message.failure),
                )
            }

            // Termination finishes by clearing the session and all payment state, and resetting
            // termination progress so it can start again.
            TerminateSessionDataResult.Success -> {
                model.copy(
                    session = null,
                    selectedPaymentMethod = null,
                    singleUsePaymentMethod = Async.Uninitialized,
                    sessionTerminationProgress = Model.Progress.NotStarted,
                )
            }

            is TerminateSessionDataResult.Failure -> {
                // The session field is left as it is here, while payment state is cleared and the
                // failure is recorded.
                model.copy(
                    selectedPaymentMethod = null,
                    singleUsePaymentMethod = Async.Uninitialized,
                    sessionTerminationProgress = Model.Progress.Failed(message.failure),
                )
            }

            is Public.CompletedPaymentFlow -> {
                // justCompletedPurchase set here is what lets DismissedReceipt navigate to event
                // tickets. Without a session, error throws before the purchase is reported.
                model.session?.let { session ->
                    scheduler.schedule(
                        VenueCommerceEffect.ReportCompletedPurchase(
                            session.id,
                            message.orderId,
                        ),
                    )
                    model.copy(
                        singleUsePaymentMethod = Async.Uninitialized,
                        justCompletedPurchase = true,
                    )
                }
                    ?: error("Session is required to process third party payments")
            }

            is Public.CompletedPurchase -> {
                // Only analytics are scheduled here, and the model is returned unchanged. When the
                // session or origin is missing, the event is skipped silently instead of going
                // through the crash reporter as the branches further down do.
                model.also {
                    if (model.session != null && model.origin != null) {
                        scheduler.schedule(
                            VenueCommerceEffect.TrackAnalytics(
                                AnalyticsAction.VenueCommerce.CompletedPurchase(
                                    quantity = message.quantity,
                                    origin = model.origin.toSessionOrigin(),
                                    discount = message.discount,
                                    domainSlug = model.session.domainSlug,
                                    eventId = model.session.eventId,
                                    orderId = message.orderId,
                                    tax = message.tax,
                                    tip = message.tip,
                                    total = message.total,
                                )
                            )
                        )
                    }
                }
            }

            is Public.SingleUsePaymentMethodRequested -> {
                // The state stays Loading until AcceptPaymentMethod selects a method and the
                // exchange result arrives.
                scheduler.schedule(VenueCommerceEffect.Navigate.ToPaymentSelection)
                model.copy(
                    // Clear any previously selected PaymentMethod.
                    selectedPaymentMethod = null,
                    singleUsePaymentMethod = Async.Loading,
                )
            }

            is Public.RefreshSingleUsePaymentMethodRequested -> {
                // With no selected method, payment selection opens. With a selected method, the
                // action depends on the current state: Uninitialized opens selection, Loading does
                // nothing, and Failure or Success repeats the exchange with the same method and
                // session. A selected method without a session throws.
                model.selectedPaymentMethod
                    ?.let { paymentMethod ->
                        model.session?.let { session ->
                            when (val singleUsePaymentMethod = model.singleUsePaymentMethod) {
                                Async.Uninitialized -> {
                                    scheduler.schedule(VenueCommerceEffect.Navigate.ToPaymentSelection)
                                }
                                Async.Loading -> {
                                    // Payment method retrieval is already in progress. Do nothing.
                                }
                                is Async.Failure,
                                is Async.Success -> {
                                    scheduler.schedule(
                                        VenueCommerceEffect.ExchangeForSingleUsePaymentMethod(
                                            paymentMethod = paymentMethod,
                                            session = session,
                                        ),
                                    )
                                }
                            }
                        } ?: error("Session is required to process third party payments")
                    }
                    ?: run {
                        scheduler.schedule(VenueCommerceEffect.Navigate.ToPaymentSelection)
                    }
                // Every path that does not throw ends in Loading, even when nothing was scheduled
                // because retrieval was already Loading.
                model.copy(
                    singleUsePaymentMethod = Async.Loading,
                )
            }

            is SingleUsePaymentMethodRetrievalResult.Success -> {
                // The Success value stored here lasts only until the dismissal navigation
                // succeeds. The NavigateResult branch for DismissPaymentSelection then resets it
                // to Uninitialized.
                scheduler.schedule(VenueCommerceEffect.Navigate.DismissPaymentSelection)
                model.copy(
                    singleUsePaymentMethod = Async.Success(message.singleUsePaymentMethod),
                )
            }

            is SingleUsePaymentMethodRetrievalResult.Failure -> {
                // The failure stays visible until a refresh request repeats the exchange.
                model.copy(
                    singleUsePaymentMethod = Async.Failure(message.failure),
                )
            }

            Public.DismissedReceipt -> {
                // This returns from invoke, so a receipt dismissed without a just-completed
                // purchase changes nothing.
                if (!model.justCompletedPurchase) return model

                // A purchase is expected to have a session here, and error throws
                // IllegalStateException when it does not.
                val eventId = model.session?.eventId ?: error("An event id is required at this point")
                scheduler.schedule(VenueCommerceEffect.Navigate.ToRallyEventTickets(eventId))
                // justCompletedPurchase is left true here; only InitializeUserSession sets it back
                // to false.
                model.copy(navigationProgress = Model.Progress.Started)
            }

            is NavigateResult.Success -> {
                // Every successful navigation clears navigationProgress. ByDirective also ends
                // session initialization, and DismissPaymentSelection also resets the single-use
                // payment method.
                when (val effect = message.effect) {
                    is VenueCommerceEffect.Navigate.ByDirective -> {
                        model.copy(
                            sessionInitializationProgress = Model.Progress.NotStarted,
                            navigationProgress = Model.Progress.NotStarted,
                        )
                    }

                    is VenueCommerceEffect.Navigate.DismissPaymentSelection -> {
                        model.copy(
                            singleUsePaymentMethod = Async.Uninitialized,
                            navigationProgress = Model.Progress.NotStarted,
                        )
                    }

                    is VenueCommerceEffect.Navigate.ToPaymentSelection,
                    is VenueCommerceEffect.Navigate.ToRallyEventTickets,
                    -> {
                        model.copy(navigationProgress = Model.Progress.NotStarted)
                    }
                }
            }

            is NavigateResult.Failure -> {
                val updatedNavigationProgress = Model.Progress.Failed(message.failure)
                // Any navigation failure while initialization is Started also fails
                // initialization, so the InitializeUserSession gate accepts a retry. Other
                // initialization states are kept as they are.
                val updatedSessionInitializationProgress = when (model.sessionInitializationProgress) {
                    Model.Progress.Started -> Model.Progress.Failed(message.failure)
                    else -> model.sessionInitializationProgress
                }
                model.copy(
                    navigationProgress = updatedNavigationProgress,
                    sessionInitializationProgress = updatedSessionInitializationProgress,
                )
            }

            is Public.MenuItemSelected -> {
                // This branch and the later cart and checkout branches share one pattern. Without
                // both a session and an origin, they report through the crash reporter and return
                // the model unchanged. Otherwise they schedule a single analytics event.
                if (model.session == null || model.origin == null) {
                    presentation.crashReporter.failsafe(
                        IllegalStateException("Session and origin are both required, but were not available.")
                    )
                    return model
                }

                // The analytics event takes its domain slug and event id from the session, and
                // everything else about the item comes from the message.
                scheduler.schedule(
                    VenueCommerceEffect.TrackAnalytics(
                        AnalyticsAction.VenueCommerce.MenuItemSelected(
                            domainSlug = model.session.domainSlug,
                            eventId = model.session.eventId,
                            itemCategory = message.itemCategory,
                            itemId = message.itemId,
                            itemName = message.itemName,
                            price = message.price,
                            variant = message.variant,
                            origin = model.origin.toSessionOrigin(),
                        ),
                    ),
                )
                // Tracking never changes the model.
                model
            }

            is Public.ItemAddedToCart -> {
                // The same session and origin guard as for item selection applies here.
                if (model.session == null || model.origin == null) {
                    presentation.crashReporter.failsafe(
                        IllegalStateException("Session and origin are both required, but were not available.")
                    )
                    return model
                }

                // The quantity from the message is reported alongside the item fields.
                scheduler.schedule(
                    VenueCommerceEffect.TrackAnalytics(
                        AnalyticsAction.VenueCommerce.ItemAddedToCart(
                            quantity = message.quantity,
                            origin = model.origin.toSessionOrigin(),
                            domainSlug = model.session.domainSlug,
                            eventId = model.session.eventId,
                            itemCategory = message.itemCategory,
                            itemId = message.itemId,
                            itemName = message.itemName,
                            price = message.price,
                            variant = message.variant,
                        ),
                    ),
                )
                model
            }

            is Public.ItemRemovedFromCart -> {
                // The same session and origin guard applies to removals.
                if (model.session == null || model.origin == null) {
                    presentation.crashReporter.failsafe(
                        IllegalStateException("Session and origin are both required, but were not available.")
                    )
                    return model
                }

                scheduler.schedule(
                    VenueCommerceEffect.TrackAnalytics(
                        AnalyticsAction.VenueCommerce.ItemRemovedFromCart(
                            quantity = message.quantity,
                            origin = model.origin.toSessionOrigin(),
                            domainSlug = model.session.domainSlug,
                            eventId = model.session.eventId,
                            itemCategory = message.itemCategory,
                            itemId = message.itemId,
                            itemName = message.itemName,
                            price = message.price,
                            variant = message.variant,
                        )
                    )
                )
                model
            }

            Public.CheckoutBegan -> {
                // The same session and origin guard applies, and this message carries no fields of
                // its own.
                if (model.session == null || model.origin == null) {
                    presentation.crashReporter.failsafe(
                        IllegalStateException("Session and origin are both required, but were not available.")
                    )
                    return model
                }

                // Only session and origin data are reported for the start of checkout.
                scheduler.schedule(
                    VenueCommerceEffect.TrackAnalytics(
                        AnalyticsAction.VenueCommerce.CheckoutBegan(
                            domainSlug = model.session.domainSlug,
                            eventId = model.session.eventId,
                            origin = model.origin.toSessionOrigin(),
                        )
                    )
                )
                model
            }

            is Public.CheckoutProgressUpdated -> {
                // The same session and origin guard applies to checkout progress updates.
                if (model.session == null || model.origin == null) {
                    presentation.crashReporter.failsafe(
                        IllegalStateException("Session and origin are both required, but were not available.")
                    )
                    return model
                }

                // As with CheckoutBegan, only the session's domain slug and event id and the
                // origin are reported, and nothing from the message is included.
                scheduler.schedule(
                    VenueCommerceEffect.TrackAnalytics(
                        AnalyticsAction.VenueCommerce.CheckoutProgressUpdated(
                            domainSlug = model.session.domainSlug,
                            eventId = model.session.eventId,
                            origin = model.origin.toSessionOrigin(),
                        )
                    )
                )
                model
            }
        }
    }
}
