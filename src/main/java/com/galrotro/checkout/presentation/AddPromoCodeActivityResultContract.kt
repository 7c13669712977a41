/*
 * Describes how the promo-code screen is launched and what it returns. Params carries the event,
 * the optional market and the tracking-origin enums, and Result carries the applied code.
 * Subclasses build the intent and parse the result, and a null output means no code came back.
 */
package com.galrotro.checkout.presentation

import androidx.activity.result.contract.ActivityResultContract
import com.galrotro.java.tracker.TsmEnumUserAuthUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPromocodeApplyUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin

public abstract class AddPromoCodeActivityResultContract :
    ActivityResultContract<AddPromoCodeActivityResultContract.Params, AddPromoCodeActivityResultContract.Result?>() {

    /**
     * eventId is a Long here, while the payment Params holds it as a String. marketSlug may be
     * null. All six origin enums have checkout promo-code defaults, so checkout callers need only
     * eventId and marketSlug.
     */
    public data class Params(
        public val eventId: Long,
        public val marketSlug: String?,
        public val tsmEnumUserPromocodeApplyUiOrigin: TsmEnumUserPromocodeApplyUiOrigin = TsmEnumUserPromocodeApplyUiOrigin.CHECKOUT,
        public val tsmEnumUserLoginUiOrigin: TsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.CHECKOUT_PROMOCODE,
        public val tsmEnumUserAuthUiOrigin: TsmEnumUserAuthUiOrigin = TsmEnumUserAuthUiOrigin.CHECKOUT_PROMOCODE,
        public val tsmEnumUserLoginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin = TsmEnumUserLoginSplashUiOrigin.CHECKOUT_PROMOCODE,
        public val tsmEnumUserRegisterUiOrigin: TsmEnumUserRegisterUiOrigin = TsmEnumUserRegisterUiOrigin.CHECKOUT_PROMOCODE,
        public val tsmEnumUserLoginSmartlockUiOrigin: TsmEnumUserLoginSmartlockUiOrigin = TsmEnumUserLoginSmartlockUiOrigin.CHECKOUT_PROMOCODE,
    )

    /**
     * promoCodeId is never null in a Result, and isSgoCouponCode marks whether the code is an SGO
     * coupon.
     */
    public data class Result(
        public val promoCodeId: String,
        public val isSgoCouponCode: Boolean,
    )
}
