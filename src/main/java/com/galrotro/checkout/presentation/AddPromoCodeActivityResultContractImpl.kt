/*
 * Fills in the promo-code contract. Every Params field is passed to PromoCodeNavigable to build
 * the intent, and the extras on the returned intent become a Result only after a successful
 * finish.
 */
package com.galrotro.checkout.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.galrotro.contract.navigation.PromoCodeNavigable

public class AddPromoCodeActivityResultContractImpl(
    private val promoCodeNavigable: PromoCodeNavigable,
) : AddPromoCodeActivityResultContract() {

    override fun createIntent(context: Context, input: Params): Intent {
        return promoCodeNavigable.getPromoCodeIntent(
            context = context,
            eventId = input.eventId,
            marketSlug = input.marketSlug,
            tsmEnumUserPromocodeApplyUiOrigin = input.tsmEnumUserPromocodeApplyUiOrigin,
            tsmEnumUserLoginUiOrigin = input.tsmEnumUserLoginUiOrigin,
            tsmEnumUserAuthUiOrigin = input.tsmEnumUserAuthUiOrigin,
            tsmEnumUserLoginSplashUiOrigin = input.tsmEnumUserLoginSplashUiOrigin,
            tsmEnumUserRegisterUiOrigin = input.tsmEnumUserRegisterUiOrigin,
            tsmEnumUserLoginSmartlockUiOrigin = input.tsmEnumUserLoginSmartlockUiOrigin,
        )
    }

    /**
     * A Result is made only when the result code is RESULT_OK and a PROMO_CODE_ID extra is
     * present. A cancel, a null intent or a missing id all give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        val promoCodeId = intent?.getStringExtra("com.galrotro.android.extraKeys.PROMO_CODE_ID")
        return if (resultCode == Activity.RESULT_OK && promoCodeId != null) {
            // The !! holds because a non-null promoCodeId implies a non-null intent. A missing
            // IS_SGO_COUPON extra reads as false.
            val isSgoCouponCode = intent!!.getBooleanExtra("com.galrotro.android.extraKeys.IS_SGO_COUPON", false)
            Result(promoCodeId, isSgoCouponCode)
        } else {
            null
        }
    }
}
