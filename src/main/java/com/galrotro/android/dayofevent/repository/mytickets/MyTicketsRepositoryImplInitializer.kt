package com.galrotro.android.dayofevent.repository.mytickets

import android.app.Application
import com.galrotro.android.contract.initializable.TestableAppInitializable
import arrow.core.Option
import arrow.core.getOrElse
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.schedulers.Schedulers

class MyTicketsRepositoryImplInitializer(
    val myTicketsRepositoryImpl: MyTicketsRepositoryImpl,
) : TestableAppInitializable {
    override fun invoke(application: Application) {
        val impl = myTicketsRepositoryImpl
        // True once the feed is no longer loading or reloading.
        val isSettled = { output: BuzzfeedOutput<*, *> ->
            when (output.state as MyTicketsBuzzfeedState) {
                is MyTicketsBuzzfeedState.Loading,
                is MyTicketsBuzzfeedState.ErrorReloading -> false
                is MyTicketsBuzzfeedState.None,
                is MyTicketsBuzzfeedState.Complete,
                is MyTicketsBuzzfeedState.NoMoreNext,
                is MyTicketsBuzzfeedState.ErrorLoadingMore -> true
            }
        }
        // No user is LOGGED_OUT, so a missing user takes part in the login comparison.
        val toAuthUser = { option: Option<AuthUser> -> option.getOrElse { AuthUser.LOGGED_OUT } }
        // Previous user logged out, current user logged in; the scan's first pair (null, user)
        // never counts as a login.
        val isLogIn = { pair: Pair<AuthUser?, AuthUser?> ->
            pair.first == AuthUser.LOGGED_OUT && pair.second != null && pair.second != AuthUser.LOGGED_OUT
        }

        with(impl) {
            // Only settled feed output is completed and stored. The database read is emitted
            // first, so stored gets saved tickets before any fetch settles.
            subscriptions.add(
                buzzfeedController
                    .output
                    .observeOn(Schedulers.io())
                    .filter { isSettled(it) }
                    .doOnNext(buzzfeedController::completeFetch)
                    .flatMapSingle(::filterMovedEventTickets)
                    .map(::onTicketsUpdate)
                    .startWith(readFromDatabase().toObservable())
                    .subscribe(stored)
            )

            subscriptions.add(
                updateNotifier
                    .updates
                    .observeOn(Schedulers.io())
                    .subscribe {
                        // Any update notice restarts the feed and still allows cached data.
                        buzzfeedController.reset(shouldUseCache = true)
                    }
            )

            subscriptions.add(
                authController
                    .authUserUpdates()
                    .map { toAuthUser(it) }
                    // Pairs each user with the one before it
                    .scan(Pair<AuthUser?, AuthUser?>(null, null)) { previous, user -> previous.second to user }
                    // Only passes when a logged-out user logs in
                    .filter { isLogIn(it) }
                    .subscribe(
                        {
                            // A login restarts the feed without the cache. Errors go to
                            // crashReporter.
                            buzzfeedController.reset(shouldUseCache = false)
                        },
                        crashReporter::failsafe
                    )
            )
        }
    }
}
