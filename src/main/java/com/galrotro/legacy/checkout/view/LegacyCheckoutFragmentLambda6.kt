/*
 * Runs one shipping-layout animation or a logout, picked by classId.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.ui.animation.AnimationUtils

class LegacyCheckoutFragmentLambda6(
    @JvmField val fragment: LegacyCheckoutFragment,
    @JvmField val classId: Int
) : Runnable {
    override fun run() {
        when (classId) {
            // classId 0 expands the shipping layout, passing the portrait scroll view's current
            // width.
            0 -> AnimationUtils.animateExpandHeight(
                fragment.checkoutSectionsBinding.includeShipping.layoutShipping,
                fragment.portraitScrollView.width,
                null
            )

            // Collapse takes no width, unlike expand.
            1 -> AnimationUtils.animateCollapseHeight(fragment.checkoutSectionsBinding.includeShipping.layoutShipping, null)
            else -> {
                // Any classId other than 0 or 1 logs the user out, passing false.
                val authLogoutController: AuthLogoutController = fragment.authLogoutController
                authLogoutController.logOut(false)
            }
        }
    }
}
