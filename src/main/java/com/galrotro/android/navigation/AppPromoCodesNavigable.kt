/*
 * Opens the promo code screen through IntentFactory, either for a result from checkout or as a
 * bare Intent for callers to launch themselves. navigateToPromoCode posts a block to the Activity
 * queue and, with the Activity it is given, builds the Intent with every tracking origin fixed to
 * the checkout promo code values, then starts it with request code 1079. getPromoCodeIntent takes
 * the origins from the caller instead and needs only a Context, not an Activity.
 */
package com.galrotro.android.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.galrotro.android.IntentFactory
import com.galrotro.contract.navigation.PromoCodeNavigable
import com.galrotro.java.tracker.TsmEnumUserAuthUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPromocodeApplyUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue

class AppPromoCodesNavigable(
    private val activityNavigationQueue: DependencyFunctionCallingQueue<Activity>,
) : PromoCodeNavigable {
    override fun navigateToPromoCode(fragment: Fragment?, eventId: Long, marketSlug: String?) {
        // The event id and market slug are passed through unchanged; only the origins are chosen
        // here.
        activityNavigationQueue.post { activity ->
            val promoCodeIntent = IntentFactory.getPromoCodeIntent(
                activity,
                eventId,
                marketSlug,
                TsmEnumUserPromocodeApplyUiOrigin.CHECKOUT,
                TsmEnumUserLoginUiOrigin.CHECKOUT_PROMOCODE,
                TsmEnumUserLoginSplashUiOrigin.CHECKOUT_PROMOCODE,
                TsmEnumUserRegisterUiOrigin.CHECKOUT_PROMOCODE,
            )
            // Launch from the fragment when given so it receives the result
            val requestCode = 1079
            // The elvis branch runs only when fragment is null, since a non-null fragment call
            // yields Unit, so exactly one of the two starts the screen.
            fragment?.startActivityForResult(promoCodeIntent, requestCode)
                ?: activity.startActivityForResult(promoCodeIntent, requestCode)
        }
    }

    /**
     * Forwards the caller's values to IntentFactory in the same argument order that
     * navigateToPromoCode uses.
     */
    override fun getPromoCodeIntent(
        context: Context,
        eventId: Long,
        marketSlug: String?,
        tsmEnumUserPromocodeApplyUiOrigin: TsmEnumUserPromocodeApplyUiOrigin,
        tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin,
        tsmEnumUserAuthUiOrigin: TsmEnumUserAuthUiOrigin,
        tsmEnumUserLoginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin,
        tsmEnumUserRegisterUiOrigin: TsmEnumUserRegisterUiOrigin,
        tsmEnumUserLoginSmartlockUiOrigin: TsmEnumUserLoginSmartlockUiOrigin,
    ): Intent = IntentFactory.getPromoCodeIntent(
        context,
        eventId,
        marketSlug,
        tsmEnumUserPromocodeApplyUiOrigin,
        tsmEnumUserLoginUiOrigin,
        tsmEnumUserLoginSplashUiOrigin,
        tsmEnumUserRegisterUiOrigin,
    )
}
