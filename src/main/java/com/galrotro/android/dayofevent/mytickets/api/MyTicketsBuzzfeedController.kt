/*
 * Runs the paged ticket feed for the signed-in user by configuring one BuzzfeedControllerImpl and
 * republishing its output. Login state from the auth controller decides what the output carries:
 * the inner controller's stream while logged in, or one empty None-state output while logged out.
 * reset and synchronizeOnce go through reload, which does nothing without a login. loadMore and
 * completeFetch forward to the inner controller without that check.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.BuzzfeedControllerImpl
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.RequestType
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.domain.common.model.mytickets.Meta
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedResponse
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.networking.di.environment.ApiEnvironment

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.HttpUrl.Companion.toHttpUrl

class MyTicketsBuzzfeedController(
    apiEnvironment: ApiEnvironment.Prod,
    api: MyTicketsApiImpl,
    private val authController: AuthController,
    isDevelopmentFlagEnabled: IsDevelopmentFlagEnabledLogic,
) {
    /**
     * Only the encoded path of either base is kept, so the target is relative and its host comes
     * from the base the Retrofit service resolves against. With the mock flag on, the path is the
     * fixed mock URL's path followed by my_tickets.
     */
    internal val buzzfeedController = BuzzfeedControllerImpl(
        targetUrl = if (isDevelopmentFlagEnabled(DevelopmentFlag.USE_MOCK_TICKETS_API)) {
            "${"https://api.tickets.example/2/mocks/android/".toHttpUrl().encodedPath}my_tickets"
        } else {
            "${apiEnvironment.apiBaseUrl.encodedPath}my_tickets"
        },
        params = MyTicketsBuzzfeedInput(),
        api = api,
        scheduler = Schedulers.io(),
        stateDelegate = MyTicketsBuzzfeedDelegate.stateDelegate,
        nextUrlResolver = { response, _ ->
            (response.lastOrNull()?.data?.meta as? Meta)?.nextUrl?.let { nextUrl ->
                "${apiEnvironment.apiBaseUrl.encodedPath}$nextUrl"
            }
        },
        responseDelegate = MyTicketsBuzzfeedDelegate.responseDelegate
    )

    /**
     * A BehaviorRelay, so each new subscriber first receives the latest output; the init chain
     * below feeds it.
     */
    val output: BehaviorRelay<BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>> =
        BehaviorRelay.create()

    fun loadMore(
        nextUrl: String,
        shouldReload: Boolean,
        driven: RequestType.ApplicationDriven,
    ) {
        buzzfeedController.loadMore(
            nextUrl,
            shouldReload,
            driven,
        )
    }

    /**
     * One application-driven reload, as run once per cold start.
     */
    fun synchronizeOnce() {
        reload(RequestType.ApplicationDriven())
    }

    fun reload(type: RequestType) {
        // Reload requests made while logged out are dropped, so no fetch starts without a user.
        if (authController.isLoggedIn) {
            buzzfeedController.reload(requestType = type)
        }
    }

    /**
     * Restarts the feed from its first page. shouldUseCache lets the server answer from its cache
     * (prefer_cache); otherwise the feed is fetched fresh.
     */
    fun reset(shouldUseCache: Boolean) {
        reload(
            if (shouldUseCache) {
                RequestType.ApplicationDriven(RequestType.ApplicationDriven.ReloadRequestReason.TICKETS_UPDATED_NOTIFICATION)
            } else {
                RequestType.ApplicationDriven()
            }
        )
    }

    /**
     * Called with each settled output: asks for the next unfinished page, so the whole feed is
     * fetched page by page. A None output (logged out, nothing fetched) has nothing to complete.
     */
    fun completeFetch(output: BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>) {
        if (output.state !is MyTicketsBuzzfeedState.None) {
            buzzfeedController.loadMoreVertically(RequestType.ApplicationDriven())
        }
    }

    init {
        authController
            .authUserUpdates()
            .map { it.isDefined() }
            .distinctUntilChanged()
            .switchMap { isLoggedIn ->
                if (isLoggedIn) {
                    buzzfeedController.output
                } else {
                    Observable.just(loggedOutState())
                }
            }
            .subscribe(output)
    }

    private fun loggedOutState(): BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        return MyTicketsBuzzfeedDelegate.noTickets(
            state = MyTicketsBuzzfeedState.None
        )
    }
}
