/*
 * Describes navigation to the promo code screen, with every input packed into one Parcelable Args
 * value. Each field is optional: a promo code and tracker origin enums for the apply, login, login
 * splash and register UI. newInstance builds the destination from flat parameters.
 */
package com.galrotro.contract.navigation.destination

import android.os.Parcelable
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserPromocodeApplyUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import kotlinx.parcelize.Parcelize

/**
 * A plain class rather than a data class, so two instances holding equal args are not equal by
 * value.
 */
public class PromoCodeNavDestination(val args: Args) : AppDestination {

    /**
     * Defaults of null let callers set only the origins that apply.
     */
    @Parcelize
    public data class Args(
        val promoCode: String? = null,
        val applyUiOrigin: TsmEnumUserPromocodeApplyUiOrigin? = null,
        val loginUiOrigin: TsmEnumUserLoginUiOrigin? = null,
        val loginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin? = null,
        val registerUiOrigin: TsmEnumUserRegisterUiOrigin? = null,
    ) : Parcelable

    public companion object {
        public fun newInstance(
            promoCode: String? = null,
            applyUiOrigin: TsmEnumUserPromocodeApplyUiOrigin? = null,
            loginUiOrigin: TsmEnumUserLoginUiOrigin? = null,
            loginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin? = null,
            registerUiOrigin: TsmEnumUserRegisterUiOrigin? = null,
        ): PromoCodeNavDestination {
            // Passes each argument by name into Args, so any parameter left out stays null.
            return PromoCodeNavDestination(
                Args(
                    promoCode = promoCode,
                    applyUiOrigin = applyUiOrigin,
                    loginUiOrigin = loginUiOrigin,
                    loginSplashUiOrigin = loginSplashUiOrigin,
                    registerUiOrigin = registerUiOrigin
                )
            )
        }
    }
}
