/*
 * Builds the launch intent for the promo code screen and turns that screen's result into an
 * optional Result for checkout. createIntent passes the event id, the market slug and six fixed
 * tracking origins from Params to PromoCodeNavigable, which builds the Intent. parseResult reads
 * two extras back. It yields a Result only when the screen finished with RESULT_OK and supplied a
 * promo code id; otherwise the caller receives null.
 */
package com.galrotro.checkout.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.galrotro.contract.navigation.PromoCodeNavigable
import com.galrotro.java.tracker.TsmEnumUserAuthUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPromocodeApplyUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin

import javax.inject.Inject

/**
 * The output type is nullable because a cancelled or incomplete result maps to null instead of
 * throwing.
 */
class PromoCodeActivityResultContract @Inject constructor(
    val promoCodeNavigable: PromoCodeNavigable
) : ActivityResultContract<PromoCodeActivityResultContract.Params, PromoCodeActivityResultContract.Result?>() {

    /**
     * Every origin value comes from Params, so each launch through this contract tags the flow
     * with the checkout origins fixed there.
     */
    override fun createIntent(context: Context, input: Params): Intent {
        return promoCodeNavigable.getPromoCodeIntent(
            context,
            input.eventId,
            input.marketSlug,
            input.tsmEnumUserPromocodeApplyUiOrigin,
            input.tsmEnumUserLoginUiOrigin,
            input.tsmEnumUserAuthUiOrigin,
            input.tsmEnumUserLoginSplashUiOrigin,
            input.tsmEnumUserRegisterUiOrigin,
            input.tsmEnumUserLoginSmartlockUiOrigin
        )
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result? {
        // The extra key is a literal string that must match what the promo code screen writes; a
        // mismatch yields null and so no Result.
        val promoCodeId = intent?.getStringExtra("com.galrotro.android.extraKeys.PROMO_CODE_ID")
        // A missing flag defaults to false, so this is null only when the intent itself is null.
        val isSgoCouponCode = intent?.getBooleanExtra("com.galrotro.android.extraKeys.IS_SGO_COUPON", false)

        // A non-null promoCodeId implies the intent was non-null, so isSgoCouponCode holds a real
        // value when the !! runs. For example, RESULT_CANCELED, or RESULT_OK without the id extra,
        // both return null.
        if (resultCode == Activity.RESULT_OK && promoCodeId != null) {
            return Result(promoCodeId, isSgoCouponCode!!)
        }
        return null
    }

    data class Result(val promoCodeId: String, val isSgoCouponCode: Boolean)

    /**
     * Only eventId and marketSlug vary between instances, because every origin field is fixed to a
     * checkout value. Equality and hashing therefore depend in practice on those two.
     */
    class Params(
        val eventId: Long,
        val marketSlug: String?
    ) {
        val tsmEnumUserPromocodeApplyUiOrigin = TsmEnumUserPromocodeApplyUiOrigin.CHECKOUT
        val tsmEnumUserLoginUiOrigin = TsmEnumUserLoginUiOrigin.CHECKOUT_PROMOCODE
        val tsmEnumUserAuthUiOrigin = TsmEnumUserAuthUiOrigin.CHECKOUT_PROMOCODE
        val tsmEnumUserLoginSplashUiOrigin = TsmEnumUserLoginSplashUiOrigin.CHECKOUT_PROMOCODE
        val tsmEnumUserRegisterUiOrigin = TsmEnumUserRegisterUiOrigin.CHECKOUT_PROMOCODE
        val tsmEnumUserLoginSmartlockUiOrigin = TsmEnumUserLoginSmartlockUiOrigin.CHECKOUT_PROMOCODE

        /**
         * Must stay consistent with hashCode, so a field added to one comparison needs adding to
         * the other.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Params) return false
            return eventId == other.eventId &&
                marketSlug == other.marketSlug &&
                tsmEnumUserPromocodeApplyUiOrigin == other.tsmEnumUserPromocodeApplyUiOrigin &&
                tsmEnumUserLoginUiOrigin == other.tsmEnumUserLoginUiOrigin &&
                tsmEnumUserAuthUiOrigin == other.tsmEnumUserAuthUiOrigin &&
                tsmEnumUserLoginSplashUiOrigin == other.tsmEnumUserLoginSplashUiOrigin &&
                tsmEnumUserRegisterUiOrigin == other.tsmEnumUserRegisterUiOrigin &&
                tsmEnumUserLoginSmartlockUiOrigin == other.tsmEnumUserLoginSmartlockUiOrigin
        }

        /**
         * Combines the fields with the usual 31 multiplier, and a null slug counts as 0. For
         * example, eventId 1 hashes to 1, then becomes 31*1+0 = 31 for a null slug, before the
         * origin hashes fold in.
         */
        override fun hashCode(): Int {
            var result = eventId.hashCode()
            result = 31 * result + (marketSlug?.hashCode() ?: 0)
            result = 31 * result + tsmEnumUserPromocodeApplyUiOrigin.hashCode()
            result = 31 * result + tsmEnumUserLoginUiOrigin.hashCode()
            result = 31 * result + tsmEnumUserAuthUiOrigin.hashCode()
            result = 31 * result + tsmEnumUserLoginSplashUiOrigin.hashCode()
            result = 31 * result + tsmEnumUserRegisterUiOrigin.hashCode()
            result = 31 * result + tsmEnumUserLoginSmartlockUiOrigin.hashCode()
            return result
        }

        /**
         * Lists every field, including the fixed origins, in the same order as equals and
         * hashCode.
         */
        override fun toString(): String {
            return "Params(eventId=" + eventId + ", marketSlug=" + marketSlug +
                ", tsmEnumUserPromocodeApplyUiOrigin=" + tsmEnumUserPromocodeApplyUiOrigin +
                ", tsmEnumUserLoginUiOrigin=" + tsmEnumUserLoginUiOrigin +
                ", tsmEnumUserAuthUiOrigin=" + tsmEnumUserAuthUiOrigin +
                ", tsmEnumUserLoginSplashUiOrigin=" + tsmEnumUserLoginSplashUiOrigin +
                ", tsmEnumUserRegisterUiOrigin=" + tsmEnumUserRegisterUiOrigin +
                ", tsmEnumUserLoginSmartlockUiOrigin=" + tsmEnumUserLoginSmartlockUiOrigin + ")"
        }
    }
}
