/*
 * Runs the venue commerce feature as a model-update-view loop. UI events arrive as Public messages
 * and the results of earlier effects arrive as EffectResult messages. The update reducer turns
 * each message into a new immutable Model plus an optional VenueCommerceEffect for an outside
 * runner to carry out. view derives Props from the whole Model on every call, and gives root menu
 * items callbacks that dispatch messages back into update. All shared state lives in that Model.
 * Some work has a required order: a single-use payment method is exchanged only once a payment
 * method is selected and a session exists, and the selection screen's dismissal resumes a pending
 * request.
 */
package com.galrotro.venue.commerce.domain.presentation

import com.galrotro.analytics.core.model.AndroidAnalyticsActionTarget.AnalyticsAction
import com.galrotro.android.contract.CrashReporter
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.venue.commerce.SingleUsePaymentMethod
import com.galrotro.domain.common.failure.domain.PaymentSelectionAcceptanceFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.model.venue.commerce.RemoteControlledColor
import com.galrotro.domain.common.model.venue.commerce.RemoteControlledMenuItem
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.domain.common.model.venue.commerce.SessionOrigin
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization
import com.galrotro.domain.common.model.venue.commerce.VenueCommerceDirective
import com.galrotro.presentation.Async
import com.galrotro.venue.commerce.domain.presentation.effect.VenueCommerceEffect
import com.galrotro.venue.commerce.domain.presentation.mvi.Init
import com.galrotro.venue.commerce.domain.presentation.mvi.MviPresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.Next
import com.galrotro.venue.commerce.domain.presentation.mvi.Update
import com.galrotro.venue.commerce.domain.presentation.mvi.View
import com.galrotro.venue.commerce.domain.presentation.mvi.next
import com.galrotro.venue.commerce.domain.presentation.mvi.packaging.RetriableProps
import com.galrotro.venue.commerce.domain.presentation.mvi.packaging.awaiting
import com.galrotro.venue.commerce.domain.presentation.mvi.packaging.reloading
import com.galrotro.venue.commerce.domain.presentation.mvi.packaging.toRetriable

/**
 * Holds no mutable fields of its own, only crashReporter and the function-valued init, update,
 * view and refreshMenusForNewOrigin properties. Every piece of state therefore travels through the
 * Model that is passed to update and returned from it.
 */
class VenueCommercePresentation(
    val crashReporter: CrashReporter,
) : MviPresentation<
    VenueCommercePresentation.Message,
    VenueCommercePresentation.Model,
    VenueCommercePresentation.Props,
    VenueCommerceEffect,
    > {

    /**
     * The lambda calls the private init() each time, so every start gets a freshly built initial
     * Model and no effect.
     */
    override val init: Init<Model, VenueCommerceEffect> = { init() }

    /**
     * Reducer from (model, message) to the next model and effect. Entering or leaving a screen
     * re-arms shouldDispatchDisplayedEvent, and leaving also clears origin. Several effects, such
     * as the menu fetching scheduled on entering a screen, are built from the model as it was
     * before this message, not from the copy. RootMenuItemDisplayed clears the flag and
     * records the current origin in originMenuLastDisplayedFrom, which the view compares against
     * origin for hasDisplayed. A session-initialization success resets its progress to NotStarted.
     * A navigation failure is stored in sessionInitializationProgress, not in navigationProgress.
     */
    override val update: Update<Model, VenueCommerceEffect, Message> = { model, message ->
        when (message) {
            is Message.Public -> when (message) {
                is Message.Public.AppReturnedFromBackground -> next(
                    model = model,
                    effect = model.origin?.let { origin ->
                        VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork(eventId = origin.focusedEventId)
                    }
                )

                is Message.Public.EnteredScreenWithVenueCommerce -> next(
                    model = model.copy(
                        origin = message.origin,
                        shouldDispatchDisplayedEvent = true,
                    ),
                    effect = when (refreshMenusForNewOrigin(model.origin, message.origin, model.focusedEventMenu)) {
                        // refreshMenusForNewOrigin returns this only when the new origin's
                        // focusedEventId is non-null, so the scheduled work always names an event.
                        // For example, leaving an EventTickets("e1") screen with a cached "e1"
                        // menu and entering EventTickets("e2") schedules fetching for "e2".
                        RefreshType.LoadingFocusedEvent -> VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork(
                            eventId = message.origin.focusedEventId,
                        )

                        // Reached when the new origin has no focused event (DeepLink or
                        // Notification), or when the cached menu already matches both the event
                        // and the previous origin.
                        RefreshType.NothingToDo -> null
                    },
                )

                is Message.Public.LeftScreenWithVenueCommerce -> next(
                    model = model.copy(
                        origin = null,
                        shouldDispatchDisplayedEvent = true,
                    ),
                    effect = VenueCommerceEffect.CancelMenuButtonFetchingBackgroundWork(
                        eventId = message.origin.focusedEventId,
                    ),
                )

                is Message.Public.CheckoutBegan -> next(
                    model = model,
                    effect = model.trackAnalytics { session, eventId, sessionOrigin ->
                        AnalyticsAction.VenueCommerce.CheckoutBegan(
                            domainSlug = session.domainSlug,
                            eventId = eventId,
                            sessionOrigin = sessionOrigin,
                        )
                    },
                )

                is Message.Public.CheckoutProgressUpdated -> next(
                    model = model,
                    effect = model.trackAnalytics { session, eventId, sessionOrigin ->
                        AnalyticsAction.VenueCommerce.CheckoutProgressUpdated(
                            domainSlug = session.domainSlug,
                            eventId = eventId,
                            sessionOrigin = sessionOrigin,
                        )
                    },
                )

                is Message.Public.ItemAddedToCart -> next(
                    model = model,
                    effect = model.trackAnalytics { session, eventId, sessionOrigin ->
                        AnalyticsAction.VenueCommerce.ItemAddedToCart(
                            domainSlug = session.domainSlug,
                            eventId = eventId,
                            itemId = message.itemId,
                            itemName = message.itemName,
                            itemCategory = message.itemCategory,
                            variant = message.variant,
                            price = message.price,
                            quantity = message.quantity,
                            sessionOrigin = sessionOrigin,
                        )
                    },
                )

                is Message.Public.ItemRemovedFromCart -> next(
                    model = model,
                    effect = model.trackAnalytics { session, eventId, sessionOrigin ->
                        AnalyticsAction.VenueCommerce.ItemRemovedFromCart(
                            domainSlug = session.domainSlug,
                            eventId = eventId,
                            itemId = message.itemId,
                            itemName = message.itemName,
                            itemCategory = message.itemCategory,
                            variant = message.variant,
                            price = message.price,
                            quantity = message.quantity,
                            sessionOrigin = sessionOrigin,
                        )
                    },
                )

                // The effect is built from the model as it was before the copy, but
                // singleUsePaymentMethodRequest never reads singleUsePaymentMethod, so the result
                // is the same. With no selected method the effect is Navigate.ToPaymentSelection.
                // The request resumes later, in the NavigateResult branch, only if the state set
                // here compares equal to Async.Loading.
                Message.Public.SingleUsePaymentMethodRequested -> next(
                    model = model.copy(
                        singleUsePaymentMethod = model.singleUsePaymentMethod.awaiting(),
                    ),
                    effect = model.singleUsePaymentMethodRequest()
                )

                // Differs from the plain request only in using reloading() on the current value
                // instead of awaiting(). The effect is built the same way.
                Message.Public.RefreshSingleUsePaymentMethodRequested -> next(
                    model = model.copy(
                        singleUsePaymentMethod = model.singleUsePaymentMethod.reloading(),
                    ),
                    effect = model.singleUsePaymentMethodRequest()
                )

                is Message.Public.InitializeUserSession -> next(
                    model = model.copy(
                        sessionInitializationProgress = Model.Progress.Started,
                        sessionOrigin = message.trigger.toSessionOrigin() ?: model.origin?.toSessionOrigin(),
                    ),
                    effect = VenueCommerceEffect.AuthorizePartnerUserForNewSession(
                        directive = message.directive,
                        session = message.session,
                        userAuthorization = message.userAuthorization,
                    ),
                )

                is Message.Public.CompletedPurchase -> next(
                    model = model.copy(
                        justCompletedPurchase = true,
                    ),
                    effect = model.trackAnalytics { session, eventId, sessionOrigin ->
                        AnalyticsAction.VenueCommerce.CompletedPurchase(
                            domainSlug = session.domainSlug,
                            eventId = eventId,
                            quantity = message.quantity,
                            discount = message.discount,
                            orderId = message.orderId,
                            tax = message.tax,
                            tip = message.tip,
                            total = message.total,
                            sessionOrigin = sessionOrigin,
                        )
                    },
                )

                is Message.Public.AcceptPaymentMethod -> next(
                    model = model,
                    effect = VenueCommerceEffect.AcceptPaymentMethodSelection(
                        paymentMethod = message.paymentMethod,
                    ),
                )

                is Message.Public.DismissedReceipt -> next(
                    model = model.copy(
                        justCompletedPurchase = false,
                    )
                )

                is Message.Public.CompletedPaymentFlow -> next(
                    model = model.copy(
                        justCompletedPurchase = false,
                    ),
                    effect = model.session?.let { session ->
                        VenueCommerceEffect.ReportCompletedPurchase(
                            sessionId = session.id,
                            orderId = message.orderId,
                        )
                    },
                )

                is Message.Public.MenuItemSelected -> next(
                    effect = model.trackAnalytics { session, eventId, sessionOrigin ->
                        AnalyticsAction.VenueCommerce.MenuItemSelected(
                            domainSlug = session.domainSlug,
                            eventId = eventId,
                            itemId = message.itemId,
                            itemName = message.itemName,
                            itemCategory = message.itemCategory,
                            variant = message.variant,
                            price = message.price,
                            sessionOrigin = sessionOrigin,
                        )
                    },
                )

                is Message.Public.RootMenuRetrieved -> next(
                    model = model.copy(
                        focusedEventMenu = Model.RootMenu.Success(
                            focusedEventId = message.eventId,
                            menuItems = message.menuItems,
                        )
                    ),
                )

                is Message.Public.RootMenuItemDisplayed -> next(
                    model = model.copy(
                        shouldDispatchDisplayedEvent = false,
                        originMenuLastDisplayedFrom = model.origin,
                    ),
                    effect = model.origin?.let { origin ->
                        VenueCommerceEffect.TrackAnalytics(
                            action = AnalyticsAction.VenueCommerce.RootMenuItemShow(
                                domainSlug = message.menuItem.session.domainSlug,
                                eventId = origin.focusedEventId ?: return@let null,
                                sessionOrigin = origin.toSessionOrigin(),
                                buttonText = message.menuItem.title,
                            ),
                        )
                    },
                )
            }

            is Message.EffectResult -> when (message) {
                is Message.EffectResult.AcceptPaymentMethodResult -> when (message) {
                    is Message.EffectResult.AcceptPaymentMethodResult.PaymentMethodAccepted -> next(
                        model = model.copy(
                            selectedPaymentMethod = message.paymentMethod,
                        ),
                        effect = VenueCommerceEffect.Navigate.DismissPaymentSelection,
                    )

                    is Message.EffectResult.AcceptPaymentMethodResult.PaymentMethodRejected -> {
                        // The rejection is written into singleUsePaymentMethod, so a checkout waiting
                        // on a payment method gets the failure.
                        next(
                            model = model.copy(
                                singleUsePaymentMethod = Async.Failure(failure = message.failure),
                            ),
                        )
                    }
                }

                is Message.EffectResult.InitializeSessionDataResult -> when (message) {
                    is Message.EffectResult.InitializeSessionDataResult.Success -> next(
                        model = model.copy(
                            session = message.session,
                            sessionInitializationProgress = Model.Progress.NotStarted,
                        ),
                        effect = when (message.directive) {
                            // This when has no else branch, so it compiles only while these cases
                            // cover every directive. Every directive currently leads to the same
                            // navigation. The session is stored and initialization progress
                            // returns to NotStarted. Whether the navigation worked comes back
                            // separately as a NavigateResult.
                            VenueCommerceDirective.Food,
                            VenueCommerceDirective.Concessions,
                            VenueCommerceDirective.Experiences,
                            VenueCommerceDirective.MyOrders,
                            VenueCommerceDirective.Wallet,
                            is VenueCommerceDirective.ExperienceRedemption,
                            is VenueCommerceDirective.TransferredExperienceRedemption,
                            is VenueCommerceDirective.FoodReceipt,
                            is VenueCommerceDirective.ExperienceMenu,
                            is VenueCommerceDirective.ExperienceDetail -> VenueCommerceEffect.Navigate.ByDirective(
                                directive = message.directive,
                            )
                        }
                    )

                    is Message.EffectResult.InitializeSessionDataResult.Failure -> next(
                        model = model.copy(
                            sessionInitializationProgress = Model.Progress.Failed(
                                failure = message.failure,
                            ),
                        ),
                    )
                }

                is Message.EffectResult.NavigateResult -> when (message) {
                    is Message.EffectResult.NavigateResult.Success -> next(
                        model = model.copy(
                            sessionInitializationProgress = Model.Progress.NotStarted,
                            navigationProgress = Model.Progress.Started,
                        ),
                        // Back from payment selection while a single-use payment method is still
                        // awaited: exchange the method that was just picked.
                        effect = if (
                            message.effect == VenueCommerceEffect.Navigate.DismissPaymentSelection &&
                            model.singleUsePaymentMethod == Async.Loading
                        ) {
                            // The model here already holds the selectedPaymentMethod written by
                            // PaymentMethodAccepted, which also produced the
                            // DismissPaymentSelection effect. The request therefore becomes
                            // ExchangeForSingleUsePaymentMethod when a session exists, and no
                            // effect otherwise.
                            model.singleUsePaymentMethodRequest()
                        } else {
                            // Other navigations produce no effect. So does a dismissal when no
                            // single-use method is awaited, for example after
                            // PaymentMethodRejected has replaced the value with Async.Failure.
                            null
                        },
                    )

                    is Message.EffectResult.NavigateResult.Failure -> next(
                        model = model.copy(
                            sessionInitializationProgress = Model.Progress.Failed(
                                failure = message.failure,
                            ),
                            navigationProgress = Model.Progress.NotStarted,
                        ),
                    )
                }

                is Message.EffectResult.SingleUsePaymentMethodRetrievalResult -> when (message) {
                    is Message.EffectResult.SingleUsePaymentMethodRetrievalResult.Success -> next(
                        model = model.copy(
                            singleUsePaymentMethod = Async.Success(message.singleUsePaymentMethod),
                        ),
                    )

                    is Message.EffectResult.SingleUsePaymentMethodRetrievalResult.Failure -> next(
                        model = model.copy(
                            singleUsePaymentMethod = Async.Failure(
                                failure = message.failure,
                            ),
                        ),
                    )
                }

                is Message.EffectResult.GalroTroAuthorized -> next(
                    model = model.copy(
                        isAuthorizedWithGalroTro = true,
                    )
                )

                is Message.EffectResult.GalroTroNotAuthorized -> next(
                    model = model.copy(
                        isAuthorizedWithGalroTro = false,
                    )
                )

                is Message.EffectResult.TerminateSessionDataResult -> when (message) {
                    is Message.EffectResult.TerminateSessionDataResult.Success -> next(
                        model = model.copy(
                            sessionTerminationProgress = Model.Progress.NotStarted,
                        ),
                    )

                    is Message.EffectResult.TerminateSessionDataResult.Failure -> next(
                        model = model.copy(
                            sessionTerminationProgress = Model.Progress.Failed(
                                failure = message.failure,
                            ),
                        ),
                    )
                }
            }
        }
    }

    // Decides whether the root menu has to be reloaded after the UI origin changed.
    val refreshMenusForNewOrigin: (Model.GalroTroUiOrigin?, Model.GalroTroUiOrigin?, Model.RootMenu) -> RefreshType =
        { previousOrigin, newOrigin, rootMenu ->
            val eventId = newOrigin?.focusedEventId
            when {
                // Without a focused event there is no menu to load.
                eventId == null -> RefreshType.NothingToDo

                // A reload is skipped only when the cached menu is for the same event and the
                // origin is unchanged. EventTickets is a data class, so two EventTickets("e1")
                // compare equal. LeftScreenWithVenueCommerce sets origin to null, though, so
                // leaving and re-entering EventTickets("e1") gives previous null versus new
                // EventTickets("e1"), and the menu is fetched again even when it is cached.
                rootMenu is Model.RootMenu.Success &&
                    rootMenu.focusedEventId == eventId &&
                    previousOrigin == newOrigin -> RefreshType.NothingToDo

                else -> RefreshType.LoadingFocusedEvent
            }
        }

    /**
     * Starts with no session, origin, payment method or menu, and with every progress value at
     * NotStarted. shouldDispatchDisplayedEvent stays false until a screen is entered. No effect is
     * issued at start.
     */
    private fun init(): Next<Model, VenueCommerceEffect> = next(
        model = Model(
            session = null,
            origin = null,
            selectedPaymentMethod = null,
            singleUsePaymentMethod = Async.Uninitialized,
            justCompletedPurchase = false,
            sessionInitializationProgress = Model.Progress.NotStarted,
            navigationProgress = Model.Progress.NotStarted,
            isAuthorizedWithGalroTro = false,
            sessionTerminationProgress = Model.Progress.NotStarted,
            sessionOrigin = null,
            focusedEventMenu = Model.RootMenu.Uninitialized,
            originMenuLastDisplayedFrom = null,
            shouldDispatchDisplayedEvent = false,
        ),
    )

    /**
     * Only these four values reach the UI. session, justCompletedPurchase, navigationProgress,
     * isAuthorizedWithGalroTro and selectedPaymentMethod stay inside the Model and affect only the
     * effects that update chooses.
     */
    override val view: View<Model, Props, Message> = { model ->
        Props(
            singleUsePaymentMethod = model.singleUsePaymentMethod.toRetriable(),
            sessionInitializationProgress = model.sessionInitializationProgress,
            sessionTerminationProgress = model.sessionTerminationProgress,
            rootMenu = model.toRootMenu().asProp(model),
        )
    }

    /**
     * Called from view with the RootMenu produced by toRootMenu on the same model. toRootMenu
     * returns Success only after it has found a non-null origin, so through view the origin check
     * below always finds one.
     */
    private fun Model.RootMenu.asProp(
        model: Model,
    ): Props.RootMenuProps {
        // Uninitialized and Loading both become the single Loading prop. The event id carried by
        // Loading is not passed on to the UI.
        val menu = when (this) {
            is Model.RootMenu.Uninitialized,
            is Model.RootMenu.Loading -> return Props.RootMenuProps.Loading
            is Model.RootMenu.Success -> this
        }

        // error throws IllegalStateException, so any other caller that passes a Success together
        // with a model that has no origin crashes the view.
        val origin = model.origin
            ?: error("Cannot initialize root menu with a null GalroTroUiOrigin")

        // mapTo fills a new ArrayList to match the Props type. onDisplayed is non-null only while
        // shouldDispatchDisplayedEvent is true. Handling the first RootMenuItemDisplayed clears
        // that flag, so later renders hand out null until a screen is entered or left. onClick
        // copies the item's session with the menu's focusedEventId, so the session names the event
        // the menu was loaded for. The ROOT_MENU_ITEM trigger lets update fall back to the current
        // origin for sessionOrigin. hasDisplayed is true only if the last display happened under
        // an origin equal to the current one.
        return Props.RootMenuProps.Success(
            menuItems = menu.menuItems.mapTo(arrayListOf()) { menuItem ->
                Props.MenuItem(
                    id = menuItem.id,
                    textColor = menuItem.textColor,
                    backgroundColor = menuItem.backgroundColor,
                    title = menuItem.title,
                    onDisplayed = if (model.shouldDispatchDisplayedEvent) {
                        { dispatch ->
                            dispatch(
                                Message.Public.RootMenuItemDisplayed(
                                    menuItem = menuItem,
                                ),
                            )
                        }
                    } else null,
                    onClick = { dispatch ->
                        dispatch(
                            Message.Public.InitializeUserSession(
                                trigger = Message.Public.InitializeUserSession.SessionTrigger.ROOT_MENU_ITEM,
                                directive = menuItem.directive,
                                session = menuItem.session.copy(eventId = menu.focusedEventId),
                                userAuthorization = menuItem.authorization,
                                buttonText = menuItem.title,
                            )
                        )
                    },
                )
            },
            hasDisplayed = model.originMenuLastDisplayedFrom == origin,
            origin = origin,
        )
    }

    /**
     * Works out which menu state the UI should see from origin and the cached focusedEventMenu. It
     * never changes the model; the actual loading is started by the
     * ScheduleMenuButtonFetchingBackgroundWork effect.
     */
    private fun Model.toRootMenu(): Model.RootMenu {
        // If we don't know where the root menu is coming from, then we don't
        // have anything to do.
        val currentOrigin = origin ?: return Model.RootMenu.Uninitialized

        // We have an origin, but we don't know yet if we have a focused event.
        val eventId = currentOrigin.focusedEventId

        // We have an origin, but a null focusedEventId means the root menu is in flux somehow.
        if (eventId == null) {
            // Keeps any event id already known from the cached menu, so a Success for "e1" gives
            // Loading("e1") here. An Uninitialized cache gives Loading(null).
            return Model.RootMenu.Loading(
                eventId = focusedEventMenu.getFocusedEventIdIfAvailable(),
            )
        }

        // From here on eventId is non-null, because origin is EventTickets.
        return when (focusedEventMenu) {
            // We don't have a root menu loaded at all.
            is Model.RootMenu.Uninitialized -> Model.RootMenu.Loading(eventId = null)

            // We don't have enough information to load the root menu.
            is Model.RootMenu.Loading -> Model.RootMenu.Loading(
                eventId = focusedEventMenu.eventId ?: eventId,
            )

            // We have a cached root menu, but we aren't sure if it's up-to-date.
            is Model.RootMenu.Success -> when (focusedEventMenu.isUpToDateWith(eventId)) {
                // Our cached root menu corresponds with the event we're interested in.
                true -> focusedEventMenu

                // We don't have a up-to-date cached root menu, so we'll load it.
                false -> Model.RootMenu.Loading(eventId = eventId)
            }
        }
    }

    /**
     * Tracks an analytics action for the current session. The event falls back to the origin's
     * focused event, and the session origin to the current origin; without them nothing is
     * tracked.
     */
    private fun Model.trackAnalytics(
        action: (session: Session, eventId: String, sessionOrigin: SessionOrigin) -> AnalyticsAction,
    ): VenueCommerceEffect? {
        // Without a session no analytics effect is produced, even for purchase events.
        val session = session ?: return null
        // The session's own eventId wins over the origin's. For example, a session eventId of null
        // under origin EventTickets("e7") yields "e7". Under DeepLink or Notification the fallback
        // is null, and no effect is produced.
        val eventId = session.eventId ?: origin?.focusedEventId ?: return null
        // Prefers the sessionOrigin stored by InitializeUserSession. Otherwise it derives one from
        // the current origin, and with neither it gives up.
        val sessionOrigin = sessionOrigin ?: origin?.toSessionOrigin() ?: return null
        // Analytics is one of the effects the runner carries out; the action itself is built by
        // the caller's lambda.
        return VenueCommerceEffect.TrackAnalytics(action = action(session, eventId, sessionOrigin))
    }

    /**
     * Exchanges the selected payment method within the session for a single-use one. With no
     * method selected yet, the user is sent to pick one first; without a session there is nothing
     * to pay in.
     */
    private fun Model.singleUsePaymentMethodRequest(): VenueCommerceEffect? {
        // The payment method is checked before the session. So without a selected method the
        // result is navigation to payment selection, even when no session exists yet.
        val paymentMethod = selectedPaymentMethod ?: return VenueCommerceEffect.Navigate.ToPaymentSelection
        // With a method selected but no session, the request yields no effect and the state set by
        // the caller stays as it is.
        val session = session ?: return null
        // The outcome comes back as SingleUsePaymentMethodRetrievalResult, which replaces
        // singleUsePaymentMethod with Success or Failure.
        return VenueCommerceEffect.ExchangeForSingleUsePaymentMethod(
            paymentMethod = paymentMethod,
            session = session,
        )
    }

    /**
     * Deep links and notifications tag the session themselves; the other triggers come from a
     * screen whose origin is used instead.
     */
    private fun Message.Public.InitializeUserSession.SessionTrigger.toSessionOrigin(): SessionOrigin? = when (this) {
        Message.Public.InitializeUserSession.SessionTrigger.DEEP_LINK -> SessionOrigin.DEEP_LINK
        Message.Public.InitializeUserSession.SessionTrigger.NOTIFICATION -> SessionOrigin.NOTIFICATION
        // For a null result, update uses model.origin?.toSessionOrigin(). A ROOT_MENU_ITEM click
        // on an EventTickets screen thus records EVENT_TICKETS, and with no origin the session
        // origin stays null.
        Message.Public.InitializeUserSession.SessionTrigger.RALLY_WIDGET,
        Message.Public.InitializeUserSession.SessionTrigger.ROOT_MENU_ITEM -> null
    }

    /**
     * Loading and Uninitialized are never up to date, whatever id is passed.
     */
    private fun Model.RootMenu.isUpToDateWith(eventId: String?): Boolean {
        // A null eventId matches nothing, because Success always holds a non-null focusedEventId.
        return this is Model.RootMenu.Success && focusedEventId == eventId
    }

    /**
     * Gives whatever event id is known at each stage: none before loading, the pending one while
     * loading, the loaded one after.
     */
    private fun Model.RootMenu.getFocusedEventIdIfAvailable(): String? {
        return when (this) {
            is Model.RootMenu.Uninitialized -> null
            is Model.RootMenu.Loading -> eventId
            is Model.RootMenu.Success -> focusedEventId
        }
    }

    /**
     * Immutable snapshot handed to the UI. The failure type of singleUsePaymentMethod is
     * PaymentSelectionAcceptanceFailureDomain.Failure, which covers both rejected selections and
     * failed retrievals.
     */
    data class Props(
        val singleUsePaymentMethod: RetriableProps<SingleUsePaymentMethod, PaymentSelectionAcceptanceFailureDomain.Failure>,
        val sessionInitializationProgress: Model.Progress,
        val sessionTerminationProgress: Model.Progress,
        val rootMenu: RootMenuProps,
    ) {
        /**
         * The callbacks receive dispatch as a parameter instead of holding it. They capture
         * menuItem, so each view call creates new function objects, and data class equality
         * compares those fields by identity.
         */
        data class MenuItem(
            val id: String,
            val textColor: RemoteControlledColor,
            val backgroundColor: RemoteControlledColor,
            val title: String,
            val onDisplayed: ((dispatch: (Message) -> Unit) -> Unit)?,
            val onClick: (dispatch: (Message) -> Unit) -> Unit,
        )

        /**
         * The UI sees just two menu states; every non-Success model state is shown as Loading.
         */
        sealed class RootMenuProps {
            object Loading : RootMenuProps()
            /**
             * origin is never null here, and hasDisplayed lets the UI tell whether the displayed
             * event was already recorded for this origin.
             */
            data class Success(
                val origin: Model.GalroTroUiOrigin,
                val hasDisplayed: Boolean,
                val menuItems: ArrayList<MenuItem>,
            ) : RootMenuProps()
        }
    }

    /**
     * Whole state of the feature, replaced through copy on every message.
     * originMenuLastDisplayedFrom and shouldDispatchDisplayedEvent together decide when the
     * displayed analytics event fires. focusedEventMenu caches the last menu that was retrieved.
     */
    data class Model(
        val session: Session?,
        val origin: GalroTroUiOrigin?,
        val selectedPaymentMethod: PaymentMethod?,
        val singleUsePaymentMethod: Async<SingleUsePaymentMethod, PaymentSelectionAcceptanceFailureDomain.Failure>,
        val justCompletedPurchase: Boolean,
        val sessionInitializationProgress: Progress,
        val navigationProgress: Progress,
        val isAuthorizedWithGalroTro: Boolean,
        val sessionTerminationProgress: Progress,
        val sessionOrigin: SessionOrigin?,
        val originMenuLastDisplayedFrom: GalroTroUiOrigin?,
        val shouldDispatchDisplayedEvent: Boolean,
        val focusedEventMenu: RootMenu,
    ) {
        /**
         * Only EventTickets carries a focused event. The other two always have a null
         * focusedEventId, which stops menu loading and the origin fallback in analytics.
         */
        sealed class GalroTroUiOrigin(
            val focusedEventId: String?,
        ) {
            /**
             * A single object, so every DeepLink origin compares equal to every other.
             */
            object DeepLink : GalroTroUiOrigin(focusedEventId = null)
            /**
             * Data class equality by eventId is what the origin comparisons in
             * refreshMenusForNewOrigin and hasDisplayed rely on.
             */
            data class EventTickets(val eventId: String) : GalroTroUiOrigin(focusedEventId = eventId)
            object Notification : GalroTroUiOrigin(focusedEventId = null)

            /**
             * The when has no else branch and covers all three subclasses, so a new origin type
             * fails to compile here until it is mapped.
             */
            fun toSessionOrigin(): SessionOrigin {
                return when (this) {
                    DeepLink -> SessionOrigin.DEEP_LINK
                    is EventTickets -> SessionOrigin.EVENT_TICKETS
                    Notification -> SessionOrigin.NOTIFICATION
                }
            }
        }

        /**
         * Uninitialized means no menu is known, and Loading may carry the event being waited on.
         * Success pairs the items with the event they belong to.
         */
        sealed class RootMenu {
            object Uninitialized : RootMenu()
            data class Loading(val eventId: String?) : RootMenu()
            data class Success(
                val focusedEventId: String,
                val menuItems: List<RemoteControlledMenuItem>,
            ) : RootMenu()
        }

        /**
         * Failed also implements UnknownDomain, so it exposes its failure the same way the result
         * messages do.
         */
        sealed class Progress {
            object NotStarted : Progress()
            object Started : Progress()
            data class Failed(override val failure: UnknownDomain.Failure) : Progress(), UnknownDomain
        }
    }

    /**
     * Public messages come from the UI. EffectResult messages report the outcome of effects that
     * update issued earlier.
     */
    sealed class Message {
        sealed class Public : Message() {
            object AppReturnedFromBackground : Public()
            data class EnteredScreenWithVenueCommerce(val origin: Model.GalroTroUiOrigin) : Public()
            data class LeftScreenWithVenueCommerce(val origin: Model.GalroTroUiOrigin) : Public()
            object CheckoutBegan : Public()
            /**
             * Only the message type reaches analytics; newState is not copied into the action.
             */
            data class CheckoutProgressUpdated(val newState: String) : Public()
            /**
             * price is a String and quantity a Long, and both are passed to analytics unchanged.
             */
            data class ItemAddedToCart(
                val itemId: String,
                val itemName: String,
                val itemCategory: String,
                val variant: String,
                val price: String,
                val quantity: Long,
            ) : Public()

            data class ItemRemovedFromCart(
                val itemId: String,
                val itemName: String,
                val itemCategory: String,
                val variant: String,
                val price: String,
                val quantity: Long,
            ) : Public()

            /**
             * Begins or resumes obtaining a single-use method, starting with payment selection if
             * no method has been chosen.
             */
            object SingleUsePaymentMethodRequested : Public()
            object RefreshSingleUsePaymentMethodRequested : Public()
            /**
             * Sets justCompletedPurchase, which DismissedReceipt or CompletedPaymentFlow later
             * clears.
             */
            data class CompletedPurchase(
                val discount: String,
                val orderId: String,
                val quantity: Long,
                val tax: String,
                val tip: String,
                val total: String,
            ) : Public()

            object DismissedReceipt : Public()
            /**
             * Reports the order under the current session's id, and produces no effect without a
             * session.
             */
            data class CompletedPaymentFlow(
                val orderId: String,
            ) : Public()

            /**
             * Only starts AcceptPaymentMethodSelection; the model changes when the result arrives.
             */
            data class AcceptPaymentMethod(
                val paymentMethod: PaymentMethod,
            ) : Public()

            data class MenuItemSelected(
                val itemId: String,
                val itemName: String,
                val itemCategory: String,
                val variant: String,
                val price: String,
            ) : Public()

            /**
             * The trigger decides where sessionOrigin comes from; directive, session and
             * userAuthorization are forwarded to AuthorizePartnerUserForNewSession.
             */
            data class InitializeUserSession(
                val trigger: SessionTrigger,
                val directive: VenueCommerceDirective,
                val session: Session,
                val userAuthorization: UserAuthorization,
                val buttonText: String,
            ) : Public() {
                // DEEP_LINK and NOTIFICATION map to a session origin directly. RALLY_WIDGET and
                // ROOT_MENU_ITEM fall back to the screen's origin.
                enum class SessionTrigger {
                    DEEP_LINK,
                    NOTIFICATION,
                    RALLY_WIDGET,
                    ROOT_MENU_ITEM,
                }
            }

            /**
             * Sent whenever root menu items are retrieved for an event.
             */
            data class RootMenuRetrieved(
                val eventId: String,
                val menuItems: List<RemoteControlledMenuItem>,
            ) : Public()

            /**
             * Stores the item's session domain in the RootMenuItemShow action, and records nothing
             * when the origin has no focused event.
             */
            data class RootMenuItemDisplayed(
                val menuItem: RemoteControlledMenuItem,
            ) : Public()
        }

        sealed class EffectResult : Message() {
            sealed class AcceptPaymentMethodResult : EffectResult() {
                /**
                 * Stores the method as selectedPaymentMethod and dismisses payment selection,
                 * which can resume a pending single-use request.
                 */
                data class PaymentMethodAccepted(
                    val paymentMethod: PaymentMethod,
                ) : AcceptPaymentMethodResult()

                /**
                 * Its failure replaces singleUsePaymentMethod, ending any awaiting state.
                 */
                data class PaymentMethodRejected(
                    val failure: PaymentSelectionAcceptanceFailureDomain.Failure,
                ) : AcceptPaymentMethodResult()
            }

            /**
             * Success resets termination progress to NotStarted; Failure stores it as Failed.
             */
            sealed class TerminateSessionDataResult : EffectResult() {
                object Success : TerminateSessionDataResult()
                data class Failure(
                    override val failure: UnknownDomain.Failure,
                ) : TerminateSessionDataResult(), UnknownDomain
            }

            sealed class InitializeSessionDataResult : EffectResult() {
                /**
                 * Carries the directive that update turns into a navigation once the session has
                 * been stored.
                 */
                data class Success(
                    val directive: VenueCommerceDirective,
                    val session: Session,
                ) : InitializeSessionDataResult()

                data class Failure(
                    override val failure: UnknownDomain.Failure,
                ) : InitializeSessionDataResult(), UnknownDomain
            }

            /**
             * Both cases carry the navigation effect that ran, so update can recognise the
             * dismissal of payment selection.
             */
            sealed class NavigateResult : EffectResult() {
                data class Success(
                    val effect: VenueCommerceEffect.Navigate,
                ) : NavigateResult()

                /**
                 * The failure lands in sessionInitializationProgress, and navigationProgress goes
                 * back to NotStarted.
                 */
                data class Failure(
                    val effect: VenueCommerceEffect.Navigate,
                    override val failure: UnknownDomain.Failure,
                ) : NavigateResult(), UnknownDomain
            }

            /**
             * These set isAuthorizedWithGalroTro directly. Until one arrives, the model's initial
             * value of false applies.
             */
            object GalroTroNotAuthorized : EffectResult()
            object GalroTroAuthorized : EffectResult()

            /**
             * The outcome of ExchangeForSingleUsePaymentMethod becomes Async.Success or
             * Async.Failure in singleUsePaymentMethod.
             */
            sealed class SingleUsePaymentMethodRetrievalResult : EffectResult() {
                data class Success(
                    val singleUsePaymentMethod: SingleUsePaymentMethod,
                ) : SingleUsePaymentMethodRetrievalResult()

                /**
                 * Narrower than the model's failure type, so only retrieval failures can arrive
                 * through this message.
                 */
                data class Failure(
                    val failure: PaymentSelectionAcceptanceFailureDomain.Failure.SingleUsePaymentRetrievalFailed,
                ) : SingleUsePaymentMethodRetrievalResult()
            }
        }
    }

    /**
     * Result of refreshMenusForNewOrigin: either schedule fetching for the new focused event, or
     * issue no effect.
     */
    sealed class RefreshType {
        object LoadingFocusedEvent : RefreshType()
        object NothingToDo : RefreshType()
    }
}
