/*
 * Declares the two ways to open the promo code flow for an event. The first opens it directly,
 * from a fragment when one is given. The second only builds an intent for the caller to launch,
 * carrying the market slug and a tracking origin for each screen the flow can reach.
 */
package com.galrotro.contract.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.galrotro.java.tracker.TsmEnumUserAuthUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPromocodeApplyUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin

interface PromoCodeNavigable {
    /**
     * Unlike getPromoCodeIntent, this takes the promo code to show and no tracking origins, and
     * the fragment may be null.
     */
    fun navigateToPromoCode(
        fragment: Fragment?,
        eventId: Long,
        promoCode: String?,
    )

    /**
     * The intent that opens the promo code screen for the event, with the tracking origins for
     * each screen the flow may pass through.
     */
    fun getPromoCodeIntent(
        context: Context,
        eventId: Long,
        marketSlug: String?,
        tsmEnumUserPromocodeApplyUiOrigin: TsmEnumUserPromocodeApplyUiOrigin,
        tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin,
        tsmEnumUserAuthUiOrigin: TsmEnumUserAuthUiOrigin,
        tsmEnumUserLoginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin,
        tsmEnumUserRegisterUiOrigin: TsmEnumUserRegisterUiOrigin,
        tsmEnumUserLoginSmartlockUiOrigin: TsmEnumUserLoginSmartlockUiOrigin,
    ): Intent
}
