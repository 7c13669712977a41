/*
 * Starts discovery list screens, either for a given list resource or for tracked-performer lists
 * built from the user's id. The two tracked-performer methods first subscribe to the user id
 * through the auth controller, which must be an AuthControllerImpl or the cast throws, and only
 * post the activity start to the queue once the id arrives. Both share one disposable container,
 * so calling either clears the other's pending subscription.
 */
package com.galrotro.android.navigation

import android.app.Activity
import com.galrotro.android.IntentFactory
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.contract.AuthController
import com.galrotro.android.utilities.discovery.DiscoveryUtils
import com.galrotro.api.model.discovery.ListResource
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import io.reactivex.disposables.CompositeDisposable

class AppSearchDiscoveryNavigable(
    val activityNavigationQueue: DependencyFunctionCallingQueue<Activity>,
    val authController: AuthController,
) {
    /**
     * Holds at most one user-id subscription, since each tracked-performer call clears it before
     * adding a new one.
     */
    val disposables = CompositeDisposable()

    fun openEventsByMyPerformers(title: String) {
        // Clearing disposes any earlier subscription, so an id that has not arrived yet from a
        // previous call never opens a screen.
        disposables.clear()

        // Errors reach the empty handler and are dropped, and then no screen opens.
        disposables.add(
            (authController as AuthControllerImpl)
                .sgUserId()
                .subscribe({
                    // With no user id the list still opens, with an empty string as the user id.
                    val userId = it.orNull() ?: ""

                    activityNavigationQueue.post { activity ->
                        activity.startActivity(
                            IntentFactory.getDiscoveryListDeepLinkIntent(
                                context = activity,
                                resource = DiscoveryUtils.getListResourceForTrackedEvents(
                                    tag = "recommended_for_tracked_performers",
                                    userId = userId
                                ),
                                listTitle = title
                            )
                        )
                    }
                }, {})
        )
    }

    /**
     * Follows the same flow as openEventsByMyPerformers and differs only in the tracked-events
     * tag.
     */
    fun openJustAnnouncedByMyPerformers(title: String) {
        disposables.clear()

        disposables.add(
            (authController as AuthControllerImpl)
                .sgUserId()
                .subscribe({
                    val userId = it.orNull() ?: ""

                    activityNavigationQueue.post { activity ->
                        activity.startActivity(
                            IntentFactory.getDiscoveryListDeepLinkIntent(
                                context = activity,
                                resource = DiscoveryUtils.getListResourceForTrackedEvents(
                                    tag = "new_for_tracked_performers",
                                    userId = userId
                                ),
                                listTitle = title
                            )
                        )
                    }
                }, {})
        )
    }

    /**
     * Opens the list [resource] titled [name] on the activity the queue passes in.
     */
    fun openList(resource: ListResource, name: String?) {
        activityNavigationQueue.post { activity ->
            activity.startActivity(
                IntentFactory.getDiscoveryListDeepLinkIntent(
                    context = activity,
                    resource = resource,
                    listTitle = name
                )
            )
        }
    }

    /**
     * Opens the popular list titled [title], the same list the autocomplete screen opens.
     */
    fun openPopular(title: String) {
        // Unlike the tracked-performer lists, this needs no user id and goes straight through
        // openList.
        openList(DiscoveryUtils.getListResourceForTag("popular_group"), title)
    }
}
