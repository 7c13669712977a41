package com.galrotro.android.dayofevent.repository.mytickets

import android.app.Application
import com.galrotro.android.contract.initializable.TestableAppInitializable
import com.galrotro.android.dayofevent.repository.pdf.PdfCacheImplFunction
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.schedulers.Schedulers

class MyTicketsRepositoryImplInitializer(
    val myTicketsRepositoryImpl: MyTicketsRepositoryImpl,
) : TestableAppInitializable {
    override fun invoke(application: Application) {
        val impl = myTicketsRepositoryImpl
        // Each function is picked by class id, so these ids must match the branches in
        // PdfCacheImplFunction: 27 checks that the feed has settled, 28 turns an Option into an
        // AuthUser, and 29 detects a login.
        val isSettled = PdfCacheImplFunction(27)
        val toAuthUser = PdfCacheImplFunction(28)
        val isLogIn = PdfCacheImplFunction(29)

        with(impl) {
            // Only settled feed output is completed and stored. The database read is emitted
            // first, so stored gets saved tickets before any fetch settles.
            subscriptions.add(
                buzzfeedController
                    .output
                    .observeOn(Schedulers.io())
                    .filter { isSettled(it) as Boolean }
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
                    .map { toAuthUser(it) as AuthUser }
                    // Pairs each user with the one before it
                    .scan(Pair<AuthUser?, AuthUser?>(null, null)) { previous, user -> previous.second to user }
                    // Only passes when a logged-out user logs in
                    .filter { isLogIn(it) as Boolean }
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
