/*
 * Logs out through the given activity's authLogoutController, using classId to pick which activity
 * type to cast to. The classId must match the activity's real type, and the controller must be an
 * AuthLoginControllerImpl. Otherwise the cast throws ClassCastException.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.auth.AuthLoginControllerImpl

/**
 * Logs the user out of the given activity: 0 for [PaymentMethodsActivity],
 * 1 for [ShippingAddressAddActivity], anything else for [ShippingAddressManagementActivity].
 */
class PaymentMethodsActivityLogoutRunnable(
    private val activity: BaseFragmentActivity<*, *>,
    private val classId: Byte,
) : Runnable {
    override fun run() {
        when (classId) {
            0.toByte() -> {
                ((activity as PaymentMethodsActivity).authLogoutController as AuthLoginControllerImpl).logOut(false)
                return
            }
            1.toByte() -> {
                ((activity as ShippingAddressAddActivity).authLogoutController as AuthLoginControllerImpl).logOut(false)
                return
            }
            else -> {
                ((activity as ShippingAddressManagementActivity).authLogoutController as AuthLoginControllerImpl).logOut(false)
                return
            }
        }
    }
}
