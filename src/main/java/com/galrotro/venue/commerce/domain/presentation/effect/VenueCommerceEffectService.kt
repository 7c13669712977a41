/*
 * Turns each VenueCommerceEffect into an Observable of VenueCommercePresentation messages. invoke
 * picks one private property per effect type. Two of these are observables built once, when the
 * service is constructed, and every other one is a lambda that builds a new stream from the
 * effect's fields. Auth, workflow and navigator results become EffectResult messages, and logout
 * and session errors come back as Failure messages rather than stream errors. Background work is
 * enqueued as WorkManager requests built here, and analytics runs as an action that emits no
 * message.
 */
package com.galrotro.venue.commerce.domain.presentation.effect

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest

import com.galrotro.analytics.core.logic.TrackAndroidAnalyticsAction
import com.galrotro.android.contract.AuthController
import com.galrotro.android.work.OneTime
import com.galrotro.android.work.UniqueOneTime
import com.galrotro.domain.common.failure.domain.PaymentSelectionAcceptanceFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.venue.commerce.android.scheduler.MenuItemFetchingWorkSchedulerImpl
import com.galrotro.venue.commerce.android.scheduler.PurchaseReportingWorkSchedulerImpl
import com.galrotro.venue.commerce.android.worker.MenuItemFetchingWorker
import com.galrotro.venue.commerce.android.worker.PurchaseReportingWorker
import com.galrotro.venue.commerce.domain.behavior.AcceptPartnerPaymentMethodWorkflow
import com.galrotro.venue.commerce.domain.behavior.AuthorizePartnerUserForNewSessionWorkflow
import com.galrotro.venue.commerce.domain.behavior.ExchangePaymentMethodForSingleUsePaymentMethodWorkflow
import com.galrotro.venue.commerce.domain.behavior.LogoutPartnerUserWorkflow
import com.galrotro.venue.commerce.domain.boundary.MenuItemFetchingWorkScheduler
import com.galrotro.venue.commerce.domain.presentation.VenueCommercePresentation
import com.galrotro.venue.commerce.domain.presentation.mvi.EffectService
import com.galrotro.venue.commerce.domain.presentation.navigator.VenueCommerceNavigator

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Either

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.concurrent.TimeUnit

/**
 * The properties below are initialised in declaration order during construction, before invoke can
 * be called. The two eager ones therefore call authUserUpdates and logoutPartnerUserWorkflow as
 * soon as an instance exists.
 */
internal class VenueCommerceEffectService(
    private val venueCommerceNavigator: VenueCommerceNavigator,
    private val galroTroAuthController: AuthController,
    private val acceptPartnerPaymentMethodWorkflow: AcceptPartnerPaymentMethodWorkflow,
    private val exchangePaymentMethodForSingleUsePaymentMethodWorkflow: ExchangePaymentMethodForSingleUsePaymentMethodWorkflow,
    private val authorizePartnerUserForNewSessionWorkflow: AuthorizePartnerUserForNewSessionWorkflow,
    private val logoutPartnerUserWorkflow: LogoutPartnerUserWorkflow,
    private val menuItemFetchingWorkScheduler: MenuItemFetchingWorkScheduler,
    private val schedulePurchaseReportingWork: PurchaseReportingWorkSchedulerImpl,
    private val unknownFailureDomainMapper: UnknownDomain.Mapper,
    private val paymentAcceptanceFailureDomainMapper: PaymentSelectionAcceptanceFailureDomain.Mapper,
    private val trackAndroidAnalytics: TrackAndroidAnalyticsAction,
) : EffectService<VenueCommercePresentation.Message, VenueCommerceEffect> {

    /**
     * The when has no else branch, so adding a VenueCommerceEffect subtype means adding a branch
     * here, or the expression no longer covers every case.
     */
    override fun invoke(effect: VenueCommerceEffect): Observable<VenueCommercePresentation.Message> = when (effect) {
        // Object effects are compared by value and return the same prebuilt Observable instance
        // each time, unlike the `is` branches, which build a new stream per call.
        VenueCommerceEffect.ObserveGalroTroAuthUpdates -> authUpdatesObservableEffect
        is VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork -> scheduleMenuButtonFetchingWorkerEffect(effect)
        is VenueCommerceEffect.CancelMenuButtonFetchingBackgroundWork -> cancelMenuButtonFetchingWorkerEffect(effect)
        is VenueCommerceEffect.ReportCompletedPurchase -> reportCompletedPurchaseEffect(effect)
        // logoutPartnerUserWorkflow was called once, at construction. Each LogoutPartnerUser
        // effect subscribes to that same returned Completable rather than calling the workflow
        // again.
        VenueCommerceEffect.LogoutPartnerUser -> terminateUserSessionEffect
        is VenueCommerceEffect.AuthorizePartnerUserForNewSession -> userSessionInitializationEffect(effect)
        is VenueCommerceEffect.Navigate -> navigateEffect(effect)
        is VenueCommerceEffect.AcceptPaymentMethodSelection -> acceptPaymentMethodSelectionEffect(effect)
        is VenueCommerceEffect.ExchangeForSingleUsePaymentMethod -> retrieveSingleUsePaymentMethodEffect(effect)
        is VenueCommerceEffect.TrackAnalytics -> analyticsEffect(effect)
    }

    /**
     * The stream emits one message per auth update. Its only input is whether the Option holds a
     * user; the user value itself is dropped.
     */
    private val authUpdatesObservableEffect: Observable<VenueCommercePresentation.Message> = galroTroAuthController.authUserUpdates().map { authUserOption ->
        when (authUserOption) {
            // An empty Option means no signed-in user. For example, a sign-out that pushes None
            // produces GalroTroNotAuthorized.
            None -> VenueCommercePresentation.Message.EffectResult.GalroTroNotAuthorized
            is Some -> VenueCommercePresentation.Message.EffectResult.GalroTroAuthorized
        }
    }

    /**
     * The workflow reports an optional failure rather than a value, so an empty result means
     * success. The explicit map type parameter widens both branches to Message, so they fit the
     * declared return type.
     */
    private val acceptPaymentMethodSelectionEffect: (effect: VenueCommerceEffect.AcceptPaymentMethodSelection) -> Observable<VenueCommercePresentation.Message> = { effect ->
        acceptPartnerPaymentMethodWorkflow(effect.paymentMethod)
            .map<VenueCommercePresentation.Message> { acceptancePaymentSelectionResultOption: Option<PaymentSelectionAcceptanceFailureDomain.Failure> ->
                when (acceptancePaymentSelectionResultOption) {
                    // Nothing comes back on success, so the accepted message echoes the payment
                    // method taken from the effect.
                    None -> VenueCommercePresentation.Message.EffectResult.AcceptPaymentMethodResult.PaymentMethodAccepted(
                        effect.paymentMethod,
                    )
                    is Some -> VenueCommercePresentation.Message.EffectResult.AcceptPaymentMethodResult.PaymentMethodRejected(
                        acceptancePaymentSelectionResultOption.t,
                    )
                }
            }
            .toObservable()
    }

    /**
     * Left carries the error, which is wrapped as SingleUsePaymentRetrievalFailed. Right carries
     * the single-use method, which is passed to Success unchanged.
     */
    private val retrieveSingleUsePaymentMethodEffect: (effect: VenueCommerceEffect.ExchangeForSingleUsePaymentMethod) -> Observable<VenueCommercePresentation.Message> = { effect ->
        exchangePaymentMethodForSingleUsePaymentMethodWorkflow(effect.paymentMethod, effect.session)
            .map<VenueCommercePresentation.Message> { result ->
                when (result) {
                    is Either.Left -> VenueCommercePresentation.Message.EffectResult.SingleUsePaymentMethodRetrievalResult.Failure(
                        PaymentSelectionAcceptanceFailureDomain.Failure.SingleUsePaymentRetrievalFailed(result.a),
                    )
                    is Either.Right -> VenueCommercePresentation.Message.EffectResult.SingleUsePaymentMethodRetrievalResult.Success(result.b)
                }
            }
            .toObservable()
    }

    /**
     * The cast requires the injected scheduler to be MenuItemFetchingWorkSchedulerImpl, because
     * its galroTroWorkManager and formatUniqueName are used directly. Any other implementation
     * makes this line throw ClassCastException. If the worker asks for a retry, exponential
     * backoff starts at 30000 ms and doubles after each attempt: 30 s, then 60 s, then 120 s. The
     * eventId travels under the "event_id" key, so that key must match the one used where the
     * input data is read. Nothing here maps the enqueue result to a message.
     */
    private val scheduleMenuButtonFetchingWorkerEffect: (effect: VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork) -> Observable<VenueCommercePresentation.Message> = { effect: VenueCommerceEffect.ScheduleMenuButtonFetchingBackgroundWork ->
        val scheduler = menuItemFetchingWorkScheduler as MenuItemFetchingWorkSchedulerImpl
        // Replaces any pending fetch for the same event; runs once a network connection is available
        scheduler.galroTroWorkManager
            .enqueue(
                UniqueOneTime(
                    scheduler.formatUniqueName(effect.eventId),
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequest.Builder(MenuItemFetchingWorker::class.java)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                        .setInputData(Data.Builder().putString("event_id", effect.eventId).build())
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .build(),
                ),
            )
            .toObservable()
    }

    /**
     * The unique name comes from the same formatUniqueName(eventId) call used when scheduling, so
     * this cancels exactly the fetch work enqueued for that event. Cancelling an eventId that was
     * never scheduled still goes through the same call.
     */
    private val cancelMenuButtonFetchingWorkerEffect: (effect: VenueCommerceEffect.CancelMenuButtonFetchingBackgroundWork) -> Observable<VenueCommercePresentation.Message> = { effect: VenueCommerceEffect.CancelMenuButtonFetchingBackgroundWork ->
        val scheduler = menuItemFetchingWorkScheduler as MenuItemFetchingWorkSchedulerImpl
        scheduler.galroTroWorkManager
            .cancelWorkByUniqueName(scheduler.formatUniqueName(effect.eventId))
            .toObservable()
    }

    /**
     * The plain OneTime request has no unique name. Two reports for the same order therefore
     * enqueue two separate requests rather than replacing each other. The request uses the same
     * network constraint and 30 s exponential backoff as the menu fetch. The session and order ids
     * are sent under "session_id_key" and "order_id_key", so any rename must be matched where the
     * data is read.
     */
    private val reportCompletedPurchaseEffect: (effect: VenueCommerceEffect.ReportCompletedPurchase) -> Observable<VenueCommercePresentation.Message> = {
        effect: VenueCommerceEffect.ReportCompletedPurchase ->
        schedulePurchaseReportingWork.galroTroWorkManager
            .enqueue(
                OneTime(
                    OneTimeWorkRequest.Builder(PurchaseReportingWorker::class.java)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .setInputData(
                            Data.Builder()
                                .putString("session_id_key", effect.sessionId)
                                .putString("order_id_key", effect.orderId)
                                .build(),
                        )
                        .build(),
                ),
            )
            .toObservable()
    }

    /**
     * The request completing becomes Success. onErrorReturn turns any thrown error into a Failure
     * built by unknownFailureDomainMapper, so subscribers get one message and a normal completion
     * instead of an error.
     */
    private val terminateUserSessionEffect: Observable<VenueCommercePresentation.Message> = logoutPartnerUserWorkflow()
        .toSingleDefault<VenueCommercePresentation.Message>(VenueCommercePresentation.Message.EffectResult.TerminateSessionDataResult.Success)
        .onErrorReturn { throwable ->
            VenueCommercePresentation.Message.EffectResult.TerminateSessionDataResult.Failure(unknownFailureDomainMapper.fromThrowable(throwable))
        }
        .toObservable()

    /**
     * The workflow gets the effect's authorization and the session's initializationSlug. On
     * completion, Success hands back the effect's directive and session so the receiver can
     * continue with them. Any error becomes a Failure message through the same unknown-failure
     * mapper as logout.
     */
    private val userSessionInitializationEffect: (effect: VenueCommerceEffect.AuthorizePartnerUserForNewSession) -> Observable<VenueCommercePresentation.Message> = { effect ->
        authorizePartnerUserForNewSessionWorkflow(
            userAuthorization = effect.userAuthorization,
            initializationSlug = effect.session.initializationSlug,
        )
            .toSingleDefault<VenueCommercePresentation.Message>(
                VenueCommercePresentation.Message.EffectResult.InitializeSessionDataResult.Success(
                    directive = effect.directive,
                    session = effect.session,
                ),
            )
            .onErrorReturn { throwable: Throwable ->
                VenueCommercePresentation.Message.EffectResult.InitializeSessionDataResult.Failure(
                    failure = unknownFailureDomainMapper.fromThrowable(throwable),
                )
            }
            .toObservable()
    }

    /**
     * The navigator reports an optional failure, so an empty Option means the navigation
     * succeeded. Both result messages carry the original effect, so the receiver can tell which
     * navigation the result belongs to.
     */
    private val navigateEffect: (effect: VenueCommerceEffect.Navigate) -> Observable<VenueCommercePresentation.Message> = { effect ->
        venueCommerceNavigator.navigate(effect)
            .map<VenueCommercePresentation.Message> { navigationError: Option<UnknownDomain.Failure> ->
                when (navigationError) {
                    // For example, a Navigate effect whose navigator call yields None produces
                    // NavigateResult.Success holding that same effect.
                    None -> VenueCommercePresentation.Message.EffectResult.NavigateResult.Success(effect = effect)
                    is Some -> VenueCommercePresentation.Message.EffectResult.NavigateResult.Failure(
                        effect = effect,
                        failure = navigationError.t,
                    )
                }
            }
            .toObservable()
    }

    /**
     * Completable.fromAction runs the tracking call only when the stream is subscribed.
     * toObservable then emits no items, just completion or the thrown error, so analytics never
     * produces a presentation message.
     */
    private val analyticsEffect: (effect: VenueCommerceEffect.TrackAnalytics) -> Observable<VenueCommercePresentation.Message> = { effect ->
        Completable
            .fromAction {
                // The action is passed through as it is; this service does not inspect or filter
                // it.
                trackAndroidAnalytics.invoke(action = effect.action)
            }
            .toObservable()
    }
}
