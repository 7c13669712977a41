/*
 * Routes checkout outcomes to their screens: success goes through the shared Navigator as a
 * destination object, while failure builds an explicit Intent for CheckoutFailureActivity. The
 * failure path runs in a block posted to the Activity queue, and the Activity the queue passes in
 * serves both as the Intent's context and as the launcher.
 */
package com.galrotro.android.navigation

import android.app.Activity
import android.content.Intent
import com.galrotro.android.ui.activities.CheckoutFailureActivity
import com.galrotro.contract.navigation.CheckoutNavigable
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.CheckoutConfirmationNavDestination
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.navigation.utils.ActivitySafeNavigator
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

class AppCheckoutNavigable(
    private val activityNavigationQueue: DependencyFunctionCallingQueue<Activity>,
    navigator: ActivitySafeNavigator,
) : CheckoutNavigable {
    val navigator: Navigator = navigator

    override fun navigateToCheckoutConfirmation(args: CheckoutConfirmationNavDestination.Args) {
        navigator.navigate(CheckoutConfirmationNavDestination(args))
    }

    override fun navigateToCheckoutFailure(
        message: String?,
        listingId: String?,
        eventId: Long,
        eventTaxonomyName: String?,
        marketName: String?,
        clickId: Long?,
        error: ApiError,
    ) {
        activityNavigationQueue.post { activity ->
            val intent = Intent(activity, CheckoutFailureActivity::class.java).apply {
                // Reads of these extras use ApiError's class loader, so the parcelled error extra
                // can be resolved to its class when the receiving screen unpacks it.
                setExtrasClassLoader(ApiError::class.java.classLoader)

                putExtra(".extras.CHECKOUT_FAILURE_MESSAGE", message)
                putExtra("com.galrotro.android.extraKeys.extras.LISTING_ID", listingId)
                putExtra("com.galrotro.android.extraKeys.extras.EVENT_ID", eventId)
                putExtra(".extras.CHECKOUT_FAILURE_TAXONOMY_NAME", eventTaxonomyName)
                putExtra(".extras.CHECKOUT_MARKET_NAME", marketName)

                // The click id is written only when present, and then as a primitive long, so the
                // receiver must treat a missing key as no click id rather than expect a null
                // value.
                if (clickId != null) {
                    putExtra(".extras.CHECKOUT_FAILURE_CLICK_ID", clickId)
                }

                putExtra(".extras.CHECKOUT_FAILURE_ERROR", error)
            }
            activity.startActivity(intent)
        }
    }
}
